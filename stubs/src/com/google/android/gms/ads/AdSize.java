/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt here: it never loads an ad.
 */
package com.google.android.gms.ads;

public class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
