/*
 * Drives both detail screens with the same two intent extras and checks what they render. Each
 * screen is started, and the test waits until the card view turns visible. It then inspects the
 * HTML last handed to the WebView. A key with no matching page checks that the card stays hidden
 * once the progress dialog closes. The globe button is checked to start a view intent for the
 * page.
 */
package com.alnorel.emran.alnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.alnorel.emran.alnorel.activitys.DistributionDetailsActivity;
import com.alnorel.emran.alnorel.activitys.DistroDetails2Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Release details and distribution details: the table page fetched, parsed and shown. */
@RunWith(RobolectricTestRunner.class)
public class DetailsActivitiesTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
    }

    /**
     * Puts the distribution key and the toolbar title that both detail screens read, and returns
     * the same intent so the call chains into buildActivity.
     */
    private static Intent extras(Intent intent, String key, String title) {
        return intent.putExtra("distroKeyName", key).putExtra("toolBarTitle", title);
    }

    private static void assertShowsTheTablePage(Activity activity) throws Exception {
        View card = activity.findViewById(R.id.cardView);
        // The page arrives asynchronously, so reading the WebView before the card shows would find
        // no loaded data.
        AppTestSupport.idleUntil(() -> card.getVisibility() == View.VISIBLE);
        String html = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        // Both screens must give the same HTML for the same key: it opens with the heading,
        // contains the logo address and ends with the ranking line.
        assertTrue(html, html.startsWith("<br/><h1>Ubuntu</h1>"));
        assertTrue(html, html.contains("http://distrowatch.com/images/yvzhuwbpy/ubuntu.png"));
        assertTrue(html, html.endsWith("<b>Page Hit Ranking:</b> 3rd"));
    }

    @Test
    public void releaseDetailsShowTheParsedTablePage() throws Exception {
        // Fills the database first, as the releases screen would have before opening this screen.
        LatestDistroActivityTest.storeReleases();
        Intent intent = extras(new Intent(), "ubuntu", " Ubuntu 26.10");
        Activity activity = Robolectric.buildActivity(DistroDetails2Activity.class, intent).setup().get();

        assertShowsTheTablePage(activity);
    }

    @Test
    public void distributionDetailsShowTheParsedTablePage() throws Exception {
        Intent intent = extras(new Intent(), "ubuntu", "Ubuntu");
        Activity activity = Robolectric.buildActivity(DistributionDetailsActivity.class, intent).setup().get();

        assertShowsTheTablePage(activity);
    }

    @Test
    public void aFailedRequestLeavesTheCardHidden() throws Exception {
        Intent intent = extras(new Intent(), "nosuchdistro", "None");
        Activity activity = Robolectric.buildActivity(DistributionDetailsActivity.class, intent).setup().get();

        // The card starts hidden, so it cannot show failure; the wait is on the loading dialog
        // closing instead.
        AppTestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.cardView).getVisibility());
    }

    @Test
    public void theGlobeButtonOpensTheTablePage() {
        Intent intent = extras(new Intent(), "ubuntu", "Ubuntu");
        Activity activity = Robolectric.buildActivity(DistributionDetailsActivity.class, intent).setup().get();

        activity.findViewById(R.id.faBtnWeb).performClick();

        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The key from the extras becomes the distribution query parameter unchanged.
        assertEquals("https://distrowatch.com/table.php?distribution=ubuntu", web.getDataString());
    }
}
