package com.alnorel.emran.alnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alnorel.emran.alnorel.activitys.LatestDistroActivity;
import com.alnorel.emran.alnorel.activitys.SplashActivity;
import com.alnorel.emran.alnorel.appdata.preferences.AppPreference;
import com.alnorel.emran.alnorel.appdata.sqlite.DbController;
import com.alnorel.emran.alnorel.appdata.sqlite.LatestHeadlineDataModel;
import com.alnorel.emran.alnorel.appdata.sqlite.LinuxDistroDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void storesTheThreeFeedsThenOpensTheLatestReleases() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("AlnoRel", ((TextView) splash.findViewById(R.id.txtVwTitle)).getText().toString());
        AppTestSupport.idleUntil(splash::isFinishing);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LatestDistroActivity.class.getName(), next.getComponent().getClassName());

        DbController db = new DbController(context);
        List<LinuxDistroDataModel> releases = db.getAllLinuxDistroData(context);
        assertEquals(3, releases.size());
        LinuxDistroDataModel ubuntu = db.getAllLinuxDistroData("1").get(0);
        assertEquals(" Ubuntu 26.10", ubuntu.getTitle());
        assertEquals("ubuntu", ubuntu.getKeyName());
        assertEquals("https://distrowatch.com/images/yvzhuwbpy/ubuntu.png", ubuntu.getIconUrl());
        assertEquals("https://distrowatch.com/images/slinks/ubuntu-small.png,https://distrowatch.com/images/slinks/ubuntu.png",
                ubuntu.getScreenshotUrl());
        assertEquals(" Fedora 44 Beta", db.getAllLinuxDistroData("2").get(0).getTitle());
        assertEquals("weekly", db.getAllLinuxDistroData("3").get(0).getKeyName());

        assertEquals(2, db.getAllLatestPackageData().size());
        List<LatestHeadlineDataModel> headlines = db.getAllLatestHeadlineData();
        assertEquals(2, headlines.size());
        assertEquals("Wed, 10 Dec 2026", db.getAllLatestHeadlineData("Kernel 6.18 released").get(0).getPubDate());

        assertFalse(AppPreference.getInstance(context).getBoolean("isFirstTime", true));
    }

    @Test
    public void offlineFetchesNothingAndStillMovesOnAfterItsTimer() throws Exception {
        AppTestSupport.goOffline();
        assertMovesOnWithNothingStored();
    }

    @Test
    public void aFailedRequestGoesStraightToTheTimer() throws Exception {
        AppTestSupport.failTheServer();
        assertMovesOnWithNothingStored();
    }

    private void assertMovesOnWithNothingStored() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.idleUntil(splash::isFinishing);

        assertEquals(LatestDistroActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new DbController(context).getAllLinuxDistroData(context).isEmpty());
    }
}
