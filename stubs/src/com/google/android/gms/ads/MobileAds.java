/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt here: it never loads an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd() {
            private RewardedVideoAdListener listener;

            @Override
            public void setRewardedVideoAdListener(RewardedVideoAdListener rewardedVideoAdListener) {
                listener = rewardedVideoAdListener;
            }

            // Unlike the Mobile Ads SDK, which requests an ad, this stub reports
            // ERROR_CODE_NO_FILL at once, and isLoaded stays false.
            @Override
            public void loadAd(String adUnitId, AdRequest adRequest) {
                if (listener != null) {
                    listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }

            @Override
            public boolean isLoaded() {
                return false;
            }

            @Override
            public void show() {
            }
        };
    }
}
