package com.alnorel.emran.alnorel.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daimajia.numberprogressbar.NumberProgressBar;

/**
 * Shows a page's loading on the given bar: it starts at 0 and is hidden at 100 when the page has
 * finished.
 */
public class WebViewClientUtility extends WebViewClient {

    private NumberProgressBar mProgressBar;

    public WebViewClientUtility(Context context, NumberProgressBar progressBar) {
        mProgressBar = progressBar;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(0);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mProgressBar.setProgress(100);
        mProgressBar.setVisibility(View.GONE);
    }
}
