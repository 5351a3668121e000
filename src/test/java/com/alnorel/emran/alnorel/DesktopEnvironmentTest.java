/*
 * Drives the real activities under Robolectric against a server that setUp starts. failTheServer
 * makes every request fail, and the "desktopEnvironmentJson" preference holds the cached sheet
 * that the list falls back to. details() builds DeDetailsActivity from a 13-field DeModel row in
 * the same way the list passes one.
 */
package com.alnorel.emran.alnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alnorel.emran.alnorel.activitys.DeDetailsActivity;
import com.alnorel.emran.alnorel.activitys.DesktopEnvironmentActivity;
import com.alnorel.emran.alnorel.activitys.DistributionDetailsActivity;
import com.alnorel.emran.alnorel.activitys.TestActivity;
import com.alnorel.emran.alnorel.appdata.preferences.AppPreference;
import com.alnorel.emran.alnorel.datamodel.DeModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The desktop environment sheet: its list and cache, the details screen, and TestActivity. */
@RunWith(RobolectricTestRunner.class)
public class DesktopEnvironmentTest {

    /**
     * Same shape as the server's sheet: rows in an array under "de", with one shown row that has
     * only a title.
     */
    private static final String CACHED = "{\"de\":[{\"isShow\":\"y\",\"title\":\"Cached Desktop\"}]}";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
    }

    private static List<String> listedTexts(Activity activity) throws Exception {
        // The wait ends on either rows or the no-data panel, so the failure cases also return
        // before idleUntil's 20-second limit.
        AppTestSupport.idleUntil(() -> AppTestSupport.list(activity).getAdapter().getItemCount() > 0
                || activity.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        return AppTestSupport.texts(AppTestSupport.list(activity));
    }

    @Test
    public void listsTheShownRowsOfTheSheetAndCachesIt() throws Exception {
        Activity activity = Robolectric.buildActivity(DesktopEnvironmentActivity.class).setup().get();

        List<String> texts = listedTexts(activity);
        assertTrue(texts.toString(), texts.contains("GNOME"));
        assertTrue(texts.toString(), texts.contains("KDE Plasma"));
        // The hidden row is left out of the list but is still in the cached body, so the whole
        // response is stored and filtering happens only on display.
        assertFalse(texts.toString(), texts.contains("Hidden Desktop"));
        String cached = AppPreference.getInstance(activity).getString("desktopEnvironmentJson");
        assertTrue(cached, cached.contains("Hidden Desktop"));

        // Tapping the first row opens the details screen with that row's DeModel passed as the
        // serializable extra "distroModel".
        AppTestSupport.clickRow(AppTestSupport.list(activity), 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getSerializableExtra("distroModel") instanceof DeModel);
    }

    @Test
    public void aFailingServerShowsTheCachedRows() throws Exception {
        // The cache is written before the activity starts and the server fails, so only the cached
        // body can fill the list.
        AppPreference.getInstance(RuntimeEnvironment.getApplication()).setString("desktopEnvironmentJson", CACHED);
        AppTestSupport.failTheServer();
        Activity activity = Robolectric.buildActivity(DesktopEnvironmentActivity.class).setup().get();

        // The row's second text view is empty because the cached entry has no field other than its
        // title.
        assertEquals(List.of("Cached Desktop", ""), listedTexts(activity));
    }

    @Test
    public void withNeitherSheetNorCacheItShowsTheNoDataPanel() throws Exception {
        // With no cache stored and the server failing, the no-data panel shows its "content not
        // loading" text.
        AppTestSupport.failTheServer();
        Activity activity = Robolectric.buildActivity(DesktopEnvironmentActivity.class).setup().get();

        listedTexts(activity);
        assertEquals(activity.getString(R.string.sorryContentNotLoading),
                ((TextView) activity.findViewById(R.id.txtNoData)).getText().toString());
    }

    private static Activity details(String osCode, String fullImageLinks) {
        // Positions follow DeModel: 2 is the title, 3 the description, 5 the comma-separated OS
        // codes and 9 the full image links.
        String[] row = {"y", "gnome", "GNOME", "A desktop.", "49", osCode, "", "", "", fullImageLinks, "", "C", "Linux"};
        Intent intent = new Intent().putExtra("toolBarTitle", "Desktop Environments").putExtra("distroModel", new DeModel(row));
        return Robolectric.buildActivity(DeDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void detailsListTheOperatingSystemsAndOpenOne() {
        Activity activity = details("ubuntu,fedora", "https://distrowatch.com/images/de/gnome-1.png,https://distrowatch.com/images/de/gnome-2.png");

        assertEquals("GNOME", ((TextView) activity.findViewById(R.id.txtVwTitle)).getText().toString());
        assertEquals("A desktop.", ((TextView) activity.findViewById(R.id.txtVwDetails)).getText().toString());
        // Each OS code is listed in capitals, in the order given.
        assertEquals(List.of("UBUNTU", "FEDORA"), AppTestSupport.texts(AppTestSupport.list(activity)));

        AppTestSupport.clickRow(AppTestSupport.list(activity), 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DistributionDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Row 1 opens that distribution's details and passes the code in its original lowercase as
        // "distroKeyName".
        assertEquals("fedora", next.getStringExtra("distroKeyName"));
    }

    @Test
    public void detailsWithoutOperatingSystemsOrImagesHideThoseParts() {
        Activity activity = details("", "");

        // With empty codes and links, both the OS part and the image slider are hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.llOsPart).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.slider).getVisibility());
    }

    @Test
    public void testActivityLogsEachRowOfTheSheet() throws Exception {
        Robolectric.buildActivity(TestActivity.class).setup();

        // TestActivity logs under this tag. The first entry is fixed text, and each later entry is
        // one row's DeModel string, starting with the GNOME row.
        AppTestSupport.idleUntil(() -> ShadowLog.getLogsForTag("DEskTopEnvironment").size() >= 4);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("DEskTopEnvironment");
        assertEquals("size123", logs.get(0).msg);
        assertTrue(logs.get(1).msg, logs.get(1).msg.startsWith("DeModel{isShow='y', codeName='gnome', title='GNOME'"));
    }
}
