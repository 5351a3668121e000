/*
 * Stand-in for Firebase Analytics: the registry serves it only beside play-services-basement 17,
 * which breaks Google Analytics 8.4.0 on the same class path. It records nothing.
 */
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
