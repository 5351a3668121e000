/*
 * Lists Linux distributions read from the local SQLite database in a single-column RecyclerView
 * and opens a details screen for the tapped entry. onCreate follows a fixed order: intent extras,
 * layout and adapter, toolbar title, analytics logging, listeners, then the database read. The
 * adapter, the click handler and loadData share one list that is filled in place. Because of that,
 * positions reported by the adapter index straight into it.
 */
package com.alnorel.emran.alnorel.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alnorel.emran.alnorel.R;
import com.alnorel.emran.alnorel.adapter.LatestDistorAdapter;
import com.alnorel.emran.alnorel.analytic.CustomGoogleAnalytics;
import com.alnorel.emran.alnorel.analytic.FbLogger;
import com.alnorel.emran.alnorel.appdata.sqlite.DbController;
import com.alnorel.emran.alnorel.appdata.sqlite.LinuxDistroDataModel;

import java.util.ArrayList;

public class MyFavoriteActivity extends NavigationBaseActivity {

    private final String TAG = "LatestDistroActivity";
    private RecyclerView.Adapter mDataAdapter;
    private GridLayoutManager mLayoutManager;
    private RecyclerView mRecycleView;
    private Activity mActivity;
    /**
     * Created in initialView and passed to the adapter; loadData fills this same instance so the
     * adapter and click handler stay in step.
     */
    private ArrayList<LinuxDistroDataModel> mResponseData;
    private Context mContext;
    private String mToolBarText;
    private String mainMenuId;
    private SwipeRefreshLayout swipeContainer;
    private LinearLayout mLinLstNavUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialValue runs first because it sets mContext and mActivity, and initialListener
        // depends on swipeContainer and mDataAdapter from initialView.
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
            // An absent extra gives null, not an exception, so the title is simply left unchanged;
            // the app-name fallback only covers a thrown exception.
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
        swipeContainer = findViewById(R.id.swipeContainer);
        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(R.color.colorAccent,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_purple,
                android.R.color.holo_red_light);
        mRecycleView = (RecyclerView) findViewById(R.id.recycleVw);
        // A span count of 1 lays the items out as a single vertical column.
        mLayoutManager = new GridLayoutManager(mActivity, 1);
        mRecycleView.setLayoutManager(mLayoutManager);
        mResponseData = new ArrayList<>();
        mDataAdapter = new LatestDistorAdapter(mContext, mResponseData);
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
                // The refresh gesture only clears the spinner; the data is not re-read.
                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }
            }
        });
        ((LatestDistorAdapter) mDataAdapter).setOnItemClickListener(new LatestDistorAdapter.ListItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position is used directly as an index into the shared list, which matches what
                // the adapter displays.
                LinuxDistroDataModel linuxDistroDataModel = mResponseData.get(position);
                Log.d(TAG, "linuxDistroDataModel: " + linuxDistroDataModel.toString());
                Intent iDistroDetails = new Intent(mContext, DistroDetails2Activity.class);
                // The key name and title are passed under the "distroKeyName" and "toolBarTitle"
                // keys the details screen reads.
                iDistroDetails.putExtra("distroKeyName", linuxDistroDataModel.getKeyName());
                iDistroDetails.putExtra("toolBarTitle", linuxDistroDataModel.getTitle());
                startActivity(iDistroDetails);
            }
        });

    }

    private void loadData() {
        // The DbController query for all stored distro rows receives the context as an argument.
        ArrayList<LinuxDistroDataModel> responseData = new DbController(mContext).getAllLinuxDistroData(mContext);

        // Rows are cleared only when the query returned some, so an empty result keeps the current
        // list.
        if (responseData != null && responseData.size() > 0) {
            if (mResponseData != null) {
                mResponseData.clear();
            }
        }
        mResponseData.addAll(responseData);
        // notifyDataSetChanged is needed because the adapter reads this same list; an empty result
        // leaves the list blank, and no empty-state panel is shown here.
        mDataAdapter.notifyDataSetChanged();
        hideProgress();
    }
}
