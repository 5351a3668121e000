/*
 * Applies slide animations to an activity switch, entering from the left and leaving to the right.
 */
package com.alnorel.emran.alnorel.utility;

import android.app.Activity;

import com.alnorel.emran.alnorel.R;

public class ActivityUtils {

    public void invokeLeftToRightActivityAnim(Activity activity){
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

}
