/*
 * Lists the latest packages stored in the local SQLite database in a single-column RecyclerView.
 * onCreate follows a fixed order: intent extras, layout and adapter, toolbar title, analytics
 * logging, listeners, then the database read. The adapter and loadData share one list that is
 * filled in place and redrawn through notifyDataSetChanged. Tapping an item only logs it, and an
 * empty result reveals a no-data message.
 */
package com.alnorel.emran.alnorel.activitys;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alnorel.emran.alnorel.R;
import com.alnorel.emran.alnorel.adapter.LatestPackageAdapter;
import com.alnorel.emran.alnorel.analytic.CustomGoogleAnalytics;
import com.alnorel.emran.alnorel.analytic.FbLogger;
import com.alnorel.emran.alnorel.appdata.sqlite.DbController;
import com.alnorel.emran.alnorel.appdata.sqlite.LatestPackageDataModel;

import java.util.ArrayList;

public class LatestPackageActivity extends NavigationBaseActivity {

    private final String TAG = "LatestDistroActivity";
    private RecyclerView.Adapter mDataAdapter;
    private GridLayoutManager mLayoutManager;
    private RecyclerView mRecycleView;
    private Activity mActivity;
    /**
     * Created once in initialView and given to the adapter, so every later update must change this
     * instance rather than replace it.
     */
    private ArrayList<LatestPackageDataModel> mResponseData;
    private Context mContext;
    private String mToolBarText;
    private String mainMenuId;
    private SwipeRefreshLayout swipeContainer;
    private LinearLayout mLinLstNavUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialValue must come first because it sets mContext and mActivity, which later steps
        // use; initialListener needs the views and adapter that initialView creates.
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
            // A missing extra yields null rather than an exception, so the title stays unchanged;
            // the app-name fallback covers only a thrown exception.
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
        setContentView(R.layout.activity_latest_distro);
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
        // One span per row, so the grid acts as a vertical list.
        mLayoutManager = new GridLayoutManager(mActivity, 1);
        mRecycleView.setLayoutManager(mLayoutManager);
        mResponseData = new ArrayList<>();
        mDataAdapter = new LatestPackageAdapter(mContext, mResponseData);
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
                // The refresh gesture only clears the spinner; the list is loaded once, from
                // onCreate.
                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }
            }
        });
        ((LatestPackageAdapter) mDataAdapter).setOnItemClickListener(new LatestPackageAdapter.ListItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A tap looks up the model by its adapter position in the shared list and logs it;
                // no other screen is opened.
                LatestPackageDataModel latestPackageDataModel = mResponseData.get(position);
                Log.d(TAG, "linuxDistroDataModel: " + latestPackageDataModel.toString());
            }
        });

    }

    private void loadData() {
        ArrayList<LatestPackageDataModel> responseData = new DbController(mContext).getAllLatestPackageData();

        // Existing rows are cleared only when the query returned data, so an empty result leaves
        // the current contents in place.
        if (responseData != null && responseData.size() > 0) {
            if (mResponseData != null) {
                mResponseData.clear();
            }
        }
        mResponseData.addAll(responseData);
        // Needed because the adapter reads the same list that addAll just filled.
        mDataAdapter.notifyDataSetChanged();

        // Example: with 0 rows loaded, llNoData is shown and txtNoData gets the
        // content-not-loading text; each view is looked up and touched only if it exists in the
        // layout.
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
        // hideProgress runs after the empty-state check, and it is reached whether or not any rows
        // were loaded.
        hideProgress();
    }

    public void initialAdMob(Context context){

    }
}
