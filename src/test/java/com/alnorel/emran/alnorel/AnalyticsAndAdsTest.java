/*
 * Checks that opening a screen reports it to both Google Analytics and the Facebook SDK, and that
 * Back finishes the distro screen. setUp resets the app's singletons before each test.
 */
package com.alnorel.emran.alnorel;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alnorel.emran.alnorel.activitys.LatestDistroActivity;
import com.alnorel.emran.alnorel.activitys.LatestPackageActivity;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAndAdsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
    }

    @Test
    public void aScreenReportsItselfToBothAnalytics() throws Exception {
        // Debug mode with APP_EVENTS logging makes the SDK write each event payload to the log,
        // where ShadowLog can read it.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

        Robolectric.buildActivity(LatestPackageActivity.class).setup();

        // Hits are delivered off the main thread, so the test waits for the GAv4 log line and does
        // not check right away.
        AppTestSupport.awaitAnalyticsHit("ea=activitys.LatestPackageActivity, ec=Action");
        assertTrue(ShadowLog.getLogsForTag("FacebookSDK.AppEvents").stream().anyMatch(log -> log.msg.contains(
                "\"_eventName\":\"useActivity\"") && log.msg.contains("\"activityName\":\"activitys.LatestPackageActivity\"")));
    }

    @Test
    public void backLeavesTheScreenWithNoRewardedAdToShow() {
        Activity activity = Robolectric.buildActivity(LatestDistroActivity.class).setup().get();

        // No rewarded ad has loaded, so Back must still close the screen.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}
