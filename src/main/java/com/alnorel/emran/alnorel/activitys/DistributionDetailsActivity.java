/*
 * Shows details for one distribution chosen on another screen. The intent supplies a title and a
 * key, and the key is normalised and then used to load a logo and to fetch the distribution's web
 * page through VolleyController. The raw response goes to the LoadWebContent background task,
 * which pulls two HTML sections out by class name and rebuilds them into one string in its webData
 * field. On success the card is revealed and that string is rendered in the WebView, while the
 * floating button opens the same page in an external browser.
 */
package com.alnorel.emran.alnorel.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Glide;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.android.volley.Request;
import com.alnorel.emran.alnorel.R;
import com.alnorel.emran.alnorel.analytic.CustomGoogleAnalytics;
import com.alnorel.emran.alnorel.analytic.FbLogger;
import com.alnorel.emran.alnorel.networkoperation.VolleyController;
import com.alnorel.emran.alnorel.parser.ApiInfo;
import com.alnorel.emran.alnorel.utility.NetworkUtility;
import com.alnorel.emran.alnorel.utility.SnackUtility;
import com.alnorel.emran.alnorel.utility.WebSourcePaeser;
import com.alnorel.emran.alnorel.utility.WebViewClientUtility;

import java.util.ArrayList;

public class DistributionDetailsActivity extends ToolBarActivity {

    private final String TAG = "LatestDistroActivity";

    /**
     * mDistroKeyName is the key built from the intent extra; it feeds the logo path, the fetched
     * page URL and the browser link.
     */
    private String mToolBarText, mainMenuId, mDistroKeyName;
    private Context mContext;
    private Activity mActivity;
    private WebView webView;
    private CardView cardView;
    private NumberProgressBar pBarWebView;
    private LinearLayout llProgress;

    private ImageView imgVw;

    private AppBarLayout appbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private FloatingActionButton faBtnWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Later steps, including the logger call below, read mContext and mActivity, which
        // initialValue assigns, so it has to run first.
        initialValue();
        initialView();
        setToolbar();
        FbLogger.getInstence(mContext).logUseActivityEvent(mActivity.getLocalClassName());
        initialListener();
        loadData();

    }

    /*** Initial some Object refrence ***/
    private void initialValue() {
        mContext = this;
        mActivity = this;

        try {
            mToolBarText = getIntent().getStringExtra("toolBarTitle");
            mDistroKeyName = getIntent().getStringExtra("distroKeyName");
            // Spaces are removed because the key goes straight into URLs; for example an extra of
            // " Linux Mint " becomes "LinuxMint" after trim and replace.
            if (mDistroKeyName != null) {
                mDistroKeyName = mDistroKeyName.trim();
                mDistroKeyName = mDistroKeyName.replace(" ", "");
            }
            Log.d(TAG, "mToolBarText= " + mToolBarText + ", mDistroKeyName: " + mDistroKeyName);
        } catch (Exception e) {
            Log.d(TAG, "ExceptionRingtone: " + e.toString());
            mToolBarText = mContext.getString(R.string.app_name);
        }

        CustomGoogleAnalytics.getInstance(mActivity).setAction(mActivity.getLocalClassName());
    }

    /*** Initial xml object refrence ***/
    private void initialView() {
        setContentView(R.layout.activity_distro_details2);
        imgVw = (ImageView) findViewById(R.id.imgVw);

        appbar = (AppBarLayout) findViewById(R.id.appBar);
        faBtnWeb = (FloatingActionButton) findViewById(R.id.faBtnWeb);

        cardView = (CardView) findViewById(R.id.cardView);
        // The card stays hidden until LoadWebContent reports success in onPostExecute.
        cardView.setVisibility(View.GONE);

        llProgress = (LinearLayout) findViewById(R.id.llProgress);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbar);

        collapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.transperent));
        collapsingToolbar.setCollapsedTitleTextColor(Color.rgb(255, 255, 255));

    }

    private void setToolbar() {

        initCommonView();
        enableBackButton();

        // A missing or empty title extra leaves the current title untouched.
        if (mToolBarText != null && mToolBarText.length() > 0) {
            setTitle(mToolBarText);
        }
    }

    /**
     * Initial class listener
     **/
    private void initialListener() {

        // Returning false tells the framework the app bar does not take part in drag events.
        appbar.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                return false;
            }
        });


        VectorDrawableCompat drawableCompat = VectorDrawableCompat.create(mContext.getResources(), R.drawable.ic_earth, mContext.getTheme());
        faBtnWeb.setImageDrawable(drawableCompat);

        faBtnWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a key no URL can be built, so the click is ignored; otherwise an
                // ACTION_VIEW intent lets the system pick an app to open the page.
                if (mDistroKeyName != null) {
                    String distroUrl = "https://distrowatch.com/table.php?distribution=" + mDistroKeyName;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(distroUrl));
                    startActivity(intent);
                }
            }
        });

    }

    private void loadData() {

        try {
            // One vector drawable serves both as placeholder while the logo downloads and as
            // fallback when the request fails, for example for a key with no matching image.
            VectorDrawableCompat drawableCompat = VectorDrawableCompat.create(mContext.getResources(), R.drawable.ic_linux, mContext.getTheme());
            Glide.with(mContext)
                    .load("https://distrowatch.com/images/slinks/" + mDistroKeyName + "-small.png")
                    .placeholder(drawableCompat)
                    .error(drawableCompat)
                    .crossFade()
                    .into(imgVw);

            // The page is only fetched when a title extra arrived; any exception in this block,
            // including from the image request, is swallowed and the card simply stays hidden.
            if (mToolBarText != null) {
                setTitle(mToolBarText);
                loadWebContent(mDistroKeyName);
            }
        } catch (Exception e) {

        }
    }

    /*** Load web data ***/
    private void loadWebContent(String distroKey) {
        // Offline, no request is made and only a snackbar appears; progress is never started on
        // this path, so nothing needs hiding.
        if (NetworkUtility.isNetworkAvailable(mContext)) {
            //Loading
            showProgress(mContext.getString(R.string.pleaseWait));

            String[] volleyRequestValues = {"", ""};
            String serverUrl = "https://distrowatch.com/table.php?distribution=" + distroKey;
            VolleyController volleyController = new VolleyController(mContext);
            // The page is requested with POST, and the result arrives through the listener
            // registered below.
            volleyController.setServerIngo(serverUrl, Request.Method.POST);// Get server response
            volleyController.sendValueByVolley(ApiInfo.LATEST_PACKAGE_RSS_TAGS, volleyRequestValues);
            volleyController.getServerResponse(new VolleyController.OnResponseListener() {
                @Override
                public void onResponse(String serverResponse) {
                    Log.d("response", "serverResponse: " + serverResponse);
                    // Progress was shown before the request, so both the null path here and the
                    // error path must hide it; a real response is parsed off the UI thread
                    // instead.
                    if (serverResponse == null) {
                        hideProgress();
                        return;
                    }
                    new LoadWebContent().execute(serverResponse);
                }

                @Override
                public void onErrorResponse(String errorRespoine) {
                    hideProgress();
                }
            });


        } else {
            SnackUtility.getInstance().showSnackBarTheme(mContext, imgVw,
                    mContext.getString(R.string.noInternet),
                    mContext.getString(R.string.ok));

            SnackUtility.getInstance().setSnackListener(new SnackUtility.SnackListener() {
                @Override
                public void onSnackClickListener(View v) {

                }
            });
        }
    }

    /**
     * Load web content
     **/
    private void loadWebView(String webdata, boolean isUrl) {
        // Null or empty HTML leaves the WebView untouched, and the views are only looked up once
        // there is content to show.
        if (webdata != null && !webdata.isEmpty()) {

            webView = (WebView) findViewById(R.id.webView);
            pBarWebView = (NumberProgressBar) findViewById(R.id.pBarWebView);

            // The bar's range is set to 0–100 before it is handed to WebViewClientUtility.
            pBarWebView.setMax(100);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setWebViewClient(new WebViewClientUtility(mContext, pBarWebView));
            webView.setWebChromeClient(new WebChromeClient());

            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.getSettings().setBuiltInZoomControls(true);

            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // return true means touch event on web view stop...//
                    return (true);
                }
            });


            if (isUrl) {
                webView.loadUrl(webdata);
            } else {
                // With an empty base URL, relative links have nothing to resolve against, which is
                // why doInBackground rewrote the image paths to absolute ones.
                webView.loadDataWithBaseURL("", webdata, "text/html", "UTF-8", "");
            }


        }
    }

    private class LoadWebContent extends AsyncTask<String, Integer, Boolean> {

        /**
         * doInBackground writes webData on a worker thread and onPostExecute reads it on the UI
         * thread; AsyncTask runs the two in that order, so no locking is used.
         */
        private String webData;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // isLoaded turns true once any fragment is appended; the rebuild step below sets it
            // again, and an exception there resets it to false.
            boolean isLoaded = false;
            try {

                //Parsing web content
                WebSourcePaeser webSourcePaeser = new WebSourcePaeser();

                ArrayList<String[]> data = webSourcePaeser.webSourceToHTMLByClassName(params[0], ApiInfo.LATEST_DISTRO_DETAILS_WEB_CLASS_NAME);
                // Fragments from every matched element are joined in order after a leading break.
                webData = "</br>";

                for (int i = 0; i < data.size(); i++) {
                    String[] dataArray = data.get(i);
                    for (int j = 0; j < dataArray.length; j++) {
                        webData += dataArray[j];
                        isLoaded = true;
                    }
                }

                // From the info section only the element at index 28 is used
                ArrayList<String[]> infoData = webSourcePaeser.webSourceToHTMLByClassName(params[0], ApiInfo.LATEST_DISTRO_DETAILS_WEB_CLASS_NAME_INFO);

                for (int i = 0; i < infoData.size(); i++) {
                    String[] dataArray = infoData.get(i);
                    for (int j = 0; j < dataArray.length; j++) {
                        if (j == 28) {
                            webData += dataArray[j];
                            isLoaded = true;
                            break;
                        }
                    }
                }

                try {
                    //make relative image paths absolute
                    webData = webData.replace("images/yvzhuwbpy/", "http://distrowatch.com/images/yvzhuwbpy/");

                    //line break
                    String responceLine[] = webData.split(System.getProperty("line.separator"));

                    Log.d("responceLine", " " + responceLine.length);

                    // split never returns null, so this test always passes and webData restarts as
                    // a single break before the lines are added back.
                    if (responceLine != null || responceLine.length > 0) {
                        webData = "<br/>";
                    }

                    for (int k = 0; k < responceLine.length; k++) {
                        if (k == 0) {
                            String title = webSourcePaeser.getStringByTag(responceLine[k], "h1");
                            title = "<h1>" + title + "</h1>";
                            Log.d("responceLine", k + "\t" + title + "\n");
                            webData += title;
                        } else {
                            webData += responceLine[k];
                            Log.d("responceLine", k + "\t" + responceLine[k]);
                        }
                    }
                    // Success here depends on the rebuild finishing without an exception, not on
                    // how many fragments were found.
                    isLoaded = true;

                } catch (Exception e) {
                    Log.d(TAG, "error: " + e.getMessage());
                    CustomGoogleAnalytics.getInstance(mActivity).trackError(mActivity.getLocalClassName() + ":" + e.getMessage());
                    isLoaded = false;
                }

                Log.d(TAG, "dataSize" + data.size());

            } catch (Exception e) {
                Log.d(TAG, "error2: " + e.getMessage());
                CustomGoogleAnalytics.getInstance(mActivity).trackError(mActivity.getLocalClassName() + ":" + e.getMessage());
            }


            return isLoaded;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            Log.d(TAG, "onProgressUpdate: " + values);
        }

        @Override
        protected void onPostExecute(Boolean result) {

            // This runs on the UI thread, so views can be changed here; progress is hidden for
            // both outcomes.
            hideProgress();
            if (result) {
                llProgress.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                // false makes loadWebView treat webData as HTML markup rather than as a URL.
                loadWebView(webData, false);
            } else
                SnackUtility.getInstance().showSnackBarTheme(mContext, imgVw, mContext.getString(R.string.sorryContentNotLoading), mContext.getString(R.string.ok));


        }
    }


}
