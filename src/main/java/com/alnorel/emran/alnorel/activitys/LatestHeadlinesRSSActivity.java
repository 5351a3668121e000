/*
 * Shows the latest headlines stored in the local SQLite database as a single-column RecyclerView
 * list, and opens a tapped headline's link in another app. onCreate runs setup in a fixed order:
 * intent extras, then layout and adapter, then toolbar title, analytics logging and listeners, and
 * finally the database read. mResponseData is the one list shared by the adapter, the click
 * handler and loadData. It is filled in place and the adapter is told to redraw, rather than a new
 * list being handed over. When the database returns nothing, a no-data message is revealed instead
 * of the list.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alnorel.emran.alnorel.R;
import com.alnorel.emran.alnorel.adapter.LatestHeadlineAdapter;
import com.alnorel.emran.alnorel.analytic.CustomGoogleAnalytics;
import com.alnorel.emran.alnorel.analytic.FbLogger;
import com.alnorel.emran.alnorel.appdata.sqlite.DbController;
import com.alnorel.emran.alnorel.appdata.sqlite.LatestHeadlineDataModel;
import com.alnorel.emran.alnorel.utility.NetworkUtility;
import com.alnorel.emran.alnorel.utility.SnackUtility;

import java.util.ArrayList;

public class LatestHeadlinesRSSActivity extends NavigationBaseActivity {

    private final String TAG = "LatestDistroActivity";
    private RecyclerView.Adapter mDataAdapter;
    private GridLayoutManager mLayoutManager;
    private RecyclerView mRecycleView;
    private Activity mActivity;
    /**
     * Created once in initialView and passed to the adapter; every later change mutates this same
     * instance, so the adapter keeps seeing it.
     */
    private ArrayList<LatestHeadlineDataModel> mResponseData;
    private Context mContext;
    private String mToolBarText;
    /**
     * Read from the intent and only logged in this class.
     */
    private String mainMenuId;
    private SwipeRefreshLayout swipeContainer;
    private LinearLayout mLinLstNavUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialValue must run first because it sets mContext and mActivity, which every later
        // step dereferences; initialListener in turn needs the swipeContainer and mDataAdapter
        // that initialView creates.
        initialValue();
        initialView();
        setToolbar();
        FbLogger.getInstence(mContext).logUseActivityEvent(mActivity.getLocalClassName());
        initialListener();
        loadData();
    }

    private void initialValue() {
        mContext = this;
        mActivity = this;
        try {
            // getStringExtra returns null when the extra is absent rather than throwing, so a
            // missing title leaves mToolBarText null and setToolbar skips setTitle; the app-name
            // fallback applies only if reading the intent throws.
            mToolBarText = getIntent().getStringExtra("toolBarTitle");
            mainMenuId = getIntent().getStringExtra("contentItemId");
            Log.d(TAG, "mToolBarText= " + mToolBarText + ", mainMenuId: " + mainMenuId);
        } catch (Exception e) {
            Log.d(TAG, "ExceptionRingtone: " + e.toString());
            mToolBarText = mContext.getString(R.string.app_name);
        }

        CustomGoogleAnalytics.getInstance(mActivity)
                .setAction(mActivity.getLocalClassName());
    }

    private void initialView() {
        setContentView(R.layout.activity_headlines);
        initialAdMob(mContext);
        swipeContainer = findViewById(R.id.swipeContainer);
        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(R.color.colorAccent,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_purple,
                android.R.color.holo_red_light);
        mRecycleView = findViewById(R.id.recycleVw);
        // A span count of 1 makes the grid behave as a plain vertical list, one headline per row.
        mLayoutManager = new GridLayoutManager(mActivity, 1);
        mRecycleView.setLayoutManager(mLayoutManager);
        mResponseData = new ArrayList<>();
        mDataAdapter = new LatestHeadlineAdapter(mContext, mResponseData);
        mRecycleView.setAdapter(mDataAdapter);
        mDataAdapter.notifyDataSetChanged();
    }

    private void setToolbar() {
        initCommonView();
        if (mToolBarText != null && mToolBarText.length() > 0) {
            setTitle(mToolBarText);
        }
    }

    private void initialListener() {
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down only stops the refresh spinner; no data is reloaded, since loadData
                // runs once from onCreate.
                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }
            }
        });
        ((LatestHeadlineAdapter) mDataAdapter).setOnItemClickListener(new LatestHeadlineAdapter.ListItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes mResponseData directly, which lines up with the adapter because
                // both hold the same list.
                LatestHeadlineDataModel linuxDistroDataModel = mResponseData.get(position);
                Log.d(TAG, "linuxDistroDataModel: " + linuxDistroDataModel.toString());
                // The link opens only when a network is available and the item has one; with a
                // network but a null link, the tap does nothing.
                if (NetworkUtility.isNetworkAvailable(mContext)) {
                    if (linuxDistroDataModel.getLink() != null) {
                        String url = linuxDistroDataModel.getLink();
                        // ACTION_VIEW with the parsed URI lets the system choose which installed
                        // app handles the address.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                } else {
                    // Without a network, a snackbar anchored to the list shows the no-internet
                    // text with an OK action.
                    SnackUtility.getInstance().showSnackBarTheme(mContext,
                            mRecycleView,
                            mContext.getString(R.string.noInternet),
                            mContext.getString(R.string.ok));

                    SnackUtility.getInstance().setSnackListener(new SnackUtility.SnackListener() {
                        @Override
                        public void onSnackClickListener(View view) {

                        }
                    });
                }

            }
        });

    }

    private void loadData() {
        ArrayList<LatestHeadlineDataModel> responseData = new DbController(mContext).getAllLatestHeadlineData();

        // The old contents are cleared only when the query returned at least one row, so an empty
        // result keeps whatever was shown; on the first call the list is empty either way.
        if (responseData != null && responseData.size() > 0) {
            if (mResponseData != null) {
                mResponseData.clear();
            }
        }
        mResponseData.addAll(responseData);
        // The adapter holds the same list, so it must be notified after addAll or it would not
        // redraw the new rows.
        mDataAdapter.notifyDataSetChanged();
        hideProgress();

        // Example: a query returning 0 rows leaves mResponseData empty, so the llNoData panel
        // becomes visible and its text is set to the content-not-loading message.
        if (mResponseData == null || mResponseData.size() == 0) {
            LinearLayout llNoData = findViewById(R.id.llNoData);
            if (llNoData != null) {
                llNoData.setVisibility(View.VISIBLE);
                TextView txtNoData = findViewById(R.id.txtNoData);
                if (txtNoData != null) {
                    txtNoData.setText(mContext.getString(R.string.sorryContentNotLoading));
                }
            }
        }
    }

    public void initialAdMob(Context context){

    }
}
