package com.alnorel.emran.alnorel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnorel.emran.alnorel.analytic.CustomGoogleAnalytics;
import com.alnorel.emran.alnorel.appdata.preferences.AppPreference;
import com.alnorel.emran.alnorel.appdata.sqlite.DbHelper;
import com.facebook.internal.FacebookInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** What the tests share: the host's part of starting the app, and waiting on its background work. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Runs before each test. The app keeps the first context it is given in static singletons, so
     * these are cleared for the test's new application before the app is started.
     */
    public static void setUp() throws Exception {
        clearStatic(AppPreference.class, "appPreference");
        clearStatic(DbHelper.class, "mDbHelper");
        clearStatic(CustomGoogleAnalytics.class, "customGoogleAnalytics");
        clearStatic(CustomGoogleAnalytics.class, "mTracker");
        ShadowLog.setLoggable("GAv4", Log.VERBOSE);
        System.clearProperty("standin.sites");
        startApp();
    }

    /**
     * The host's part of a start: grants the permissions the manifest asks for and creates the
     * Facebook provider, as Android would, and starts the stand-in server.
     */
    public static void startApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE);
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.alnorel.emran.alnorel.FacebookInitProvider");
        StandInServer.start();
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Runs the main looper, its clock moving 50 ms a step, until the condition holds, while
     * background threads do their work.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The texts of every TextView under the row views a list shows, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycleVw);
    }

    /** Taps the row at this position of a list, as a user would. */
    public static View clickRow(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
        return row;
    }

    /** The text of the snackbar the screen shows, or null when none shows. */
    public static String snackbarText(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Waits for a Google Analytics hit that holds this text, as the GAv4 log shows it. */
    public static void awaitAnalyticsHit(String text) throws InterruptedException {
        idleUntil(() -> ShadowLog.getLogsForTag("GAv4").stream()
                .anyMatch(log -> log.msg.startsWith("Hit delivery requested") && log.msg.contains(text)));
    }

    /** Points the stand-in server at an empty folder, so that every request fails with 404. */
    public static void failTheServer() throws Exception {
        System.setProperty("standin.sites", Files.createTempDirectory("no-sites").toString());
    }

    /** Takes the device offline. */
    public static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }
}
