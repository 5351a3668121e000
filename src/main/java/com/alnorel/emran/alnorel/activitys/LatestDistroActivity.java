/*
 * Shows Linux distribution records from the local SQLite store in a staggered grid. A tap on a
 * record opens a detail screen or an external browser, and a share control sends the record as
 * text. onCreate runs the steps in a fixed order: read the intent extras, inflate the layout and
 * build the adapter around mResponseData, set the title, attach the listeners, then fill that same
 * list from the database. The adapter and both click listeners share mResponseData, so a position
 * reported by the adapter indexes straight into it. Leaving the screen with Back also asks the
 * reward-ad helper to show an ad.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.alnorel.emran.alnorel.R;
import com.alnorel.emran.alnorel.adapter.LatestDistorAdapter;
import com.alnorel.emran.alnorel.analytic.CustomGoogleAnalytics;
import com.alnorel.emran.alnorel.appdata.sqlite.DbController;
import com.alnorel.emran.alnorel.appdata.sqlite.LinuxDistroDataModel;
import com.alnorel.emran.alnorel.gad.AdMobReward;
import com.alnorel.emran.alnorel.utility.DeviceUtility;
import com.alnorel.emran.alnorel.utility.NetworkUtility;
import com.alnorel.emran.alnorel.utility.ShareUtility;
import com.alnorel.emran.alnorel.utility.SnackUtility;

import java.util.ArrayList;

/**
 * <h1>LatestDistroActivity</h1>
 * <p>
 * Activity for loading latest distro version information.
 * </p>
 */
public class LatestDistroActivity extends NavigationBaseActivity {
    private final String TAG = "LatestDistroActivity";
    private Context mContext;
    private Activity mActivity;
    private LinearLayout mLinLstNavUser;
    private String mToolBarText, mainMenuId;


    private RecyclerView mRecycleView;
    private RecyclerView.Adapter mDataAdapter;
    /**
     * Backing list handed to the adapter; loadData clears and refills this same instance rather
     * than assigning a new list.
     */
    private ArrayList<LinuxDistroDataModel> mResponseData;
    private AdView mAdView;
    private AdMobReward adMobReward;
    private GridLayoutManager mLayoutManager;


    private SwipeRefreshLayout swipeContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: setToolbar reads the title set by initialValue, initialListener needs
        // swipeContainer and the adapter from initialView, and loadData fills the list that
        // initialView created.
        initialValue();
        initialView();
        setToolbar();
        initialListener();
        loadData();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The ad is requested after the default back handling has already started finishing the
        // activity.
        adMobReward.showAd();

    }

    private void initialValue(){
        mContext = this;
        mActivity = this;
        // A missing extra yields null, which setToolbar skips, so the app-name fallback applies
        // only when something in this block throws.
        try {
            Intent intent = getIntent();
            mToolBarText = intent.getStringExtra("toolBarTitle");
            mainMenuId = intent.getStringExtra("contentItemId");
            Log.d(TAG, "mToolBarText= " + mToolBarText+", mainMenuId: "+mainMenuId);
        }catch (Exception e){
            Log.d(TAG, "ExceptionRingtone: "+ e.toString());
            mToolBarText = mContext.getString(R.string.app_name);
        }
        // Reports this screen to analytics by its local class name.
        CustomGoogleAnalytics.getInstance(mActivity).setAction(mActivity.getLocalClassName());
    }

    private void initialView(){
        // Must precede every findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_latest_distro);
        adMobReward = new AdMobReward(mActivity,mContext);


        LinearLayout linLstNavUser = (LinearLayout) findViewById(R.id.llAdNob);
        linLstNavUser.setVisibility(View.GONE);


        // Lookup the swipe container view
        swipeContainer= (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(R.color.colorAccent,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_purple,
                android.R.color.holo_red_light);


        //recyclerView
        mRecycleView = (RecyclerView)findViewById(R.id.recycleVw);


        DeviceUtility deviceUtility = new DeviceUtility();
        int columnNo = deviceUtility.getLatestDistroItemCulamNo(mActivity);


        // Uses a vertical staggered grid with columnNo spans, so cards of different heights pack
        // into columns instead of aligning in rows.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                columnNo, StaggeredGridLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(staggeredGridLayoutManager);


        mResponseData = new ArrayList<LinuxDistroDataModel>();


        mDataAdapter = new LatestDistorAdapter(mContext,mResponseData);
        // Keeps the Adapter in sync with the RecyclerView.
        mRecycleView.setAdapter(mDataAdapter);


        mDataAdapter.notifyDataSetChanged();

    }



    /**
     * Set up Toolbar for ToolBar
     */
    private void setToolbar(){
        initCommonView();
        // The title is replaced only for non-empty text; otherwise the title left by
        // initCommonView stays.
        if(mToolBarText != null && mToolBarText.length() >0) {
            setTitle(mToolBarText);
        }
    }

    /**
     * Set listeners for the refresh view and the list items
     */
    private void initialListener(){

        // Refresh reloads nothing; it only stops the refresh indicator
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (swipeContainer != null) {
                    // Ends the swipe gesture at once, so the indicator does not keep spinning when
                    // nothing is reloaded.
                    swipeContainer.setRefreshing(false);
                }
            }
        });

        ((LatestDistorAdapter)mDataAdapter).setOnItemClickListener(new LatestDistorAdapter.ListItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position maps directly to mResponseData because the adapter was built on
                // that list.
                final LinuxDistroDataModel linuxDistroDataModel = mResponseData.get(position);
                Log.d(TAG, "linuxDistroDataModel: "+linuxDistroDataModel.toString());
                if (NetworkUtility.isNetworkAvailable(mContext)) {
                    // A non-null key that is not "weekly" in any letter case opens the detail
                    // screen. Key "Weekly" with a web URL opens the browser instead, and a null
                    // key with a null URL does nothing.
                    if(linuxDistroDataModel.getKeyName() != null && !linuxDistroDataModel.getKeyName().equalsIgnoreCase("weekly")) {
                        Intent intent = new Intent(mContext, DistroDetails2Activity.class);
                        intent.putExtra("distroKeyName", linuxDistroDataModel.getKeyName());
                        intent.putExtra("toolBarTitle",linuxDistroDataModel.getTitle());
                        startActivity(intent);
                    }else if(linuxDistroDataModel.getWebUrl() != null){
                        String url = linuxDistroDataModel.getWebUrl();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                } else {
                    // When offline, only a snackbar is shown, and its button listener is empty.
                    SnackUtility.getInstance().showSnackBarTheme(mContext,mRecycleView,
                            mContext.getString(R.string.noInternet),
                            mContext.getString(R.string.ok));
                    SnackUtility.getInstance().setSnackListener(new SnackUtility.SnackListener() {
                        @Override
                        public void onSnackClickListener(View snackView) {
                        }
                    });
                }
            }
        });


        // for share click
        ((LatestDistorAdapter)mDataAdapter).setOnItemShareClickListener(new LatestDistorAdapter.ListItemShareClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Looks up the record by adapter position, as in the item click, and hands it to
                // shareDistroInfo.
                final LinuxDistroDataModel linuxDistroDataModel = mResponseData.get(position);
                shareDistroInfo(linuxDistroDataModel);
            }
        });

    }


    /**
     * Shares nothing when the model or its screenshot URL is null, even though the shared text
     * never includes the screenshots.
     */
    private void shareDistroInfo(LinuxDistroDataModel distroDataModel){
        if (distroDataModel != null){

            String screenshotUrl = distroDataModel.getScreenshotUrl();

            if(screenshotUrl != null){
                String[] screenshotUrls = screenshotUrl.split(",");
                String title = "";
                // Concatenating with "" turns a null title into the text "null" rather than
                // throwing.
                title = "" + distroDataModel.getTitle();
                // Body lines: title, description, web URL, hashtag and app link, separated by
                // newlines.
                String body = "OS: "+ title +",\n"+distroDataModel.getDescription() +"\n"
                        +distroDataModel.getWebUrl()
                        +"\n"
                        +"#AlnoRelApp"+"\n"
                        +"https://app-link.example/share";
                // The title is passed to the share helper together with the body.
                ShareUtility.getInstance().shareText(mContext,title,body);

                //CustomGoogleAnalytics
                CustomGoogleAnalytics customGoogleAnalytics = CustomGoogleAnalytics.getInstance(mActivity);
                String category = "SHARE_DISTRO";
                // The analytics label joins the OS title with the device information returned by
                // the analytics helper, separated by "|".
                String label = "OS: "+ title +"|DeviceTracking:" +customGoogleAnalytics.getAllInfo();
                customGoogleAnalytics.setCategoryAction(category,label);

            }
        }
    }

    private void loadData(){

        DbController dbController = new DbController(mContext);
        ArrayList<LinuxDistroDataModel> linuxDistroDataModels = dbController.getAllLinuxDistroData(mContext);

        // The list is cleared only when the query returned rows, so an empty result leaves any
        // existing items in place. On the first call the list is empty anyway.
        if(linuxDistroDataModels != null && linuxDistroDataModels.size() > 0){
            if(mResponseData != null) {
                mResponseData.clear();
            }
        }

        mResponseData.addAll(linuxDistroDataModels);
        // Redraws the grid for the newly added records.
        mDataAdapter.notifyDataSetChanged();

        // The progress view is hidden before the empty check, so the no-data panel is not drawn
        // under a spinner.
        hideProgress();
        // The no-data message appears only when no records are present after loading. Each view
        // lookup is null-checked before use.
        if(mResponseData == null ||  mResponseData.size() == 0){
            // show the no-data message
            LinearLayout linLytNoData = (LinearLayout)findViewById(R.id.llNoData);
            if(linLytNoData != null){
                linLytNoData.setVisibility(View.VISIBLE);
                TextView textView = (TextView)findViewById(R.id.txtNoData);
                if(textView!= null){
                    textView.setText(mContext.getString(R.string.sorryContentNotLoading));
                }
            }
        }

    }

   /**
    * When online, initializes the ads SDK with the app id and loads a banner into the adView. When
    * offline, hides the banner so it takes no space.
    */
   public void initialAdMob(Context context){
       if(NetworkUtility.isNetworkAvailable(context)) {
           MobileAds.initialize(context, context.getString(R.string.adMobAppId));
           AdView adView = findViewById(R.id.adView);
           AdRequest adRequest = new AdRequest.Builder().build();
           adView.loadAd(adRequest);
       }else {
           AdView adView = findViewById(R.id.adView);
           adView.setVisibility(View.GONE);

       }
   }

}
