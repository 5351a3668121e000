/*
 * Shows a details screen for one Linux distribution whose key name and title arrive as intent
 * extras. onCreate runs a fixed chain: it reads the extras, builds the views, sets up the toolbar
 * and listeners, then loadData looks up the stored record for the key. If a record is found, its
 * key name drives a network request for the distribution's web page. LoadWebContent pulls selected
 * HTML fragments from the response on a background thread and rebuilds them into one HTML string.
 * onPostExecute then shows the card and renders that string in a read-only WebView.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.android.volley.Request;
import com.alnorel.emran.alnorel.R;
import com.alnorel.emran.alnorel.analytic.CustomGoogleAnalytics;
import com.alnorel.emran.alnorel.analytic.FbLogger;
import com.alnorel.emran.alnorel.appdata.sqlite.DbController;
import com.alnorel.emran.alnorel.appdata.sqlite.LinuxDistroDataModel;
import com.alnorel.emran.alnorel.gad.AdMobReward;
import com.alnorel.emran.alnorel.networkoperation.VolleyController;
import com.alnorel.emran.alnorel.parser.ApiInfo;
import com.alnorel.emran.alnorel.utility.FontsTypeFaceUtility;
import com.alnorel.emran.alnorel.utility.NetworkUtility;
import com.alnorel.emran.alnorel.utility.SnackUtility;
import com.alnorel.emran.alnorel.utility.TextUtility;
import com.alnorel.emran.alnorel.utility.WebSourcePaeser;
import com.alnorel.emran.alnorel.utility.WebViewClientUtility;

import java.util.ArrayList;
import java.util.List;

public class DistroDetails2Activity extends ToolBarActivity {
    private final String TAG = "LatestDistroActivity";
    private Context mContext;
    private Activity mActivity;
    /**
     * mOSTitle and mToolBarText start with the same extra; mOSTitle feeds the title text view,
     * while mToolBarText feeds the toolbar, which loadData later retitles with the record's key
     * name.
     */
    private String mDistroKeyName, mToolBarText, mLogoUrl, mOSTitle, mainMenuId;
    private WebView webView;
    private ImageView imgVw, imgVwLogo;
    private TextView txtVwTitle, txtVwSubTitle;
    private CardView cardView;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appbar;
    private FloatingActionButton faBtnWeb;
    private NumberProgressBar pBarWebView;
    private AdMobReward adMobReward;
    private LinearLayout llProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialValue must run first because initialView builds AdMobReward from mActivity and
        // mContext, which are null until it has run.
        initialValue();
        initialView();
        setToolbar();
        FbLogger.getInstence(mContext).logUseActivityEvent(mActivity.getLocalClassName());

        initialListener();
        loadData();

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();

        adMobReward.showAd();
    }

    private void initialValue() {
        mContext = this;
        mActivity = this;

        try {
            // If this throws, the toolbar falls back to the app name while mOSTitle stays null, so
            // loadData leaves the title text view untouched.
            mOSTitle = mToolBarText = getIntent().getStringExtra("toolBarTitle");
            mDistroKeyName = getIntent().getStringExtra("distroKeyName");
            // The logo address is built by concatenation, so a missing extra yields a path ending
            // in "null.png" and the image load simply fails.
            mLogoUrl = "http://distrowatch.com/images/yvzhuwbpy/" + mDistroKeyName + ".png";

            Log.d(TAG, "mToolBarText= " + mToolBarText + ", mDistroKeyName: " + mDistroKeyName + ", mLogoUrl: " + mLogoUrl);
        } catch (Exception e) {
            Log.d(TAG, "ExceptionRingtone: " + e.toString());
            mToolBarText = mContext.getString(R.string.app_name);
        }

        CustomGoogleAnalytics.getInstance(mActivity).setAction(mActivity.getLocalClassName());
    }

    private void initialView() {
        setContentView(R.layout.activity_distro_details2);
        adMobReward = new AdMobReward(mActivity, mContext);
        imgVw = (ImageView) findViewById(R.id.imgVw);
        imgVwLogo = (ImageView) findViewById(R.id.imgVwLogo);
        txtVwTitle = (TextView) findViewById(R.id.txtVwTitle);
        txtVwSubTitle = (TextView) findViewById(R.id.txtVwSubTitle);
        appbar = (AppBarLayout) findViewById(R.id.appBar);
        faBtnWeb = (FloatingActionButton) findViewById(R.id.faBtnWeb);
        cardView = (CardView) findViewById(R.id.cardView);
        // The card stays hidden until LoadWebContent reports success, and llProgress stays visible
        // until then.
        cardView.setVisibility(View.GONE);
        llProgress = (LinearLayout) findViewById(R.id.llProgress);

        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbar);
        // The expanded title is made transparent so the toolbar title only appears, in white, once
        // the app bar collapses.
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.transperent));
        collapsingToolbar.setCollapsedTitleTextColor(Color.rgb(255, 255, 255));

    }

    private void setToolbar() {
        initCommonView();
        enableBackButton();
        if (mToolBarText != null && mToolBarText.length() > 0)
            setTitle(mToolBarText);
    }

    private void initialListener() {

        appbar.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View view, DragEvent dragEvent) {
                // Returning false declines every drag event on the app bar.
                return false;
            }
        });

        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(mContext.getResources(), R.drawable.ic_earth, mContext.getTheme());
        faBtnWeb.setImageDrawable(vectorDrawableCompat);
        faBtnWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no key name the button does nothing; otherwise it opens the distribution's
                // table page in an external browser.
                if (mDistroKeyName != null) {
                    String strUrl = "https://distrowatch.com/table.php?distribution=" + mDistroKeyName;
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse(strUrl));
                    startActivity(browserIntent);
                }
            }
        });


    }

    private void loadData() {

        // The extra may carry the literal text "null", so that value is rejected along with null
        // and empty strings.
        if (mOSTitle != null && !mOSTitle.isEmpty() && !mOSTitle.equalsIgnoreCase("null")) {
            txtVwTitle.setText(mOSTitle);
            txtVwTitle.setTypeface(FontsTypeFaceUtility.getCinzelDecorativeRegularFontTypeFace(mContext));
        }

        // Both callbacks return false, so Glide keeps its default handling and sets the loaded
        // image or its failure result on imgVwLogo itself.
        Glide.with(mContext).load(mLogoUrl).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable glideDrawable, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        }).crossFade().into(imgVwLogo);

        DbController dbController = new DbController(mContext);
        // Only the first matching row is used. The database is closed right away, since everything
        // needed is already in the returned list.
        ArrayList<LinuxDistroDataModel> dataList = dbController.getAllLinuxDistroData("key_name", mDistroKeyName);
        dbController.closeDB();
        if (dataList != null && dataList.size() > 0) {
            LinuxDistroDataModel linuxDistroDataModel = dataList.get(0);
            if (dataList != null && dataList.size() > 0) {
                Log.d(TAG, "linuxDistroDataModel: " + linuxDistroDataModel.toString());
                try {
                    VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(mContext.getResources(), R.drawable.ic_linux, mContext.getTheme());
                    List<String> screenshot = new TextUtility().stringSplitter(linuxDistroDataModel.getScreenshotUrl(), ",");
                    // Screenshots are stored comma separated. The first is loaded when there is
                    // one; otherwise imgVw keeps what the layout gives it.
                    if(screenshot!=null && screenshot.size()>0)
                        Glide.with(mContext).load(screenshot.get(0)).placeholder(vectorDrawableCompat).error(vectorDrawableCompat).crossFade().into(imgVw);

                    // The record's key name replaces the intent's title in the toolbar and becomes
                    // the query value for the page request; without it nothing is fetched.
                    if (linuxDistroDataModel.getKeyName() != null) {
                        setTitle(linuxDistroDataModel.getKeyName());
                        loadWebContent(linuxDistroDataModel.getKeyName());
                    }
                } catch (Exception ex) {
                    Log.d(TAG, "exception: " + ex.toString());
                }


            }
        }
    }

    private void loadWebContent(String value) {
        // The offline check comes before the progress view is shown, so the offline path never has
        // a progress view to hide.
        if (NetworkUtility.isNetworkAvailable(mContext)) {
            showProgress(mContext.getString(R.string.pleaseWait));
            String[] param = {"", ""};

            VolleyController volleyController = new VolleyController(mContext);
            volleyController.setServerIngo("https://distrowatch.com/table.php?distribution=" + value, Request.Method.POST);

            volleyController.sendValueByVolley(ApiInfo.LATEST_PACKAGE_RSS_TAGS, param);

            // A non-null response hands the raw HTML to the background task, which hides the
            // progress view in onPostExecute. A null response hides it here and shows a snack bar.
            // The error path records the error and hides progress without any message to the user.
            VolleyController.OnResponseListener onListener = new VolleyController.OnResponseListener() {
                @Override
                public void onResponse(String serverResponse) {
                    Log.d("response", "serverResponse: " + serverResponse);
                    if (serverResponse != null) {
                        new LoadWebContent().execute(serverResponse);

                    } else {
                        hideProgress();

                        SnackUtility.getInstance().showSnackBarTheme(mContext, imgVw, mContext.getString(R.string.sorryContentNotLoading), mContext.getString(R.string.ok));
                    }
                }

                @Override
                public void onErrorResponse(String error) {

                    CustomGoogleAnalytics.getInstance(mActivity).trackError("onErrorResponse:-" + mActivity.getLocalClassName() + ":" + error);
                    hideProgress();
                }
            };
            volleyController.getServerResponse(onListener);
        } else {
            SnackUtility.getInstance().showSnackBarTheme(mContext, imgVw, mContext.getString(R.string.noInternet), mContext.getString(R.string.ok));

            // The listener is empty, so tapping the snack bar action only dismisses it.
            SnackUtility.getInstance().setSnackListener(new SnackUtility.SnackListener() {
                @Override
                public void onSnackClickListener(View view) {
                }
            });

        }

    }

    private void loadWebView(String value, boolean isUrl) {
        if (value != null && !value.isEmpty()) {
            try {
                // The WebView and its progress bar are looked up on each call rather than in
                // initialView, because they are only needed once content is ready.
                webView = (WebView) findViewById(R.id.webView);
                pBarWebView = (NumberProgressBar) findViewById(R.id.pBarWebView);
                pBarWebView.setMax(100);
                // A transparent background lets the card behind show through.
                webView.setBackgroundColor(Color.TRANSPARENT);
                webView.setWebViewClient(new WebViewClientUtility(mContext, pBarWebView));
                webView.setWebChromeClient(new WebChromeClient());
                webView.getSettings().setDomStorageEnabled(true);

                webView.getSettings().setLoadsImagesAutomatically(true);
                // JavaScript is off, so the page is shown as static HTML.
                webView.getSettings().setJavaScriptEnabled(false);
                webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                webView.getSettings().setBuiltInZoomControls(true);

                webView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning true consumes every touch, so the WebView never receives taps
                        // or scroll gestures and its links and zoom controls cannot be used by
                        // touch.
                        return true;
                    }
                });

                if (isUrl) {
                    webView.loadUrl(value);
                } else {
                    // The base URL is empty, so relative paths in the HTML cannot resolve. This is
                    // why doInBackground rewrites the logo image paths to absolute addresses
                    // first.
                    webView.loadDataWithBaseURL("", value, "text/html", "UTF-8", "");

                }
            } catch (Exception ex) {
                CustomGoogleAnalytics.getInstance(mActivity).trackError("webViewSection:" + mActivity.getLocalClassName() + ":" + ex.getMessage());
                SnackUtility.getInstance().showSnackBarTheme(mContext, imgVw, mContext.getString(R.string.sorryContentNotLoading), mContext.getString(R.string.ok));
            }
        }
    }


    /**
     * Runs the HTML extraction off the main thread. webData is written in doInBackground and read
     * in onPostExecute, and AsyncTask makes that hand-off visible to the main thread.
     */
    private class LoadWebContent extends AsyncTask<String, Integer, Boolean> {

        private String webData;


        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean isLoadData = false;
            // hasContent records whether any fragment was appended, so that a failure later in the
            // outer block can still report success for partial content.
            boolean hasContent = false;
            try {
                WebSourcePaeser webSourcePaeser = new WebSourcePaeser();

                // Every string of every returned array from the main class is concatenated in
                // order after the leading break tag.
                ArrayList<String[]> webDataList = webSourcePaeser.webSourceToHTMLByClassName(params[0], ApiInfo.LATEST_DISTRO_DETAILS_WEB_CLASS_NAME);

                webData = "</br>";

                for (int i = 0; i < webDataList.size(); i++) {
                    String[] dataArray = webDataList.get(i);
                    for (int k = 0; k < dataArray.length; k++) {
                        webData = webData + dataArray[k];
                        hasContent = true;
                    }
                }


                ArrayList<String[]> webInfoDataList = webSourcePaeser.webSourceToHTMLByClassName(params[0], ApiInfo.LATEST_DISTRO_DETAILS_WEB_CLASS_NAME_INFO);

                for (int i = 0; i < webInfoDataList.size(); i++) {
                    String[] dataArray = webInfoDataList.get(i);
                    for (int k = 0; k < dataArray.length; k++) {
                        // Only index 28 of each info array is appended, and the loop stops there.
                        // An array with 28 or fewer entries adds nothing.
                        if (k == 28) {
                            webData = webData + dataArray[k];
                            hasContent = true;
                            break;
                        }
                    }
                }

                try {
                    // make relative logo paths absolute
                    webData = webData.replace("images/yvzhuwbpy/","http://distrowatch.com/images/yvzhuwbpy/");

                    // The text is split on the platform line separator, which is a newline on
                    // Android. If the text contains no newline, it stays one element, and only its
                    // h1 text survives the rebuild.
                    String[] responceLine = webData.split(System.getProperty("line.separator"));
                    Log.d("responceLine", " " + responceLine.length);

                    if (responceLine != null || responceLine.length > 0)
                        webData = "<br/>";

                    for (int j = 0; j < responceLine.length; j++) {
                        if (j == 0) {
                            String line = webSourcePaeser.getStringByTag(responceLine[j],"h1");
                            line = "<h1>"+line+"</h1>";
                            Log.d("responceLine", j + "\t" + line +"\n");
                            webData = webData + line ;
                        } else {
                            webData = webData + responceLine[j];
                            Log.d("responceLine", j + "\t" + responceLine[j]);
                        }
                    }
                    // Success is only set once the whole rebuild completes; a failure inside this
                    // inner try leaves the result false even if fragments were found.
                    isLoadData = true;

                } catch (Exception ex) {
                    Log.d(TAG, "error: " + ex.getMessage());
                    CustomGoogleAnalytics.getInstance(mActivity).trackError(mActivity.getLocalClassName() + ":" + ex.getMessage());
                }

                Log.d(TAG, "dataSize" + webDataList.size());

            } catch (Exception ex) {
                // An exception escaping the extraction reports success only if something was
                // appended, in which case onPostExecute renders whatever partial webData holds.
                isLoadData = hasContent;
                Log.d(TAG, "error2: " + ex.getMessage());
                CustomGoogleAnalytics.getInstance(mActivity).trackError(mActivity.getLocalClassName() + ":" + ex.getMessage());
            }

            return isLoadData;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            Log.d(TAG, "onProgressUpdate: " + values);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Progress is hidden on both outcomes; on failure the card stays hidden and only a
            // snack bar is shown.
            hideProgress();
            if (result) {
                llProgress.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                loadWebView(webData, false);
            } else
                SnackUtility.getInstance().showSnackBarTheme(mContext, imgVw, mContext.getString(R.string.sorryContentNotLoading), mContext.getString(R.string.ok));
        }
    }
}
