/*
 * Sets the activity_main layout and, on creation, gets the Firebase Analytics instance and reports
 * this activity's class name as an action through the app's Google Analytics wrapper.
 */
package com.alnorel.emran.alnorel.activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alnorel.emran.alnorel.R;
import com.alnorel.emran.alnorel.analytic.CustomGoogleAnalytics;

public class MainActivity extends AppCompatActivity {

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //firebase institute
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        CustomGoogleAnalytics.getInstance(this)
                .setAction(getLocalClassName());
    }
}
