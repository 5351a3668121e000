/*
 * Checks the drawer menu hosted by the packages screen: its entries in order, and the screen,
 * content id and title each screen entry starts. The rating entry starts an activity only when the
 * package manager can resolve the store intent. Offline, the rating entry is left out of the menu.
 */
package com.alnorel.emran.alnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.alnorel.emran.alnorel.activitys.DesktopEnvironmentActivity;
import com.alnorel.emran.alnorel.activitys.DistributionsActivity;
import com.alnorel.emran.alnorel.activitys.LatestDistroActivity;
import com.alnorel.emran.alnorel.activitys.LatestHeadlinesRSSActivity;
import com.alnorel.emran.alnorel.activitys.LatestPackageActivity;
import com.alnorel.emran.alnorel.activitys.LinuxTreeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest {

    /**
     * Seven entries when online; the last is the rating entry, which opens no screen of the app.
     */
    private static final List<String> TITLES = List.of("Latest Releases", "Latest Packages", "Headlines",
            "Distributions", "Linux Tree", "Desktop Environments", "Rate the App");

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
    }

    private static RecyclerView drawer(Activity activity) {
        return activity.findViewById(R.id.recycleVDrawerMenu);
    }

    @Test
    public void eachEntryOpensItsScreenWithItsIdAndTitle() {
        // Any screen with the drawer would do; the packages screen is used throughout.
        Activity activity = Robolectric.buildActivity(LatestPackageActivity.class).setup().get();
        assertEquals(TITLES, AppTestSupport.texts(drawer(activity)));

        List<Class<?>> screens = List.of(LatestDistroActivity.class, LatestPackageActivity.class,
                LatestHeadlinesRSSActivity.class, DistributionsActivity.class, LinuxTreeActivity.class,
                DesktopEnvironmentActivity.class);
        List<String> ids = List.of("latestDistro", "packages", "headlines", "distributions", "linuxTree",
                "desktopEnvironment");
        // Only the six screen entries are clicked; the rating entry at index 6 is tested
        // separately.
        for (int i = 0; i < screens.size(); i++) {
            AppTestSupport.clickRow(drawer(activity), i);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), next.getComponent().getClassName());
            assertEquals(ids.get(i), next.getStringExtra("contentItemId"));
            assertEquals(TITLES.get(i), next.getStringExtra("toolBarTitle"));
            // Only the latest-releases entry adds FLAG_ACTIVITY_CLEAR_TOP; for i from 1 to 5 the
            // flags must be exactly 0.
            assertEquals(i == 0 ? Intent.FLAG_ACTIVITY_CLEAR_TOP : 0, next.getFlags());
        }
    }

    @Test
    public void ratingOpensTheStorePageOnlyWhenAStoreAnswers() {
        Activity activity = Robolectric.buildActivity(LatestPackageActivity.class).setup().get();
        AppTestSupport.clickRow(drawer(activity), 6);
        // With no activity able to handle the store intent, the click must start nothing instead
        // of failing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.alnorel.emran.alnorel"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.app";
        store.activityInfo.name = "Store";
        // Registering a resolver for that exact intent is what lets the second click go through.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);
        AppTestSupport.clickRow(drawer(activity), 6);

        // Only the data is compared; the started intent's other fields are not part of the check.
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void offlineTheRatingEntryIsLeftOut() {
        AppTestSupport.goOffline();
        Activity activity = Robolectric.buildActivity(LatestPackageActivity.class).setup().get();

        // subList(0, 6) is every title but the last, so offline the menu ends with Desktop
        // Environments.
        assertEquals(TITLES.subList(0, 6), AppTestSupport.texts(drawer(activity)));
    }
}
