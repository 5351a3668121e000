/*
 * Covers the screens reached from the drawer and the lists. These are packages and headlines read
 * from rows stored through DbController, the distributions list with its search box and remembered
 * choice, the timeline page, favourites and the main screen. Each test builds the activity with
 * setup and reads RecyclerView rows as text through AppTestSupport. It then checks the visible
 * content or the intent a tap hands to shadowOf(activity). Distribution positions come from the
 * bundled name list, and the last chosen key is kept in AppPreference so a newly built screen
 * marks it.
 */
package com.alnorel.emran.alnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnorel.emran.alnorel.activitys.DistributionDetailsActivity;
import com.alnorel.emran.alnorel.activitys.DistributionsActivity;
import com.alnorel.emran.alnorel.activitys.DistroDetails2Activity;
import com.alnorel.emran.alnorel.activitys.LatestHeadlinesRSSActivity;
import com.alnorel.emran.alnorel.activitys.LatestPackageActivity;
import com.alnorel.emran.alnorel.activitys.LinuxTreeActivity;
import com.alnorel.emran.alnorel.activitys.MainActivity;
import com.alnorel.emran.alnorel.activitys.MyFavoriteActivity;
import com.alnorel.emran.alnorel.appdata.DistributionsName;
import com.alnorel.emran.alnorel.appdata.preferences.AppPreference;
import com.alnorel.emran.alnorel.appdata.sqlite.DbController;
import com.alnorel.emran.alnorel.appdata.sqlite.LatestHeadlineDataModel;
import com.alnorel.emran.alnorel.appdata.sqlite.LatestPackageDataModel;
import com.alnorel.emran.alnorel.parser.ApiInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The screens the drawer and the lists open. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
    }

    @Test
    public void packagesListTheStoredEntries() {
        DbController db = new DbController(RuntimeEnvironment.getApplication());
        // The first constructor argument is null, and the screen must still list both rows in
        // insertion order.
        db.insertLatestPackageData(new LatestPackageDataModel(null, "linux 6.18.1", "https://distrowatch.com/p1", "The Linux kernel"));
        db.insertLatestPackageData(new LatestPackageDataModel(null, "firefox 146.0", "https://distrowatch.com/p2", "A web browser"));
        Activity activity = Robolectric.buildActivity(LatestPackageActivity.class).setup().get();

        List<String> texts = AppTestSupport.texts(AppTestSupport.list(activity));
        // Each package row gives four texts, its title and description then two empty ones, so two
        // rows make eight entries in this order.
        assertEquals(List.of("linux 6.18.1", "The Linux kernel", "", "", "firefox 146.0", "A web browser", "", ""), texts);
    }

    @Test
    public void headlinesListTheStoredEntriesAndOpenTheirLinks() {
        DbController db = new DbController(RuntimeEnvironment.getApplication());
        db.insertLatestHeadlineData(new LatestHeadlineDataModel("Kernel 6.18 released", "https://distrowatch.com/h1",
                "New drivers.", "Wed, 10 Dec 2026", null));
        // The second headline has an empty description, which must hide the description view
        // rather than show a blank line.
        db.insertLatestHeadlineData(new LatestHeadlineDataModel("Desktop news", "https://distrowatch.com/h2", "", "Tue, 09 Dec 2026", null));
        Activity activity = Robolectric.buildActivity(LatestHeadlinesRSSActivity.class).setup().get();
        RecyclerView list = AppTestSupport.list(activity);

        // A row reads title, date, then description.
        assertEquals(List.of("Kernel 6.18 released", "Wed, 10 Dec 2026", "New drivers."),
                AppTestSupport.texts(list.findViewHolderForAdapterPosition(0).itemView));
        // clickRow returns the tapped row's view, so that same view is checked for its hidden
        // description.
        View second = AppTestSupport.clickRow(list, 1);
        assertEquals(View.GONE, second.findViewById(R.id.txtVwDisc).getVisibility());
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://distrowatch.com/h2", web.getDataString());
    }

    @Test
    public void headlinesShowTheNoDataPanelWhenNothingIsStored() {
        Activity activity = Robolectric.buildActivity(LatestHeadlinesRSSActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.llNoData).getVisibility());
    }

    private static int indexOf(String name) {
        // Compares display names exactly and returns the first match's position in the bundled
        // list.
        for (int i = 0; i < DistributionsName.getDistro().size(); i++) {
            if (DistributionsName.getDistro().get(i).getDistroName().equals(name)) {
                return i;
            }
        }
        // Failing with the name makes a renamed or dropped entry appear directly in the test
        // output.
        throw new AssertionError(name);
    }

    private static View focusMarker(Activity activity, int position) {
        // Runs pending main-looper work first, so the rows reflect the latest marker state before
        // the holder is looked up.
        shadowOf(activity.getMainLooper()).idle();
        return AppTestSupport.list(activity).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.imgVwSrcFocus);
    }

    @Test
    public void distributionsMarkTheChosenSuggestion() {
        Activity activity = Robolectric.buildActivity(DistributionsActivity.class).setup().get();
        // The first two rows must be these names, which pins where the list starts.
        assertEquals(List.of("3CX", "4MLinux"), AppTestSupport.texts(AppTestSupport.list(activity)).subList(0, 2));

        AutoCompleteTextView search = activity.findViewById(R.id.actSrchKeyWord);
        search.requestFocus();
        // Makes the activity report the search box as its current focus, as after a real tap into
        // it.
        shadowOf(activity).setCurrentFocus(search);
        search.setText("Ubuntu");
        // The listener is called directly instead of tapping a popup suggestion; the marked row
        // must be the one whose name equals the typed text, found with indexOf.
        search.getOnItemClickListener().onItemClick(null, search, 0, 0);

        assertEquals(View.VISIBLE, focusMarker(activity, indexOf("Ubuntu")).getVisibility());
    }

    @Test
    public void aDistributionTapIsRememberedAndOpensItsDetails() {
        Activity activity = Robolectric.buildActivity(DistributionsActivity.class).setup().get();

        // Row 1 is the second bundled name; its key and title must reach the details screen as
        // extras.
        AppTestSupport.clickRow(AppTestSupport.list(activity), 1);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DistributionDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4mlinux", next.getStringExtra("distroKeyName"));
        assertEquals("4MLinux", next.getStringExtra("toolBarTitle"));
        // The key is persisted under lastDistroKey, so it outlives this activity instance.
        assertEquals("4mlinux", AppPreference.getInstance(activity).getString("lastDistroKey"));

        Activity again = Robolectric.buildActivity(DistributionsActivity.class).setup().get();
        // A newly built screen reads the stored key and marks only row 1; row 0 must stay
        // unmarked.
        assertEquals(View.VISIBLE, focusMarker(again, 1).getVisibility());
        assertEquals(View.GONE, focusMarker(again, 0).getVisibility());
    }

    @Test
    public void linuxTreeLoadsTheTimelinePageAndItsBackButtonLeaves() {
        Activity activity = Robolectric.buildActivity(LinuxTreeActivity.class).setup().get();

        // The WebView must load the timeline address from ApiInfo as a URL, not as HTML data.
        assertEquals(ApiInfo.LINUX_TREE_SVG_URL, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        // The home item is the toolbar's up arrow, and handling it must finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineTheLinuxTreeShowsTheSnackbarInstead() {
        AppTestSupport.goOffline();
        Activity activity = Robolectric.buildActivity(LinuxTreeActivity.class).setup().get();

        assertEquals(activity.getString(R.string.noInternet), AppTestSupport.snackbarText(activity));
    }

    @Test
    public void favouritesListTheStoredReleasesAndOpenTheirDetails() {
        // Reuses the rows stored for the latest-releases tests; row 0 is the release and must open
        // its details with the same extras.
        LatestDistroActivityTest.storeReleases();
        Activity activity = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        assertTrue(AppTestSupport.texts(AppTestSupport.list(activity)).contains("DistroWatch Weekly"));

        AppTestSupport.clickRow(AppTestSupport.list(activity), 0);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DistroDetails2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("ubuntu", next.getStringExtra("distroKeyName"));
        assertEquals(" Ubuntu 26.10", next.getStringExtra("toolBarTitle"));
    }

    @Test
    public void mainActivityShowsItsLayout() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNotNull(activity.findViewById(android.R.id.content));
        // Exactly one child under the content frame shows that a single layout was set.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
