/*
 * Shows a full-screen splash while it downloads three RSS feeds in a fixed order (distros, then
 * packages, then headlines), parses each and caches the results in the local database before
 * opening LatestDistroActivity. Each step starts the next from its callbacks. A missing network or
 * a failed request at any stage, or a parse exception in the package or headline stage, skips the
 * later feeds and calls splashTimer. splashTimer opens the main screen after splashTime
 * milliseconds and finishes the splash. A feed that parses to an empty or null list leaves its
 * table untouched, so rows cached on an earlier run stay, and the first launch is reported to
 * analytics once.
 */
package com.alnorel.emran.alnorel.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.alnorel.emran.alnorel.R;
import com.alnorel.emran.alnorel.analytic.CustomGoogleAnalytics;
import com.alnorel.emran.alnorel.analytic.FbLogger;
import com.alnorel.emran.alnorel.appdata.preferences.AppPreference;
import com.alnorel.emran.alnorel.appdata.sqlite.DbController;
import com.alnorel.emran.alnorel.appdata.sqlite.LatestHeadlineDataModel;
import com.alnorel.emran.alnorel.appdata.sqlite.LatestPackageDataModel;
import com.alnorel.emran.alnorel.appdata.sqlite.LinuxDistroDataModel;
import com.alnorel.emran.alnorel.networkoperation.VolleyController;
import com.alnorel.emran.alnorel.parser.ApiInfo;
import com.alnorel.emran.alnorel.parser.XMLParserLatestDistro;
import com.alnorel.emran.alnorel.parser.XMLParserLatestHeadline;
import com.alnorel.emran.alnorel.parser.XMLParserLatestPackage;
import com.alnorel.emran.alnorel.utility.FontsTypeFaceUtility;
import com.alnorel.emran.alnorel.utility.NetworkUtility;
import com.alnorel.emran.alnorel.utility.SnackUtility;

import java.util.ArrayList;

public class SplashActivity extends AppCompatActivity {
    private final String TAG = "splashActivity";
    /**
     * These are the request keys for the distro feed; their count matches the two empty strings
     * passed as values.
     */
    public static final String[] INSERT_PARAM_KEY = new String[]{
            "title",
            "message"
    };
    private Context  mContext;
    private Activity mActivity;
    // to set your splash waiting time
    private int splashTime = 3000;
    private RelativeLayout rlvLoutProgress;
    private TextView tvProgressTxt;

    /**
     * Each holds the latest parsed list of its feed; the parser's list replaces it in the callback
     * and may be null.
     */
    private ArrayList<LinuxDistroDataModel> linuxLetestDistroList = new ArrayList<>();
    private ArrayList<LatestPackageDataModel> latestPackageDataModels = new ArrayList<>();
    private ArrayList<LatestHeadlineDataModel> latestHeadlineDataModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        initVars();
        initialView();
        FbLogger.getInstence(mContext).logUseActivityEvent(mActivity.getLocalClassName());
        // initialView must run before loadData, because the snackbar and progress calls in the
        // loaders use rlvLoutProgress and tvProgressTxt.
        loadData();
        // This runs in onCreate without waiting for the feeds to load.
        trackFirstTime();
    }
    /**
     * Set windows full screen.
     */
    private void setFullScreen() {
        try {
            // A failure to set the flag is only logged, and the splash continues in a normal
            // window.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            Log.d("test", "Ex: No full screen: " + e.toString());
        }
    }

    /**
     * Initial all variable in this class
     */
    private void initVars(){
        mContext = this;
        mActivity = this;
        CustomGoogleAnalytics.getInstance(this).setAction(mActivity.getLocalClassName());
    }

    private void initialView(){
        setContentView(R.layout.activity_splash);
        rlvLoutProgress = (RelativeLayout) findViewById(R.id.rlProgress);
        tvProgressTxt = (TextView) findViewById(R.id.txtVwProgress);
        TextView tvSplashTitle = (TextView) findViewById(R.id.txtVwTitle);
        tvSplashTitle.setTypeface(FontsTypeFaceUtility.getCinzelDecorativeRegularFontTypeFace(mContext));
    }

    private void loadData() {
        loadLatestDistro();
    }


    //--------- distro
    private void loadLatestDistro() {
        // Offline, nothing is fetched: a snackbar is shown, cached rows stay as they are, and the
        // timer still moves on to the main screen.
        if (!NetworkUtility.isNetworkAvailable(mContext)) {
            SnackUtility.getInstance().showSnackBarTheme(mContext, rlvLoutProgress,
                    mContext.getString(R.string.noInternet), mContext.getString(R.string.ok));
            SnackUtility.getInstance().setSnackListener(new SnackUtility.SnackListener() {
                @Override
                public void onSnackClickListener(View view) {
                    Log.d("response", "onSnackClickListener: " );
                }
            });
            splashTimer();
            return;
        }

        // On the success path the overlay stays visible until the activity finishes; only an error
        // response hides it.
        showProgress(mContext.getString(R.string.pleaseWait));
        String[] values = new String[]{
                "",
                ""
        };
        VolleyController mVolleyController = new VolleyController(mContext);
        mVolleyController.setServerIngo("https://distrowatch.com/news/dw.xml", Request.Method.POST);
        mVolleyController.sendValueByVolley(INSERT_PARAM_KEY, values);
        mVolleyController.getServerResponse(new VolleyController.OnResponseListener() {
            @Override
            public void onResponse(String serverResponse) {
                Log.d("response", "serverResponse: " + serverResponse);
                XMLParserLatestDistro rssfeedparser = new XMLParserLatestDistro(serverResponse);
                // Parse exceptions are caught and only logged; loadLatestPackage below runs either
                // way.
                try {
                    rssfeedparser.getDataArrayList(new XMLParserLatestDistro.ParsComplete() {
                        @Override
                        public void onCompleteListener(ArrayList<LinuxDistroDataModel> linuxDistroDataModels) {
                            // A null or empty list skips the block, leaving the linux_distro table
                            // as it was.
                            linuxLetestDistroList = linuxDistroDataModels;
                            if (linuxLetestDistroList != null && linuxLetestDistroList.size() > 0) {
                                // ---- insert into local database----
                                DbController dbData = new DbController(mContext);
                                if (linuxLetestDistroList.size() > 0) {
                                    // Old rows are removed before inserting, so the table holds
                                    // only the newest feed.
                                    dbData.deleteTbls("linux_distro");
                                }
                                for (int i = 0; i < linuxLetestDistroList.size(); i++) {
                                    LinuxDistroDataModel linuxDistroDataModel = linuxLetestDistroList.get(i);
                                    // Ids are 1-based positions in feed order: the first item gets
                                    // "1" and the third gets "3".
                                    linuxDistroDataModel.setmId(""+(i+1));
                                    String keyName = linuxDistroDataModel.getKeyName();
                                    // Items without a key name keep whatever icon and screenshot
                                    // URLs the parser gave them.
                                    if (keyName != null && !keyName.isEmpty()) {
                                        linuxDistroDataModel.setmIconUrl("https://distrowatch.com/images/yvzhuwbpy/"+keyName+".png");

                                        // The field holds two URLs joined by a comma, small image
                                        // first; key x gives
                                        // .../slinks/x-small.png,.../slinks/x.png.
                                        linuxDistroDataModel.setmScreenshotUrl("https://distrowatch.com/images/slinks/"+keyName
                                                +"-small.png"+","
                                                +"https://distrowatch.com/images/slinks/"+keyName +".png");
                                    }
                                    dbData.insertLinuxDistroData(linuxDistroDataModel);
                                    Log.d("LinuxDistro: ", linuxDistroDataModel.toString());
                                }
                                // The database is closed after the batch, so dbData is not used
                                // again.
                                dbData.closeDB();
                                Log.d("LinuxDistro: ", linuxLetestDistroList.size() + "");
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            // A parse error is only logged, and the chain still goes on to
                            // loadLatestPackage.
                            Log.d("LinuxDistro: ", "error: "+ errorMessage);
                        }
                    });
                    rssfeedparser.execute();
                    Log.i("LinuxDistro", "RSS parsed correctly!");
                } catch (Exception e) {
                    Log.d("LinuxDistro: ", "exception: " + e);
                }
                // This is called after execute returns, without waiting for onCompleteListener,
                // and also after a caught exception.
                loadLatestPackage();
            }

            @Override
            public void onErrorResponse(String error) {
                // A failed distro request skips the package and headline feeds entirely and heads
                // to the main screen with whatever is cached.
                Log.d("LinuxDistro: ", "onErrorResponse: " + error);
                hideProgress(); // Hide progress
                splashTimer();
            }
        });
    }
    //--------- distro end

    //--------- Latest package
    private void loadLatestPackage() {
        // The network is checked again at each step; being offline here ends the chain the same
        // way as in loadLatestDistro.
        if (!NetworkUtility.isNetworkAvailable(mContext)) {
            SnackUtility.getInstance().showSnackBarTheme(mContext, rlvLoutProgress,
                    mContext.getString(R.string.noInternet), mContext.getString(R.string.ok));
            SnackUtility.getInstance().setSnackListener(new SnackUtility.SnackListener() {
                @Override
                public void onSnackClickListener(View view) {
                }
            });
            splashTimer();
            return;
        }
        showProgress(mContext.getString(R.string.pleaseWait));
        String[] values = new String[]{
                "",
                ""
        };
        VolleyController mVolleyController = new VolleyController(mContext);
        mVolleyController.setServerIngo("https://distrowatch.com/news/dwp.xml", Request.Method.POST);
        mVolleyController.sendValueByVolley(ApiInfo.LATEST_PACKAGE_RSS_TAGS, values);
        mVolleyController.getServerResponse(new VolleyController.OnResponseListener() {
            @Override
            public void onResponse(String serverResponse) {
                Log.d("response", "serverResponse: " + serverResponse);
                XMLParserLatestPackage rssfeedparser = new XMLParserLatestPackage(serverResponse);
                try {
                    rssfeedparser.getDataArrayList( new XMLParserLatestPackage.ParsComplete() {

                        @Override
                        public void onCompleteListener(ArrayList<LatestPackageDataModel> pkgList) {
                            latestPackageDataModels = pkgList;
                            if (latestPackageDataModels != null && latestPackageDataModels.size() > 0) {
                                // ---- insert into local database----
                                DbController dbData = new DbController(mContext);
                                if (latestPackageDataModels.size() > 0) {
                                    // Cached packages are replaced only when the feed returned
                                    // items.
                                    dbData.deleteTbls("latest_package");
                                }
                                for (int i = 0; i < latestPackageDataModels.size(); i++) {
                                    LatestPackageDataModel latestPackageDataModel = latestPackageDataModels.get(i);
                                    dbData.insertLatestPackageData(latestPackageDataModel);
                                    Log.d("LatestPackage: ", latestPackageDataModel.toString());
                                }
                                dbData.closeDB();
                                Log.d("LatestPackage: ", latestPackageDataModels.size() + "");
                            }
                            // Headlines are fetched after every package parse, also an empty or
                            // failed one, whose items read so far arrive here before onError.
                            loadLatestHeadlinesRSS();
                        }

                        @Override
                        public void onError(String errorMessage) {
                            Log.d("LinuxDistro: ", "error: "+ errorMessage);
                        }
                    });
                    rssfeedparser.execute();
                    Log.i("LinuxDistro", "RSS parsed correctly!");
                } catch (Exception e) {
                    Log.d("LinuxDistro: ", "exception: " + e);
                    // A parse exception ends the chain here: the headlines are never requested and
                    // the timer starts.
                    splashTimer();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // A failed package request also skips the headline feed.
                hideProgress(); // Hide progress
                splashTimer();
            }
        });
    }
    //--------- Latest package end

    //--------- Latest headlines RSS
    private void loadLatestHeadlinesRSS() {
        if (!NetworkUtility.isNetworkAvailable(mContext)) {
            SnackUtility.getInstance().showSnackBarTheme(mContext, rlvLoutProgress,
                    mContext.getString(R.string.noInternet), mContext.getString(R.string.ok));
            SnackUtility.getInstance().setSnackListener(new SnackUtility.SnackListener() {
                @Override
                public void onSnackClickListener(View view) {
                }
            });
            splashTimer();
            return;
        }
        showProgress(mContext.getString(R.string.pleaseWait));
        String[] values = new String[]{
                "",
                ""
        };
        VolleyController mVolleyController = new VolleyController(mContext);
        mVolleyController.setServerIngo("https://distrowatch.com/news/news-headlines.xml", Request.Method.POST);
        mVolleyController.sendValueByVolley(ApiInfo.LATEST_HEADLINE_RSS_TAGS, values);
        mVolleyController.getServerResponse(new VolleyController.OnResponseListener() {
            @Override
            public void onResponse(String serverResponse) {
                Log.d("response", "serverResponse: " + serverResponse);
                XMLParserLatestHeadline rssfeedparser = new XMLParserLatestHeadline(serverResponse);
                try {
                    rssfeedparser.getDataArrayList(new XMLParserLatestHeadline.ParsComplete() {
                        @Override
                        public void onCompleteListener(ArrayList<LatestHeadlineDataModel> headlineDataModels) {
                            latestHeadlineDataModels = headlineDataModels;
                            if (latestHeadlineDataModels != null && latestHeadlineDataModels.size() > 0) {
                                // ---- insert into local database----
                                DbController dbData = new DbController(mContext);
                                if (latestHeadlineDataModels.size() > 0) {
                                    // Cached headlines are replaced only when the feed returned
                                    // items.
                                    dbData.deleteTbls("latest_headline");
                                }
                                for (int i = 0; i < latestHeadlineDataModels.size(); i++) {
                                    LatestHeadlineDataModel headlineDataModel = latestHeadlineDataModels.get(i);
                                    String pubDate = headlineDataModel.getPubDate();
                                    // Keeps only the first 16 characters of the publication date;
                                    // a missing or shorter one is stored as it is.
                                    String shortDate = pubDate != null && pubDate.length() > 16 ? pubDate.substring(0 , 16) : pubDate;
                                    headlineDataModel.setmPubDate(shortDate);

                                    dbData.insertLatestHeadlineData(headlineDataModel);
                                    Log.d("LatestHeadline: ", headlineDataModel.toString());
                                }
                                dbData.closeDB();
                                Log.d("LatestHeadline: ", latestHeadlineDataModels.size() + "");
                            }
                            // The timer starts after every headline parse, also an empty or
                            // failed one.
                            splashTimer();
                        }

                        @Override
                        public void onError(String errorMessage) {
                            Log.d("LinuxDistro: ", "error: "+ errorMessage);
                        }
                    });
                    rssfeedparser.execute();
                    Log.i("LinuxDistro", "RSS parsed correctly!");
                } catch (Exception e) {
                    Log.d("LinuxDistro: ", "exception: " + e);
                    splashTimer();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // Every error path in this method ends at splashTimer, so the splash always moves
                // on.
                hideProgress(); // Hide progress
                splashTimer();
            }
        });
    }
    //--------- Latest headlines RSS end

    // run a timer and then start LatestDistroActivity after splashTime millisecond
    private void splashTimer() {
        // new Handler() binds to the looper of the thread that calls splashTimer, and the delay
        // counts from this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent mainIntent = new Intent(SplashActivity.this, LatestDistroActivity.class);
                SplashActivity.this.startActivity(mainIntent);
                // finish takes the splash off the back stack, so Back from LatestDistroActivity
                // does not return here.
                SplashActivity.this.finish();

            }
        }, splashTime);// Delay in millisecond sec.
    }


    public void showProgress(String text) {
        // The null checks let these calls run even when the views were not found in the layout.
        if (rlvLoutProgress != null) {
            rlvLoutProgress.setVisibility(View.VISIBLE);
        }
        if (tvProgressTxt != null) {
            tvProgressTxt.setText(text);
        }
    }

    public void hideProgress() {
        if (rlvLoutProgress != null) {
            rlvLoutProgress.setVisibility(View.GONE);
        }
        if (tvProgressTxt != null) {
            // The text is cleared along with hiding the overlay, so a later showProgress starts
            // from an empty label.
            tvProgressTxt.setText("");
        }
    }

    private void trackFirstTime() {
        // The default is true, so a device with no stored value counts as a first launch.
        boolean isFirstTime = AppPreference.getInstance(mContext).getBoolean("isFirstTime", true);
        if (isFirstTime) {
            CustomGoogleAnalytics cga = CustomGoogleAnalytics.getInstance(mActivity);
            // Device details from getAllInfo are sent under the TRACK_DEVICE category.
            cga.setCategoryAction("TRACK_DEVICE", cga.getAllInfo());
            // Storing false keeps later launches from reporting again, as long as the preference
            // persists.
            AppPreference.getInstance(mContext).setBoolean("isFirstTime", false);
        }
    }



}
