/*
 * Sends events to a Google Analytics tracker through one shared instance. getInstance must run
 * first: on its first call it takes the tracker from the activity's application, which has to be
 * an AnalyticsApplication. Later calls ignore the activity and return the same object. Every event
 * goes through setCategoryAction, which drops calls that have no category. The other public
 * methods build a category and action from a fixed label, device details, or the current date,
 * time and time zone.
 */
package com.alnorel.emran.alnorel.analytic;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.alnorel.emran.alnorel.appfile.AnalyticsApplication;
import com.alnorel.emran.alnorel.utility.CalendarUtility;
import com.alnorel.emran.alnorel.utility.DeviceUtility;

public class CustomGoogleAnalytics {

    private static CustomGoogleAnalytics customGoogleAnalytics;
    private static Tracker mTracker;
    private final String TAG = "AnalyticLog";
    private String message;

    public static final String TRACK_DEVICE = "TRACK_DEVICE";
    public static final String TRACK_ERROR = "TRACK_ERROR";
    public static final String HANDSET_COMPANY = "HANDSET_COMPANY";
    public static final String HANDSET_MODEL = "HANDSET_MODEL";
    public static final String HANDSET_DIMENSION = "HANDSET_DIMENSION";
    public static final String SHARE_DISTRO = "SHARE_DISTRO";

    private CustomGoogleAnalytics() {
    }

    public static CustomGoogleAnalytics getInstance(Activity activity) {
        if (customGoogleAnalytics == null) {
            if(mTracker == null)
                mTracker = ((AnalyticsApplication) activity.getApplication()).getDefaultTracker();
            customGoogleAnalytics = new CustomGoogleAnalytics();
        }
        return customGoogleAnalytics;
    }

    public void setCategoryAction(String category, String action){
        // A null or empty category sends nothing and only logs at debug level. The action is
        // passed on unchecked.
        if(category == null || (category != null && category.isEmpty())){
            Log.d(TAG,"category is null or empty");
            return ;
        }

        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .build());
    }

    public void setAction(String action){
        // Every action sent this way is grouped under the fixed category "Action".
        setCategoryAction("Action",action);
    }

    public void getDeviceInfoForAnalytic(){
        DeviceUtility deviceUtility = new DeviceUtility();
        String manufacturer = deviceUtility.getManufacturer();
        String hsModel = deviceUtility.getDeviceName();
        String hsDimension = deviceUtility.getDimension();
        // The ""+ concatenation turns a null value into the text "null", so these three events are
        // sent even when a detail is missing.
        setCategoryAction(HANDSET_COMPANY,""+manufacturer);
        setCategoryAction(HANDSET_MODEL,""+hsModel);
        setCategoryAction(HANDSET_DIMENSION,""+hsDimension);
    }
    public String getAllInfo(){
        DeviceUtility deviceUtility = new DeviceUtility();
        String manufacturer = deviceUtility.getManufacturer();
        String hsModel = deviceUtility.getDeviceName();
        String hsDimension = deviceUtility.getDimension();
        CalendarUtility calendarUtility = CalendarUtility.getInstance();
        // Builds one pipe-separated line, e.g. "Manufacturer:
        // M|hsModel:X|hsDimension:D|timeStamp:T|timeZone:Z". The line is returned, not sent.
        return "Manufacturer: "+manufacturer+"|hsModel:"+hsModel+"|hsDimension:"+hsDimension
                +"|timeStamp:"+calendarUtility.getCurentDateTime()
                +"|timeZone:"+calendarUtility.getCurentTimeZone();
    }


    private void sendScreenImageName(String name) {
        Log.i(TAG, "Setting screen name: " + name);
        mTracker.setScreenName("Image~" + name);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    public void trackError(String error){
        DeviceUtility deviceUtility = new DeviceUtility();
        String manufacturer = deviceUtility.getManufacturer();
        CalendarUtility calendarUtility = CalendarUtility.getInstance();
        // Sent under TRACK_ERROR with an action such as "T | Z | Error: msg", where the date-time
        // and time zone come from CalendarUtility.
        setCategoryAction(TRACK_ERROR,
                calendarUtility.getCurentDateTime()+" | "
                        +calendarUtility.getCurentTimeZone()+" | "
                        +"Error: "+error);
    }

}
