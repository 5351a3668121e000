/*
 * Lists distributions in a grid built from the fixed list that DistributionsName.getDistro()
 * returns, with a search box that suggests the same names. Choosing a suggestion marks the
 * matching item focused and scrolls to it. Tapping a card saves its key and index in AppPreference
 * and, when a network is available, opens DistributionDetailsActivity with that key and name. On
 * start, loadData reads the saved index back to focus the last opened item. mResponseData and the
 * distroNames array are indexed in step, so they must keep the same order and length.
 */
package com.alnorel.emran.alnorel.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alnorel.emran.alnorel.R;
import com.alnorel.emran.alnorel.adapter.DistroAdapter;
import com.alnorel.emran.alnorel.analytic.CustomGoogleAnalytics;
import com.alnorel.emran.alnorel.analytic.FbLogger;
import com.alnorel.emran.alnorel.appdata.DistributionsName;
import com.alnorel.emran.alnorel.appdata.preferences.AppPreference;
import com.alnorel.emran.alnorel.datamodel.DistroDataModel;
import com.alnorel.emran.alnorel.gad.AdMobReward;
import com.alnorel.emran.alnorel.utility.DeviceUtility;
import com.alnorel.emran.alnorel.utility.NetworkUtility;
import com.alnorel.emran.alnorel.utility.SnackUtility;

import java.util.ArrayList;

public class DistributionsActivity extends NavigationBaseActivity {

    private final String TAG = "LatestDistroActivity";

    private String mToolBarText, mainMenuId;

    private AdMobReward adMobReward;
    private Context mContext;
    private Activity mActivity;
    private RecyclerView mRecycleView;
    private RecyclerView.Adapter mDataAdapter;
    private GridLayoutManager mLayoutManager;

    private ArrayList<DistroDataModel> mResponseData;

    private SwipeRefreshLayout swipeContainer;
    private LinearLayout mLinLstNavUser;

    /**
     * This default of 2 is replaced in initialView by the column count DeviceUtility returns.
     */
    private int colmn = 2;

    private AutoCompleteTextView actSrchKeyWord;
    private String[] distroNames;

    public DistributionsActivity() {
        // The list is filled in the constructor, before onCreate, so the adapter created in
        // initialView already has its items.
        mResponseData = DistributionsName.getDistro();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initialView creates the adapter and distroNames that initialListener
        // and loadData use, and the adMobReward object that onDestroy needs.
        initialValue();
        initialView();
        setToolbar();
        FbLogger.getInstence(mContext).logUseActivityEvent(mActivity.getLocalClassName());
        initialListener();
        loadData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This Activiy finish, so show ad; a recreation on rotation shows none
        if (isFinishing()) {
            adMobReward.showAd();
        }
    }


    /*** Initial some Object refrence ***/
    private void initialValue() {
        mContext = this;
        mActivity = this;

        try {
            mToolBarText = getIntent().getStringExtra("toolBarTitle");
            mainMenuId = getIntent().getStringExtra("contentItemId");
            Log.d(TAG, "mToolBarText= " + mToolBarText + ", mainMenuId: " + mainMenuId);
        } catch (Exception e) {
            Log.d(TAG, "ExceptionRingtone: " + e.toString());

            mToolBarText = mContext.getString(R.string.app_name);
        }


        CustomGoogleAnalytics.getInstance(mActivity).setAction(mActivity.getLocalClassName());
    }

    /*** Initial xml object refrence ***/
    private void initialView() {
        setContentView(R.layout.activity_distributions);

        // Initial ad object
        adMobReward = new AdMobReward(mActivity, mContext);
        initialAdMob(mContext);

        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
        swipeContainer.setColorSchemeResources(R.color.colorAccent,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_purple,
                android.R.color.holo_red_light
        );


        mRecycleView = (RecyclerView) findViewById(R.id.recycleVw);

        // get device column number
        DeviceUtility deviceUtility = new DeviceUtility();
        colmn = deviceUtility.getItemCulamNo(mActivity);

        mLayoutManager = new GridLayoutManager(mActivity, colmn);
        mRecycleView.setLayoutManager(mLayoutManager);

        // The cast to DistroAdapter in initialListener depends on this being the adapter type.
        mDataAdapter = new DistroAdapter(mContext, mResponseData);
        mRecycleView.setAdapter(mDataAdapter);

        mDataAdapter.notifyDataSetChanged();

        actSrchKeyWord = (AutoCompleteTextView) findViewById(R.id.actSrchKeyWord);
        // This must run before loadData, which writes into the distroNames array that
        // setAutoComplet allocates.
        setAutoComplet();
    }

    private void setToolbar() {
        initCommonView();
        if (mToolBarText != null && mToolBarText.length() > 0) {
            setTitle(mToolBarText);
        }
    }

    /**
     * Initial class listener
     **/

    private void initialListener() {

        actSrchKeyWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                Log.d(TAG, "onSeclectListner: " + pos);
                DeviceUtility deviceUtility = new DeviceUtility();
                deviceUtility.hideSoftKeyboard(mActivity);

                // The selected suggestion's text is matched against item names without regard to
                // case, so it finds the item it came from.
                focusItemFromList(actSrchKeyWord.getText().toString().trim());
            }
        });


        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh reloads nothing because the list is fixed; the spinner is just
                // stopped.
                if (swipeContainer != null)
                    swipeContainer.setRefreshing(false);
            }
        });

        ((DistroAdapter) mDataAdapter).setOnItemClickListener(new DistroAdapter.ListItemClickListener() {
            @Override
            public void onItemClick(int clickedItemIndex, View view) {
                // clickedItemIndex indexes mResponseData directly, so the adapter has to show
                // items in list order.
                DistroDataModel distroDataModel = mResponseData.get(clickedItemIndex);
                Log.d(TAG, "DistroAdapter: " + distroDataModel.toString());

                String distroKeyName = distroDataModel.getDistroCode();

                //Saved for back navigation load last item position
                AppPreference.getInstance(mContext).setString("lastDistroKey", distroKeyName);
                AppPreference.getInstance(mContext).setInteger("lastDistroIndex", clickedItemIndex);

                if (NetworkUtility.isNetworkAvailable(mContext)) {

                    Intent mNoticeIntent = new Intent(mContext, DistributionDetailsActivity.class);
                    // DistributionDetailsActivity trims this code and strips its spaces before
                    // building URLs from it.
                    mNoticeIntent.putExtra("distroKeyName", distroDataModel.getDistroCode());
                    mNoticeIntent.putExtra("toolBarTitle", distroDataModel.getDistroName());
                    startActivity(mNoticeIntent);
                } else {

                    SnackUtility.getInstance().showSnackBarTheme(mContext, mRecycleView,
                            mContext.getString(R.string.noInternet),
                            mContext.getString(R.string.ok));

                    SnackUtility.getInstance().setSnackListener(new SnackUtility.SnackListener() {
                        @Override
                        public void onSnackClickListener(View v) {

                        }
                    });
                }
            }
        });

    }

    /**
     * Focus user auto completed distro
     **/
    private void focusItemFromList(String keyItemName) {
        showProgress("Please wait ...");

        for (int i = 0; i < mResponseData.size(); i++) {
            // For example, with keyItemName "abc" and item 3 named "Abc", items 0 to 2 have their
            // names copied into distroNames, item 3 is focused and scrolled to, and the loop
            // stops.
            if (keyItemName.equalsIgnoreCase(mResponseData.get(i).getDistroName())) {
                mResponseData.get(i).setFocus(true);
                mRecycleView.scrollToPosition(i);
                mDataAdapter.notifyDataSetChanged();
                break;
            } else {
                distroNames[i] = mResponseData.get(i).getDistroName();
            }
        }
        hideProgress();
    }

    /**
     * Initialing sudgestions data of Auto complet text view
     **/
    private void setAutoComplet() {

        // Sizing the array to the list keeps index i pointing at the same distribution in both.
        distroNames = new String[mResponseData.size()];

        for (int i = 0; i < mResponseData.size(); i++) {
            distroNames[i] = mResponseData.get(i).getDistroName();
        }
        // Creating adapter for the suggestions
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.simple_dropdown_item_1line, distroNames);
        // attaching data adapter to the auto complete view
        actSrchKeyWord.setAdapter(dataAdapter);
    }

    private void loadData() {

        // The index saved by the card click listener picks the item to focus; if it is outside the
        // list, nothing is focused and every name is copied into distroNames.
        int distroIndex = AppPreference.getInstance(mContext).getInteger("lastDistroIndex");

        for (int i = 0; i < mResponseData.size(); i++) {
            if (distroIndex == i) {
                mResponseData.get(i).setFocus(true);
                // Smooth scrolling animates to the restored position, while search results jump
                // there at once.
                mRecycleView.smoothScrollToPosition(i);
                mDataAdapter.notifyDataSetChanged();
                break;
            } else {
                distroNames[i] = mResponseData.get(i).getDistroName();
            }
        }
        hideProgress();
    }

    public void initialAdMob(Context context) {
    }


}
