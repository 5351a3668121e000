/*
 * Loads two typefaces from font files in the app's assets, returning null when no context is
 * given.
 */
package com.alnorel.emran.alnorel.utility;

import android.content.Context;
import android.graphics.Typeface;

public class FontsTypeFaceUtility {

    public static Typeface getCinzelDecorativeRegularFontTypeFace(Context context){
        if (context!=null) {
            // A new Typeface is read from the asset on every call.
            return Typeface.createFromAsset(context.getAssets(),"font/cinzel_decorative_regular.ttf");
        }
        return null;
    }
    public static Typeface getBellefairRegularFontTypeFace(Context context){
        if (context!=null) {
            return Typeface.createFromAsset(context.getAssets(),"font/bellefair_regular.ttf");
        }
        return null;
    }
}
