package com.alnorel.emran.alnorel.activitys;

import android.app.ProgressDialog;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alnorel.emran.alnorel.R;

/**
 * Base of the app's screens. Each layout holds a Toolbar with the id toolbar, which
 * initCommonView sets as the action bar. showProgress and hideProgress show and close a progress
 * dialog, and both may be called at any time.
 */
public class ToolBarActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    private ProgressDialog mProgressDialog;

    public Toolbar getToolbar() {
        if (mToolbar == null) {
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
        }
        return mToolbar;
    }

    public void initCommonView() {
        setSupportActionBar(getToolbar());
    }

    /**
     * Shows the up arrow in the action bar; tapping it goes back.
     */
    public void enableBackButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showProgress(String text) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(text);
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    /**
     * A dialog still showing when the screen closes is closed with it, so a later hideProgress
     * finds nothing to close.
     */
    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }

    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
