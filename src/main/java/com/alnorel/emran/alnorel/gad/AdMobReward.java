/*
 * Wraps the rewarded video ad instance from MobileAds. The constructor fetches the instance for
 * the given context, registers this object as its listener, and starts loading an ad with the unit
 * id from string resources. showAd then plays the video only if loading has finished and otherwise
 * does nothing. Of the listener callbacks, only the loaded one acts, and it records a flag.
 */
package com.alnorel.emran.alnorel.gad;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.alnorel.emran.alnorel.R;

public class AdMobReward implements RewardedVideoAdListener {
    /**
     * Set true by the loaded callback and never cleared here. showAd checks the SDK's own isLoaded
     * rather than this flag.
     */
    private boolean isVideoAdLoaded;

    private RewardedVideoAd mRewardedVideoAd;
    private Activity mActivity;
    private Context mContext;


    public AdMobReward(Activity mActivity, Context mContext) {
        this.mActivity = mActivity;
        this.mContext = mContext;
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mContext);
        // The listener is registered before loadAd, so the load result is delivered to this
        // object.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadAd();
    }


    private void loadAd() {
        // Skips a new request when an ad is already loaded, which can happen because the SDK hands
        // back a shared instance.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(mContext.getString(R.string.alnoRelRewardedVideoAppAdUnitId),
                    new AdRequest.Builder().build());
        }
    }

    public void showAd() {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        isVideoAdLoaded = true;
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
