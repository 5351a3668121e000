/*
 * Reads display and hardware facts about the device, derives grid column counts from them, and
 * hides the soft keyboard. Screen size comes either from the system resources or from an
 * activity's default display. Both column-count methods use the activity's pixel width. Nothing is
 * cached, so each call queries the platform again.
 */
package com.alnorel.emran.alnorel.utility;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class DeviceUtility {

    public int getDeviceDensity(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Converts the density scale to dots per inch by multiplying by the 160 dpi baseline and
        // truncating, so a scale of 2.0 gives 320.
        int densityDpi = (int) (metrics.density * DisplayMetrics.DENSITY_DEFAULT);
        Log.d("getDeviceDensity","dencityDPi: "+densityDpi);
        return densityDpi;
    }

    public String getManufacturer(){
        return Build.MANUFACTURER;
    }

    /**
     * Width and height in pixels from the system resources, for example "1080 X 1920".
     */
    public String getDimension(){
        return (getScreenWidth()+" X "+getScreenHeight());
    }

    public static int getScreenWidth(){
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(){
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check is case-sensitive; a model that already starts with the manufacturer is used
        // alone so the brand is not repeated, otherwise "abc" and "Z9" give "Abc Z9".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }
    /**
     * Width is at index 0 and height at index 1, both in pixels.
     */
    public int[] getDeviceWidthHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        int[] deviceWidthHeight = new int[]{width, height};
        Log.d("getDeviceDensity","height: "+deviceWidthHeight[1]+", width: "+deviceWidthHeight[0]);
        return deviceWidthHeight;
    }
    /**
     * Checks descending thresholds and the first bound reached wins, so 1080 gives 4, 719 gives 2
     * and anything under 320 gives 1.
     */
    public int getItemCulamNo(Activity activity){
        int columnCount=1;
        int[] widthHeight = getDeviceWidthHeight(activity);
        if (widthHeight[0]>=2000) {
            columnCount=7;
        } else if ( widthHeight[0]>=1750) {
            columnCount=6;
        } else if ( widthHeight[0]>=1500) {
            columnCount=5;
        } else if ( widthHeight[0]>=1080) {
            columnCount=4;
        } else if ( widthHeight[0]>=720) {
            columnCount=3;
        } else if ( widthHeight[0]>=320) {
            columnCount=2;
        }  else {
            columnCount=1;
        }

        return columnCount;
    }
    /**
     * Uses a coarser scale: 1500 or less gives 1, 1501 to 3199 gives 2, 3200 to 3799 gives 3, and
     * 3800 or more gives 4.
     */
    public int getLatestDistroItemCulamNo(Activity activity){
        int columnCount=1;
        int[] widthHeight = getDeviceWidthHeight(activity);
        if (widthHeight[0]>=3800) {
            columnCount=4;
        } else if ( widthHeight[0]>=3200) {
            columnCount=3;
        } else if ( widthHeight[0]>1500) {
            columnCount=2;
        } else if ( widthHeight[0]<=1500) {
            columnCount=1;
        }
        return columnCount;
    }


    /**
     * Only the first character is upper-cased and the rest is left as is; null or empty input
     * yields an empty string.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public void hideSoftInputKeyboard(Activity activity, Context context){
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any exception is caught and ignored, including the one raised when no view has
            // focus.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), 0);
        } catch (Exception e) {
        }
    }
    public static void hideKeyboard(Activity activity) {
        // This keeps the keyboard hidden whenever the window gains focus; it is a window setting,
        // not a dismissal of a keyboard already shown.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );
    }
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }


}
