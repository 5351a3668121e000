/*
 * Checks the latest-releases screen against rows stored directly through DbController before each
 * activity is built. Stored releases must appear with their title and a formatted date and time,
 * and an empty database must show the no-data panel. A tap on the release opens its details screen
 * and a tap on the weekly entry opens its web page, but offline a tap only shows a snackbar.
 * Sharing must wrap a send intent in a chooser and record two tracking hits, and the older adapter
 * is bound directly with null entries.
 */
package com.alnorel.emran.alnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alnorel.emran.alnorel.activitys.DistroDetails2Activity;
import com.alnorel.emran.alnorel.activitys.LatestDistroActivity;
import com.alnorel.emran.alnorel.adapter.LatestDistorAdapter_bkp;
import com.alnorel.emran.alnorel.appdata.sqlite.DbController;
import com.alnorel.emran.alnorel.appdata.sqlite.LinuxDistroDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LatestDistroActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
    }

    /** Stores a release and a weekly issue, as the start does. */
    static void storeReleases() {
        // Each call opens its own DbController on the Robolectric application, so the rows are
        // visible to activities built later in the same test.
        DbController db = new DbController(RuntimeEnvironment.getApplication());
        // The title keeps the leading space the distro parser leaves after stripping the prefix,
        // matching what a real fetch stores.
        db.insertLinuxDistroData(new LinuxDistroDataModel("1", " Ubuntu 26.10", "Ubuntu desc", "2026-12-10T14:07:00+00:00",
                "https://distrowatch.com/?newsid=1", "ubuntu", "https://distrowatch.com/images/yvzhuwbpy/ubuntu.png",
                "https://distrowatch.com/images/slinks/ubuntu-small.png,https://distrowatch.com/images/slinks/ubuntu.png",
                null, null, null));
        // The weekly issue has no image fields, unlike the release above.
        db.insertLinuxDistroData(new LinuxDistroDataModel("2", "DistroWatch Weekly", "Weekly desc", "2026-12-08T01:15:00+00:00",
                "https://distrowatch.com/weekly.php?issue=1", "weekly", null, null, null, null, null));
    }

    @Test
    public void listsTheStoredReleases() {
        storeReleases();
        LatestDistroActivity activity = Robolectric.buildActivity(LatestDistroActivity.class).setup().get();

        List<String> texts = AppTestSupport.texts(AppTestSupport.list(activity));
        assertTrue(texts.toString(), texts.contains(" Ubuntu 26.10"));
        // The stored timestamp shows as a spelled-out date plus a separate 12-hour time; its 14:07
        // appears as 2:07 PM.
        assertTrue(texts.toString(), texts.contains("December 10, 2026"));
        assertTrue(texts.toString(), texts.contains("2:07 PM"));
        assertTrue(texts.toString(), texts.contains("DistroWatch Weekly"));
        assertEquals(View.GONE, activity.findViewById(R.id.llNoData).getVisibility());
    }

    @Test
    public void theOldAdapterFillsARegularRowAndLeavesANullEntryEmpty() {
        LatestDistroActivity activity = Robolectric.buildActivity(LatestDistroActivity.class).setup().get();
        // One real release followed by five null entries, so positions 1 to 5 reach the adapter's
        // handling of a null item.
        ArrayList<LinuxDistroDataModel> releases = new ArrayList<>(Arrays.asList(new LinuxDistroDataModel("1", " Ubuntu 26.10",
                "Ubuntu desc", null, null, "ubuntu", null, null, null, null, null), null, null, null, null, null));
        LatestDistorAdapter_bkp adapter = new LatestDistorAdapter_bkp(activity, releases);

        List<List<String>> rows = new ArrayList<>();
        for (int position : new int[]{0, 1, 5}) {
            // Each position gets a freshly created holder of the type the adapter reports for it,
            // as RecyclerView would do.
            LatestDistorAdapter_bkp.ViewHolder row = adapter.onCreateViewHolder(AppTestSupport.list(activity),
                    adapter.getItemViewType(position));
            adapter.onBindViewHolder(row, position);
            rows.add(AppTestSupport.texts(row.itemView));
        }
        assertTrue(rows.toString(), rows.get(0).containsAll(Arrays.asList(" Ubuntu 26.10", "Ubuntu desc")));
        // rows index 2 is position 5, the last null entry, whose row must hold no text at all.
        assertTrue(rows.toString(), rows.get(2).isEmpty());
    }

    @Test
    public void showsTheNoDataPanelWhenNothingIsStored() {
        LatestDistroActivity activity = Robolectric.buildActivity(LatestDistroActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.llNoData).getVisibility());
        // The expected text comes from resources, so the check holds whatever the string's
        // wording.
        assertEquals(activity.getString(R.string.sorryContentNotLoading),
                ((TextView) activity.findViewById(R.id.txtNoData)).getText().toString());
    }

    @Test
    public void aReleaseOpensItsDetailsAndAWeeklyItemItsWebPage() {
        storeReleases();
        LatestDistroActivity activity = Robolectric.buildActivity(LatestDistroActivity.class).setup().get();

        // Rows follow insertion order: position 0 is the release, position 1 the weekly issue.
        AppTestSupport.clickRow(AppTestSupport.list(activity), 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DistroDetails2Activity.class.getName(), details.getComponent().getClassName());
        assertEquals("ubuntu", details.getStringExtra("distroKeyName"));
        assertEquals(" Ubuntu 26.10", details.getStringExtra("toolBarTitle"));

        AppTestSupport.clickRow(AppTestSupport.list(activity), 1);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://distrowatch.com/weekly.php?issue=1", web.getDataString());
    }

    @Test
    public void offlineATapOnlyShowsTheNoInternetSnackbar() {
        storeReleases();
        AppTestSupport.goOffline();
        LatestDistroActivity activity = Robolectric.buildActivity(LatestDistroActivity.class).setup().get();

        AppTestSupport.clickRow(AppTestSupport.list(activity), 0);

        // Offline, the tap must start nothing; the snackbar is its only effect.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.noInternet), AppTestSupport.snackbarText(activity));
    }

    @Test
    public void theShareButtonSharesTheReleaseTextAndLogsIt() throws Exception {
        storeReleases();
        LatestDistroActivity activity = Robolectric.buildActivity(LatestDistroActivity.class).setup().get();

        View row = AppTestSupport.list(activity).findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.llDistroShare).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Because the title begins with a space, "OS:" is followed by two spaces; the description
        // and link follow on their own lines.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("OS:  Ubuntu 26.10,\nUbuntu desc\nhttps://distrowatch.com/?newsid=1\n"));
        // Waits for each hit instead of checking once: one must carry the title with the device
        // manufacturer label, the other the share category.
        AppTestSupport.awaitAnalyticsHit("ea=OS:  Ubuntu 26.10|DeviceTracking:Manufacturer: ");
        AppTestSupport.awaitAnalyticsHit("ec=SHARE_DISTRO");
    }
}
