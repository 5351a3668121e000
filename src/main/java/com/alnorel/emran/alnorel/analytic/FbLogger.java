package com.alnorel.emran.alnorel.analytic;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

public class FbLogger {
    private static FbLogger fbLogger;
    private static AppEventsLogger mLogger;
    private static Context mContext;

    /**
     * Every call rebinds the shared logger to the given context's application, while the returned
     * instance stays the same. Keeping the application keeps no finished activity alive.
     */
    public static FbLogger getInstence(Context context){
        mContext = context.getApplicationContext();
        mLogger = AppEventsLogger.newLogger(mContext);

        if(fbLogger == null)
            fbLogger = new FbLogger();

        return fbLogger;
    }

    /**
     * Logs the event "useActivity" with the single parameter "activityName".
     */
    public void logUseActivityEvent(String activityName){
        Bundle params = new Bundle();
        params.putString("activityName", activityName);
        mLogger.logEvent("useActivity", params);
    }
}
