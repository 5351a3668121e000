/*
 * Runs SplashActivity under Robolectric and checks what it leaves behind: the activity it starts
 * next, the rows it writes through DbController, and the first-run preference. Every test waits
 * until the splash is finishing before it inspects anything. Some tests rewrite the served feeds
 * through serveFeeds to cover broken, short and empty input. Others make the network unavailable
 * or failing to show the splash still moves on with nothing stored.
 */
package com.alnorel.emran.alnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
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
        // setup() drives the activity through create, start and resume, which is what starts its
        // fetching.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("AlnoRel", ((TextView) splash.findViewById(R.id.txtVwTitle)).getText().toString());
        // The splash finishes only after its work ends, so the started intent and the database
        // rows are read after this wait.
        AppTestSupport.idleUntil(splash::isFinishing);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LatestDistroActivity.class.getName(), next.getComponent().getClassName());

        DbController db = new DbController(context);
        List<LinuxDistroDataModel> releases = db.getAllLinuxDistroData(context);
        // The three release rows are then looked up one by one with the ids "1", "2" and "3".
        assertEquals(3, releases.size());
        LinuxDistroDataModel ubuntu = db.getAllLinuxDistroData("1").get(0);
        // The leading space in the title is kept exactly as stored.
        assertEquals(" Ubuntu 26.10", ubuntu.getTitle());
        assertEquals("ubuntu", ubuntu.getKeyName());
        assertEquals("https://distrowatch.com/images/yvzhuwbpy/ubuntu.png", ubuntu.getIconUrl());
        // Several screenshot links are kept together in one comma-joined string.
        assertEquals("https://distrowatch.com/images/slinks/ubuntu-small.png,https://distrowatch.com/images/slinks/ubuntu.png",
                ubuntu.getScreenshotUrl());
        assertEquals(" Fedora 44 Beta", db.getAllLinuxDistroData("2").get(0).getTitle());
        assertEquals("weekly", db.getAllLinuxDistroData("3").get(0).getKeyName());

        assertEquals(2, db.getAllLatestPackageData().size());
        List<LatestHeadlineDataModel> headlines = db.getAllLatestHeadlineData();
        assertEquals(2, headlines.size());
        // The full date string is stored unchanged, down to its year.
        assertEquals("Wed, 10 Dec 2026", db.getAllLatestHeadlineData("Kernel 6.18 released").get(0).getPubDate());

        // The default true would come back only if the key had never been written, so false shows
        // the splash recorded the first run.
        assertFalse(AppPreference.getInstance(context).getBoolean("isFirstTime", true));
    }

    @Test
    public void anEmptyOrBrokenFeedStillEndsTheChainAndShortDatesAreKept() throws Exception {
        // The package feed is cut off in the middle of a title. The headline feed holds one item
        // with a short date and one with no date at all.
        serveFeeds("<rss><channel><item><title>linux 6.18", "<rss><channel><item><title>Short</title>"
                + "<pubDate>Wed, 10 Dec</pubDate></item><item><title>Undated</title></item></channel></rss>");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.idleUntil(splash::isFinishing);

        DbController db = new DbController(context);
        // The release feed is copied unchanged, so all three releases are still stored.
        assertEquals(3, db.getAllLinuxDistroData(context).size());
        // The broken package feed leaves that table empty without stopping the rest of the chain.
        assertTrue(db.getAllLatestPackageData().isEmpty());
        assertEquals("Wed, 10 Dec", db.getAllLatestHeadlineData("Short").get(0).getPubDate());
        // An item without a pubDate is stored with a null date rather than being dropped.
        assertNull(db.getAllLatestHeadlineData("Undated").get(0).getPubDate());

        // This second pass serves an empty channel and a cut-off headline feed. Its only demand is
        // that a new splash again reaches finishing.
        serveFeeds("<rss><channel></channel></rss>", "<rss><channel><item><title>Kernel");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.idleUntil(splash::isFinishing);
    }

    /** Serves the given package and headline feeds beside the stand-in's releases feed. */
    private static void serveFeeds(String packages, String headlines) throws Exception {
        // Creates TEMP/distrowatch.com/news. Two getParent calls later give TEMP itself, which
        // matches the server's layout of one folder per host under the sites folder.
        Path news = Files.createDirectories(Files.createTempDirectory("sites").resolve("distrowatch.com/news"));
        // The release feed is copied from the default sites folder, so only the package and
        // headline feeds differ.
        Files.copy(Paths.get("stubs/sites/distrowatch.com/news/dw.xml"), news.resolve("dw.xml"));
        Files.write(news.resolve("dwp.xml"), packages.getBytes());
        Files.write(news.resolve("news-headlines.xml"), headlines.getBytes());
        // The server reads this property on every request, so the next splash picks up these files
        // without a restart.
        System.setProperty("standin.sites", news.getParent().getParent().toString());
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

    /**
     * Shared check for both failure cases: LatestDistroActivity is still started, and no release
     * rows are stored.
     */
    private void assertMovesOnWithNothingStored() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.idleUntil(splash::isFinishing);

        assertEquals(LatestDistroActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new DbController(context).getAllLinuxDistroData(context).isEmpty());
    }
}
