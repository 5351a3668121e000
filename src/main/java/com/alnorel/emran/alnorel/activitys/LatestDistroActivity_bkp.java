package com.alnorel.emran.alnorel.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.alnorel.emran.alnorel.R;
import com.alnorel.emran.alnorel.adapter.LatestDistorAdapter;
import com.alnorel.emran.alnorel.appdata.sqlite.DbController;
import com.alnorel.emran.alnorel.appdata.sqlite.LinuxDistroDataModel;
import com.alnorel.emran.alnorel.gad.AdMobReward;
import com.alnorel.emran.alnorel.utility.DeviceUtility;
import com.alnorel.emran.alnorel.utility.NetworkUtility;
import com.alnorel.emran.alnorel.utility.SnackUtility;

import java.util.ArrayList;

/**
 * <h1>LatestDistroActivity</h1>
 * <p>
 * Activity for loading latest distro version information.
 * </p>
 */
public class LatestDistroActivity_bkp extends NavigationBaseActivity {
    private final String TAG = "LatestDistroActivity";
    private Context mContext;
    private Activity mActivity;
    private LinearLayout mLinLstNavUser;
    private String mToolBarText, mainMenuId;


    private RecyclerView mRecycleView;
    private RecyclerView.Adapter mDataAdapter;
    private ArrayList<LinuxDistroDataModel> mResponseData;
    private AdView mAdView;
    private AdMobReward adMobReward;
    private GridLayoutManager mLayoutManager;


    /**
     * Spacing between native ad slots. The insert, the setup loop and the load chain step through
     * the list by this value.
     */
    public static final int ITEMS_PER_AD = 8;
    /**
     * Height in density-independent pixels, passed straight to AdSize.
     */
    private static final int NATIVE_EXPRESS_AD_HEIGHT = 150;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";


    private SwipeRefreshLayout swipeContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These steps run in a fixed order. initialListener casts the adapter built in
        // initialView, and loadData fills the list that adapter was given.
        initialValue();
        initialView();
        setToolbar();
        initialListener();
        loadData();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The reward ad is shown after the default back handling, which by default has already
        // started finishing this activity.
        adMobReward.showAd();

    }

    /**
     * Either extra may be null when absent. The app name is used as the title only when reading
     * the intent throws.
     */
    private void initialValue(){
        mContext = this;
        mActivity = this;
        try {
            Intent intent = getIntent();
            mToolBarText = intent.getStringExtra("toolBarTitle");
            mainMenuId = intent.getStringExtra("contentItemId");
            Log.d(TAG, "mToolBarText= " + mToolBarText+", mainMenuId: "+mainMenuId);
        }catch (Exception e){
            Log.d(TAG, "ExceptionRingtone: "+ e.toString());
            mToolBarText = mContext.getString(R.string.app_name);
        }
    }

    private void initialView(){
        // The layout must be set before the findViewById calls below, or they return null.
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

        // A plain grid with columnNo columns, in which each row takes the height of its tallest
        // cell.
        mLayoutManager = new GridLayoutManager(mActivity, columnNo);

        mRecycleView.setLayoutManager(mLayoutManager);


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
                    swipeContainer.setRefreshing(false);
                }
            }
        });

        ((LatestDistorAdapter)mDataAdapter).setOnItemClickListener(new LatestDistorAdapter.ListItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                final LinuxDistroDataModel linuxDistroDataModel = mResponseData.get(position);
                Log.d(TAG, "linuxDistroDataModel: "+linuxDistroDataModel.toString());
                if (NetworkUtility.isNetworkAvailable(mContext)) {
                    if(linuxDistroDataModel.getKeyName() != null && !linuxDistroDataModel.getKeyName().equalsIgnoreCase("weekly")) {
                        Intent intent = new Intent(mContext, DistroDetails2Activity.class);
                        // The details screen also receives the item id here, under the same
                        // "contentItemId" key this activity reads.
                        intent.putExtra("contentItemId", linuxDistroDataModel.getId());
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


    }


    private void loadData(){

        DbController dbController = new DbController(mContext);
        ArrayList<LinuxDistroDataModel> linuxDistroDataModels = dbController.getAllLinuxDistroData(mContext);

        // Existing items are cleared only when the query returns rows, so an empty result leaves
        // the current list untouched.
        if(linuxDistroDataModels != null && linuxDistroDataModels.size() > 0){
            if(mResponseData != null) {
                mResponseData.clear();
            }
        }

        mResponseData.addAll(linuxDistroDataModels);
        mDataAdapter.notifyDataSetChanged();

        hideProgress();

    }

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

    /*
     * Inserts a Native Express ad item at every ITEMS_PER_AD-th position of the list.
     */
    private void addNativeExpressAds() {

        // Inserting at i shifts later items right, so each step of ITEMS_PER_AD skips past the ad
        // just added. The bound is re-read every pass because the list grows. For 10 items, ads
        // end up at 0 and 8 and the list grows to 12. Using "<=" allows an insert at the very
        // end, which add permits.
        for (int i = 0; i <= mResponseData.size(); i += ITEMS_PER_AD) {
            final NativeExpressAdView adView = new NativeExpressAdView(mContext);
            final LinuxDistroDataModel ad = new LinuxDistroDataModel(adView);
            mResponseData.add(i, ad);
        }
    }
    private void setUpAndLoadNativeExpressAds() {
        // Use a Runnable to ensure that the RecyclerView has been laid out before setting the
        // ad size for the Native Express ad. This allows us to set the Native Express ad's
        // width to match the full width of the RecyclerView.
        mRecycleView.post(new Runnable() {
            @Override
            public void run() {
                // Density converts the card's pixel width to dp. For example, 1080 px at density
                // 3.0 gives an ad width of 360.
                final float scale = getResources().getDisplayMetrics().density;
                // Set the ad size and ad unit ID for each Native Express ad in the items list.
                for (int i = 0; i < mResponseData.size(); i += ITEMS_PER_AD) {
                    // Each slot's ad size and unit id must be set before its first loadAd call,
                    // which is why loading starts only after this loop finishes.
                    final NativeExpressAdView adView = mResponseData.get(i).getAdView();
                    // The width is the ad card's width minus its left and right padding, so the ad
                    // fits inside that card.
                    final CardView cardView = (CardView) findViewById(R.id.ad_card_view);
                    final int adWidth = cardView.getWidth() - cardView.getPaddingLeft()
                            - cardView.getPaddingRight();
                    AdSize adSize = new AdSize((int) (adWidth / scale), NATIVE_EXPRESS_AD_HEIGHT);
                    adView.setAdSize(adSize);
                    adView.setAdUnitId(AD_UNIT_ID);
                }

                // Load the first Native Express ad in the items list.
                loadNativeExpressAd(0);
            }
        });
    }

    // The NativeExpressAdView.AdListener can be used to determine if a Native Express ad has
    // finished loading, so the next ad in the items list can be loaded.
    private void loadNativeExpressAd(final int index) {

        // This is the only end condition of the load chain: it stops once the index runs past the
        // end of the list.
        if (index >= mResponseData.size() ) {
            return;
        }

        Object item = mResponseData.get(index).getAdView();
        if (!(item instanceof NativeExpressAdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a Native"
                    + " Express ad.");
        }

        final NativeExpressAdView adView = (NativeExpressAdView) item;

        // Set an AdListener on the NativeExpressAdView to wait for the previous Native Express ad
        // to finish loading before loading the next ad in the items list.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The previous Native Express ad loaded successfully, call this method again to
                // load the next ad in the items list.
                loadNativeExpressAd(index + ITEMS_PER_AD);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The previous Native Express ad failed to load. Call this method again to load
                // the next ad in the items list.
                Log.e("MainActivity", "The previous Native Express ad failed to load. Attempting to"
                        + " load the next Native Express ad in the items list.");
                loadNativeExpressAd(index + ITEMS_PER_AD);
            }
        });

        // Load the Native Express ad.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
