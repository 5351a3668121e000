/*
 * Base activity that attaches a navigation drawer to the toolbar and fills the drawer's
 * RecyclerView with the main menu from AppConstant. initCommonView looks up every view it uses, so
 * it only works after a layout with drawerLayout, navigationDrawer, llNavUser, tvNavProfileName
 * and recycleVDrawerMenu has been set. A tap on a menu row passes its id to gotoContentList, which
 * uses it as an index into mResponseData. selectNextActivity then closes the drawer and starts the
 * matching screen, or opens the store page for the rating item.
 */
package com.alnorel.emran.alnorel.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.alnorel.emran.alnorel.R;
import com.alnorel.emran.alnorel.adapter.MainMenuAdapter;
import com.alnorel.emran.alnorel.analytic.CustomGoogleAnalytics;
import com.alnorel.emran.alnorel.appdata.AppConstant;
import com.alnorel.emran.alnorel.datamodel.MainMenuDataModel;
import com.alnorel.emran.alnorel.utility.FontsTypeFaceUtility;

import java.util.ArrayList;

public class NavigationBaseActivity extends ToolBarActivity {
    private String TAG = "NavigationBaseActivity";
    /**
     * Both point to this activity once initialValue has run in onCreate, and are null before that.
     */
    private Context mContext;
    private Activity mActivity;
    private DrawerLayout mDrawerLayout;
    private NavigationView mNavigationView;
    private LinearLayout mLinLstNavUser;
    private Toolbar mToolbar;
    private RecyclerView mRecycleVDrawerMenu;
    private RecyclerView.Adapter mDataAdapter;
    /**
     * Drawer items. MainMenuAdapter is built with this list object and gotoContentList indexes it
     * by the clicked id, so setDrawerItems clears and refills it rather than reassigning it.
     */
    private ArrayList<MainMenuDataModel> mResponseData;
    private GridLayoutManager mLayoutManager;
    private TextView tvNavProfileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialValue();
    }

    private void initialValue() {
        mContext = this;
        mActivity = this;
        // getLocalClassName reflects the runtime class, so each subclass reports its own name as
        // the analytics action.
        CustomGoogleAnalytics.getInstance(this).setAction(mActivity.getLocalClassName());
    }


    /**
     * Every findViewById here would return null without the expected layout, and the casts and
     * setTypeface call would then fail.
     */
    @Override
    public void initCommonView() {
        mToolbar = getToolbar();
        setSupportActionBar(mToolbar);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);

        // The toggle ties the toolbar's navigation button to mDrawerLayout; the two string
        // resources are its descriptions for the open and close actions.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                mToolbar, R.string.openDrawer, R.string.closeDrawer) {

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                Log.d("test", "Drawer in close");
            }

            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // syncState sets the toolbar indicator to match whether the drawer is currently open or
        // closed.
        mDrawerToggle.syncState();


        mNavigationView = (NavigationView) findViewById(R.id.navigationDrawer);
        // A null tint list shows menu icons in their own colours instead of the default tint.
        mNavigationView.setItemIconTintList(null);
        // Lookups go through the window's root view, so the header and menu views are found
        // anywhere in the hierarchy, not only inside the NavigationView.
        View mNavigationViewRootView = mNavigationView.getRootView();
        mLinLstNavUser = (LinearLayout) mNavigationViewRootView.findViewById(R.id.llNavUser);
        tvNavProfileName = (TextView) mNavigationViewRootView.findViewById(R.id.tvNavProfileName);
        tvNavProfileName.setTypeface(FontsTypeFaceUtility.getCinzelDecorativeRegularFontTypeFace(mContext));

        mRecycleVDrawerMenu = (RecyclerView) mNavigationViewRootView.findViewById(R.id.recycleVDrawerMenu);
        // A span count of one makes the grid a single-column list.
        mLayoutManager = new GridLayoutManager(mActivity, 1);
        mRecycleVDrawerMenu.setLayoutManager(mLayoutManager);

        mResponseData = new ArrayList<>();
        mDataAdapter = new MainMenuAdapter(mContext, mResponseData);
        mRecycleVDrawerMenu.setAdapter(mDataAdapter);

        // This must come after the adapter is created, because setDrawerItems notifies
        // mDataAdapter of the new items.
        setDrawerItems();

        ((MainMenuAdapter)mDataAdapter).setOnItemClickListener(new MainMenuAdapter.ListItemClickListener() {
            @Override
            public void onItemClick(int mainMenuId, View view) {
                Log.d(TAG, "manuId: " );
                gotoContentList(mainMenuId);
            }
        });
    }

    private void gotoContentList(int mainMenuId) {
        // The id is used directly as a list index, so an id outside 0 to size minus one throws
        // IndexOutOfBoundsException.
        MainMenuDataModel mainMenuDataModel = mResponseData.get(mainMenuId);
        selectNextActivity(mainMenuDataModel);
    }

    /**
     * Opens the screen that belongs to the selected menu item
     * @param mainMenuDataModel MainMenuDataModel object
     */
    private void selectNextActivity(MainMenuDataModel mainMenuDataModel) {
        if (mainMenuDataModel == null) {
            // A null item returns before the drawer is touched, leaving it open if it was.
            return;
        }
        if (getDrawerLayout() != null && getDrawerLayout().isDrawerOpen(GravityCompat.START)) {
            getDrawerLayout().closeDrawer(GravityCompat.START);
        }


        Log.d(TAG, "selectNextActivity:" + mainMenuDataModel.toString());
        boolean isSelectActivity = true;
        // LatestDistroActivity is the fallback: an id that matches none of the branches still
        // starts it, carrying that item's id and title.
        Intent mIntent = new Intent(mContext, LatestDistroActivity.class);
        if (mainMenuDataModel.getmId().equals(mContext.getString(R.string.activIdLatestDistro))) {
            mIntent = new Intent(mContext, LatestDistroActivity.class);
            // If LatestDistroActivity is already in the task, the activities above it are cleared
            // instead of another copy being stacked on top.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        else if (mainMenuDataModel.getmId().equals(mContext.getString(R.string.activIdPackages))) {
            mIntent = new Intent(mContext, LatestPackageActivity.class);
        }
        else if (mainMenuDataModel.getmId().equals(mContext.getString(R.string.activIdPackages))) {
            mIntent = new Intent(mContext, MyFavoriteActivity.class);
        }
        else if (mainMenuDataModel.getmId().equals(mContext.getString(R.string.activIdHeadlines))) {
            mIntent = new Intent(mContext, LatestHeadlinesRSSActivity.class);
        }
        else if (mainMenuDataModel.getmId().equals(mContext.getString(R.string.activDistributions))) {
            mIntent = new Intent(mContext, DistributionsActivity.class);
        }
        else if (mainMenuDataModel.getmId().equals(mContext.getString(R.string.activIdLinuxTree))) {
            mIntent = new Intent(mContext, LinuxTreeActivity.class);
        }
        else if (mainMenuDataModel.getmId().equals(mContext.getString(R.string.activIdDesktopEnvironment))) {
            mIntent = new Intent(mContext, DesktopEnvironmentActivity.class);
        }
        else if (mainMenuDataModel.getmId().equals(mContext.getString(R.string.activIdRating))) {
            // The rating item opens the store listing instead, so no intent from this method is
            // started.
            isSelectActivity = false;
            appreview(); // for open Google playstore
        }

        if (isSelectActivity) {
            // Every screen started here gets the menu item's id and title under these two keys.
            mIntent.putExtra("contentItemId", mainMenuDataModel.getmId());
            mIntent.putExtra("toolBarTitle", mainMenuDataModel.getmTitle());
            startActivity(mIntent);
        }

    }



    /**
     * for show menu into startup or navigation drawer
     */
    private void setDrawerItems() {
        if (mResponseData != null && mResponseData.size() > 0) {
            // Clearing first means a repeated call replaces the menu instead of appending a second
            // copy.
            mResponseData.clear();
        }
        ArrayList<MainMenuDataModel> mainMenuDataModels = new AppConstant().getMainMenuData(mContext, mActivity);
        mResponseData.addAll(mainMenuDataModels);
        mDataAdapter.notifyDataSetChanged();
    }

    /**
     * Get DrawerLayout
     * @return DrawerLayout
     */
    public DrawerLayout getDrawerLayout() {
        return mDrawerLayout;
    }


    public void appreview() {
        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // The intent starts only when at least one installed activity can handle the market URI;
        // otherwise the tap does nothing and no ActivityNotFoundException is raised.
        if (getPackageManager().queryIntentActivities( goToMarket, 0).size() > 0) {
            startActivity(goToMarket);
        }
    }


}
