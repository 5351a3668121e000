package com.alnorel.emran.alnorel.appfile;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.alnorel.emran.alnorel.R;

/**
 * The application. It holds the Google Analytics tracker that CustomGoogleAnalytics sends through.
 */
public class AnalyticsApplication extends Application {

    private Tracker mTracker;

    /**
     * Made on first use from res/xml/global_tracker.xml and kept for the life of the app.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
        }
        return mTracker;
    }
}
