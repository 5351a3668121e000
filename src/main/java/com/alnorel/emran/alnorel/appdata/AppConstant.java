/*
 * Builds the navigation drawer's entries and holds the string keys that screens use to pass values
 * through intents. getMainMenuData reads item titles and IDs from string-array resources and pairs
 * them by index with a fixed list of seven icons. It picks the icon loader by API level and leaves
 * out the rating entry when no network is available.
 */
package com.alnorel.emran.alnorel.appdata;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.alnorel.emran.alnorel.R;
import com.alnorel.emran.alnorel.datamodel.MainMenuDataModel;
import com.alnorel.emran.alnorel.utility.NetworkUtility;

import java.util.ArrayList;

public class AppConstant {

    /**
     * Keys for intent extras; the sending and receiving screens must use the same constant, or the
     * receiver will not find the value.
     */
    public static final String INTENT_KEY_CONTENT_ITEM_ID = "contentItemId";
    public static final String INTENT_KEY_TOOLBAR_TITLE = "toolBarTitle";

    public static final String INTENT_KEY_DISTRO_MODEL = "distroModel";
    public static final String INTENT_KEY_DISTRO_KEY_NAME = "distroKeyName";
    public static final String INTENT_KEY_DISTRO_LOGO_URL = "distroLogoUrl";

    public static final String DISTRO_ADMOB_NAME_KEY = "adMob";
    public static final String DISTRO_WEEK_NAME_KEY = "weekly";

    public static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";

    public String getLinuxTree() {

        return "";
    }


    /**
     * A new list is built on each call, and the rating entry depends on connectivity at the moment
     * of the call, so the menu must be rebuilt for a change in network state to show.
     */
    public ArrayList<MainMenuDataModel> getMainMenuData(Context context, Activity activity) {

        ArrayList<MainMenuDataModel> mainMenuDataModels = new ArrayList<>();
        Drawable[] drawerDrawables;
        String[] drawerTitles = context.getResources().getStringArray(R.array.drawerItems);
        String[] drawerItemID = context.getResources().getStringArray(R.array.drawerItemsID);

        // From Lollipop on, Resources.getDrawable with a theme can load vector drawables itself;
        // older devices go through VectorDrawableCompat. Both branches must list the same icons in
        // the same order, because index i pairs with drawerTitles[i] and drawerItemID[i].
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawerDrawables = new Drawable[] {
                    context.getResources().getDrawable(R.drawable.ic_cloud_data_distribution_symbol, context.getTheme()),
                    context.getResources().getDrawable(R.drawable.ic_package, context.getTheme()),
                    context.getResources().getDrawable(R.drawable.ic_newspaper, context.getTheme()),
                    context.getResources().getDrawable(R.drawable.ic_linux, context.getTheme()),
                    context.getResources().getDrawable(R.drawable.ic_linux_tree, context.getTheme()),
                    context.getResources().getDrawable(R.drawable.ic_de_design, context.getTheme()),
                    context.getResources().getDrawable(R.drawable.ic_customer, context.getTheme()),
            };
        } else {
            drawerDrawables = new Drawable[]{
                    VectorDrawableCompat.create(context.getResources(), R.drawable.ic_cloud_data_distribution_symbol, context.getTheme()),
                    VectorDrawableCompat.create(context.getResources(), R.drawable.ic_package, context.getTheme()),
                    VectorDrawableCompat.create(context.getResources(), R.drawable.ic_newspaper, context.getTheme()),
                    VectorDrawableCompat.create(context.getResources(), R.drawable.ic_linux, context.getTheme()),
                    VectorDrawableCompat.create(context.getResources(), R.drawable.ic_linux_tree, context.getTheme()),
                    VectorDrawableCompat.create(context.getResources(), R.drawable.ic_de_design, context.getTheme()),
                    VectorDrawableCompat.create(context.getResources(), R.drawable.ic_customer, context.getTheme()),
            };
        }

        // Logs the three array lengths, so a mismatch that would shorten the menu shows up in the
        // log.
        Log.d("drawerData", "drawable: "+ drawerDrawables.length + ", Title: " + drawerTitles.length + ", itemId: " + drawerItemID.length);
        // Icons, titles and IDs are matched by index, so all three must share one order. The loop
        // stops at the shortest array.
        for (int i = 0 ; i < drawerDrawables.length && i < drawerTitles.length && i < drawerItemID.length; i++) {
            int[] visibility = {-1, -1};
            if (i == 1) {
                visibility[0] = i;
                visibility[1] = 10;
            }
            // The rating entry is only shown when a network connection is available
            if (drawerItemID[i].equalsIgnoreCase(context.getString(R.string.activIdRating))){

                if (NetworkUtility.isNetworkAvailable(context)) {
                    mainMenuDataModels.add(new MainMenuDataModel(drawerItemID[i], drawerTitles[i], drawerDrawables[i]));
                }
            } else {
                mainMenuDataModels.add(new MainMenuDataModel(drawerItemID[i], drawerTitles[i], drawerDrawables[i]));
            }
        }
        // The list is empty if any of the three arrays is empty.
        return mainMenuDataModels;
    }

}
