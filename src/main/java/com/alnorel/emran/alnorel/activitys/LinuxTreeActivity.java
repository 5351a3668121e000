/*
 * Shows a fixed Linux distribution timeline page inside a WebView, with a back button in the
 * toolbar. onCreate reads the title extras, sets the layout, sets up the toolbar and logs
 * analytics, then loadData checks connectivity. With no network, a snackbar appears over the card
 * view and nothing is loaded. Otherwise loadWebView configures the WebView and loads the page
 * address. loadWebView can also render a string of HTML instead of an address, chosen by its
 * boolean flag.
 */
package com.alnorel.emran.alnorel.activitys;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.android.volley.Request;
import com.alnorel.emran.alnorel.R;
import com.alnorel.emran.alnorel.analytic.CustomGoogleAnalytics;
import com.alnorel.emran.alnorel.analytic.FbLogger;
import com.alnorel.emran.alnorel.networkoperation.VolleyController;
import com.alnorel.emran.alnorel.parser.ApiInfo;
import com.alnorel.emran.alnorel.utility.NetworkUtility;
import com.alnorel.emran.alnorel.utility.SnackUtility;
import com.alnorel.emran.alnorel.utility.WebViewClientUtility;

public class LinuxTreeActivity extends ToolBarActivity {

    private final String TAG = "LatestDistroActivity";
    /**
     * Assigned only inside loadWebView, so it stays null until a non-empty URL has been passed
     * there.
     */
    private WebView webView;
    private Activity mActivity;
    /**
     * Read from the intent extras and only logged in the shown flow.
     */
    private String mDistroKeyName;
    private Context mContext;
    private LinearLayout llProgress;
    private NumberProgressBar pBarWebView;
    private String mToolBarText;
    private String mainMenuId;
    private CardView cardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialValue runs first because it sets mContext and mActivity, which the logging and
        // loading steps dereference.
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
            // getStringExtra gives null for an absent extra, which leaves the toolbar title
            // untouched; the app-name fallback is used only when reading the intent throws.
            mToolBarText = getIntent().getStringExtra("toolBarTitle");
            mDistroKeyName = getIntent().getStringExtra("distroKeyName");
            Log.d(TAG, "mToolBarText= " + mToolBarText + ", mDistroKeyName: " + mDistroKeyName);
        } catch (Exception e) {
            Log.d(TAG, "ExceptionRingtone: " + e.toString());
            mToolBarText = mContext.getString(R.string.app_name);
        }

        CustomGoogleAnalytics.getInstance(mActivity)
                .setAction(mActivity.getLocalClassName());
    }

    private void initialView() {
        setContentView(R.layout.activity_linux_tree);
        cardView = findViewById(R.id.cardView);
        llProgress = findViewById(R.id.llProgress);
    }

    private void setToolbar() {
        initCommonView();
        // Unlike the list screens, this screen also enables the toolbar back button.
        enableBackButton();
        if (mToolBarText != null && mToolBarText.length() > 0) {
            setTitle(mToolBarText);
        }
    }

    private void initialListener() {
    }

    private void loadData() {
        // With no network, the snackbar is anchored to cardView because the WebView has not been
        // looked up yet at this point.
        if (!NetworkUtility.isNetworkAvailable(mContext)) {
            SnackUtility.getInstance().showSnackBarTheme(mContext,
                    cardView,
                    mContext.getString(R.string.noInternet),
                    mContext.getString(R.string.ok));

            SnackUtility.getInstance().setSnackListener(new SnackUtility.SnackListener() {
                @Override
                public void onSnackClickListener(View view) {

                }
            });
        }else {
            // The fixed page address is passed with isFirstCall true, so loadWebView treats it as
            // a URL to navigate to.
            String url = "https://en.wikipedia.org/wiki/List_of_Linux_distributions#/media/File:Linux_Distribution_Timeline.svg";
            loadWebView(url,true);
        }

    }

    private void loadWebContent(String mDistroKeyName) {
        if (!NetworkUtility.isNetworkAvailable(mContext)) {
            SnackUtility.getInstance().showSnackBarTheme(mContext,
                    webView,
                    mContext.getString(R.string.noInternet),
                    mContext.getString(R.string.ok));

            SnackUtility.getInstance().setSnackListener(new SnackUtility.SnackListener() {
                @Override
                public void onSnackClickListener(View view) {

                }
            });
        }else {
            String url = "https://en.wikipedia.org/wiki/List_of_Linux_distributions#/media/File:Linux_Distribution_Timeline.svg";
            showProgress(mContext.getString(R.string.pleaseWait));
            String[] params = {"", ""};

            VolleyController volleyController = new VolleyController(mContext);
            volleyController.setServerIngo(url, Request.Method.POST);
            volleyController.sendValueByVolley(ApiInfo.LATEST_PACKAGE_RSS_TAGS,
                    params);
            volleyController.getServerResponse(new VolleyController.OnResponseListener() {
                @Override
                public void onResponse(String response) {
                    Log.d("LinuxTreeSVG", response);
                    loadWebView(response,false);
                    hideProgress();
                }

                @Override
                public void onErrorResponse(String response) {
                    hideProgress();
                }
            });
        }
    }

    private void loadWebView(String url, boolean isFirstCall) {
        // A null or empty string does nothing: no view is looked up and the webView field keeps
        // its previous value.
        if (url != null && !url.isEmpty()) {
            // Both views are looked up again and fully reconfigured on every call.
            webView = (WebView) findViewById(R.id.webView);
            pBarWebView  = (NumberProgressBar) findViewById(R.id.pBarWebView);
            // The progress bar is given a maximum of 100 and then handed to WebViewClientUtility
            // along with the context.
            pBarWebView.setMax(100);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setWebViewClient(new WebViewClientUtility(mContext,pBarWebView));
            webView.setWebChromeClient(new WebChromeClient());
            // DOM storage, automatic image loading and JavaScript are switched on so script-driven
            // pages can render.
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.getSettings().setBuiltInZoomControls(true);
            // Returning true consumes every touch before the WebView handles it, so the page
            // cannot be scrolled or zoomed by touch.
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            // true navigates to the string as an address; false renders the string itself as
            // text/html in UTF-8 with an empty base URL.
            if (isFirstCall){
                webView.loadUrl(url);
            } else {
                webView.loadDataWithBaseURL("", url, "text/html", "UTF-8", "");
            }

        }
    }
}
