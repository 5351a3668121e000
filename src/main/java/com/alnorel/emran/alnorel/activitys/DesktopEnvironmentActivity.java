/*
 * Lists desktop environments fetched from a Google Apps Script web endpoint in a staggered grid,
 * and opens DeDetailsActivity for a tapped item. loadData requests the "de" sheet over Volley when
 * online. The success path, the error path and the offline path all end in parseAndLoad.
 * parseAndLoad falls back to the response cached in AppPreference when given nothing, keeps only
 * rows marked "y", caches the response it parsed and shuffles the list before notifying DeAdapter.
 * mResponseData is the one list shared by the adapter, the pull-to-refresh shuffle and the click
 * handler.
 */
package com.alnorel.emran.alnorel.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.alnorel.emran.alnorel.R;
import com.alnorel.emran.alnorel.adapter.DeAdapter;
import com.alnorel.emran.alnorel.analytic.CustomGoogleAnalytics;
import com.alnorel.emran.alnorel.appdata.preferences.AppPreference;
import com.alnorel.emran.alnorel.datamodel.DeModel;
import com.alnorel.emran.alnorel.networkmodule.parser.DataParser;
import com.alnorel.emran.alnorel.networkoperation.VolleyController;
import com.alnorel.emran.alnorel.parser.ApiInfo;
import com.alnorel.emran.alnorel.utility.DeviceUtility;
import com.alnorel.emran.alnorel.utility.NetworkUtility;
import com.alnorel.emran.alnorel.utility.SnackUtility;

import java.util.ArrayList;
import java.util.Collections;

public class DesktopEnvironmentActivity extends NavigationBaseActivity {
    /**
     * Request parameter names, matched by index with the value array built in loadData.
     */
    public static final String[] INSERT_PARAM_KEY = new String[]{"title", "message"
    };
    private final String TAG = "DesktopEnvironment";
    private Activity mActivity;
    private Context mContext;

    private String mToolBarText;
    private String mainMenuId;


    //RecyclerView declearation start
    private RecyclerView.Adapter mDataAdapter;
    private RecyclerView mRecycleView;
    /**
     * Shared with DeAdapter, shuffled on refresh and indexed by the click handler, so it is
     * cleared and refilled in place rather than replaced.
     */
    private ArrayList<DeModel> mResponseData;

    //Others View
    private SwipeRefreshLayout swipeContainer;
    private LinearLayout mLinLstNavUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialValue();
        initialView();
        setToolbar();
        initialListener();
        loadData();
    }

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

    private void initialView() {
        setContentView(R.layout.activity_desktop_environment);

        LinearLayout llAdNob = (LinearLayout) findViewById(R.id.llAdNob);
        // The llAdNob container is hidden on this screen whatever the data.
        llAdNob.setVisibility(View.GONE);
        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
        swipeContainer.setColorSchemeResources(R.color.colorAccent,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_purple,
                android.R.color.holo_red_light);

        //Recycleview part start
        mRecycleView = (RecyclerView) findViewById(R.id.recycleVw);
        // The column count comes from DeviceUtility and feeds a vertical staggered grid, so items
        // of different heights pack into columns.
        int columnsNo = new DeviceUtility().getLatestDistroItemCulamNo(mActivity);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(columnsNo, StaggeredGridLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(gridLayoutManager);
        mResponseData = new ArrayList<>();
        mDataAdapter = new DeAdapter(mContext, mResponseData);
        mRecycleView.setAdapter(mDataAdapter);
        mDataAdapter.notifyDataSetChanged();
        //Recycleview part end
    }

    private void setToolbar() {
        initCommonView();

        if (mToolBarText != null && mToolBarText.length() > 0) {
            setTitle(mToolBarText);
        }
    }

    private void initialListener() {

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Pull-to-refresh does not fetch again; it only reshuffles the items already loaded
            // and stops the spinner at once.
            public void onRefresh() {
                if (swipeContainer != null) {
                    Collections.shuffle(mResponseData);
                    mDataAdapter.notifyDataSetChanged();
                    swipeContainer.setRefreshing(false);
                }
            }
        });


        ((DeAdapter) mDataAdapter).setOnItemClickListener(new DeAdapter.ListItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The tapped DeModel travels as the "distroModel" extra and the current title as
                // "toolBarTitle", the keys DeDetailsActivity reads back.
                Intent intent = new Intent(mContext, DeDetailsActivity.class);
                intent.putExtra("toolBarTitle", mToolBarText);
                intent.putExtra("distroModel", mResponseData.get(position));
                startActivity(intent);
            }
        });
    }

    private void loadData() {

        if (NetworkUtility.isNetworkAvailable(mContext)) {
            // The progress indicator shown here is hidden inside parseAndLoad on each of its
            // paths, which is why onResponse does not hide it itself.
            showProgress("");
            String baseUrl = "";
            String key = "YOUR_SHEET_ID";//de key
            String sheetName = "de";
            // The sheet id and the sheet name go into the query string as id and sheet, so the
            // endpoint is asked for the "de" sheet.
            baseUrl = "https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec" + "?id=" + key + "&sheet=" + sheetName;

            // Two empty values, one for each key in INSERT_PARAM_KEY.
            String value[] = new String[]{"","",};

            VolleyController apiCaller = new VolleyController(mContext);

            apiCaller.setServerIngo(baseUrl, Request.Method.GET);
            apiCaller.sendValueByVolley(INSERT_PARAM_KEY, value);
            apiCaller.getServerResponse(new VolleyController.OnResponseListener() {
                @Override
                public void onResponse(String serverResponse) {
                    Log.d("DEskTopEnvironment", "serverResponse: " + serverResponse);
                    parseAndLoad(serverResponse);
                }

                @Override
                public void onErrorResponse(String errorResponse) {
                    hideProgress();
                    // A failed request still shows the last cached list, because parseAndLoad
                    // treats null as a cue to read the cache.
                    parseAndLoad(null);
                    Log.d("DEskTopEnvironment", "exception: " + errorResponse);
                }
            });
        } else {
            // When offline, the cached list is loaded, and a snackbar with a no-op click handler
            // reports the missing connection.
            parseAndLoad(null);
            SnackUtility.getInstance().showSnackBarTheme(mContext, mRecycleView, mContext.getString(R.string.noInternet), mContext.getString(R.string.ok));
            SnackUtility.getInstance().setSnackListener(new SnackUtility.SnackListener() {
                @Override
                public void onSnackClickListener(View view) {
                }
            });
        }


    }

    private void parseAndLoad(String serverResponse) {
        try {
            ArrayList<String[]> dataList;
            // Null or empty input, from an error or from being offline, is replaced by the last
            // response stored under "desktopEnvironmentJson". What happens when that is also
            // unusable depends on DataParser; an empty result or an exception ends in the no-data
            // view.
            if (serverResponse == null || serverResponse.isEmpty()) {
                // fall back to the last cached response
                serverResponse = AppPreference.getInstance(mContext).getString("desktopEnvironmentJson");

            }
            dataList = new DataParser().getCoverData(serverResponse, "de", ApiInfo.DE_ARRAY_YEYS);
            Log.i("DEskTopEnvironment", "size: " + dataList.size());
            if (dataList.size() > 0) {

                String[] data;
                if (mResponseData != null && mResponseData.size() > 0) {
                    mResponseData.clear();
                }

                //set with local
                AppPreference.getInstance(mContext).setString("desktopEnvironmentJson", serverResponse);

                for (int i = 0; i < dataList.size(); i++) {
                    data = dataList.get(i);
                    DeModel model = new DeModel(data);
                    // Only rows whose isShow value is "y" or "Y" are kept; e.g. of three parsed
                    // rows marked y, n and Y, two reach the list.
                    if (model.getIsShow() != null && !model.getIsShow().isEmpty()
                            && model.getIsShow().equalsIgnoreCase("y")) {
                        mResponseData.add(model);
                    }

                }
                // The list is shuffled, so the order differs on each load.
                Collections.shuffle(mResponseData);
                mDataAdapter.notifyDataSetChanged();
                hideProgress();
            } else {
                hideProgress();
                shoNodata();
            }
        } catch (Exception e) {
            hideProgress();
            shoNodata();
            Log.d("DEskTopEnvironment", "exception: " + e);
        }


    }


    private void shoNodata() {
        // The no-data panel only appears when nothing is listed, so a failure after earlier data
        // leaves the old items visible.
        if (mResponseData == null || mResponseData.size() == 0) {
            LinearLayout llNoData = (LinearLayout) findViewById(R.id.llNoData);
            if (llNoData != null) {
                llNoData.setVisibility(View.VISIBLE);
                TextView txtNoData = (TextView) findViewById(R.id.txtNoData);
                if (txtNoData != null) {
                    txtNoData.setText(mContext.getString(R.string.sorryContentNotLoading));
                }
            }
        }
    }

}
