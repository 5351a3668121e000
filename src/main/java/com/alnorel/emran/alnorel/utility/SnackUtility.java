/*
 * Shows Material snackbars with one action button whose clicks go to a single shared listener.
 * Callers get the lazily created instance, register a listener, then call either show method. The
 * listener set at click time is notified, and with none set no callback runs. The themed variant
 * also recolours the text and background from app colour resources.
 */
package com.alnorel.emran.alnorel.utility;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.alnorel.emran.alnorel.R;

public class SnackUtility {

    private SnackListener snackListener;

    private static SnackUtility snackUtility;
    public static SnackUtility getInstance(){
        if (snackUtility==null)
            snackUtility= new SnackUtility();
        return snackUtility;
    }

    public void showSnackBar(final View view, String message, String btnText) {
        // The duration is a custom 7000 milliseconds rather than a preset length constant.
        Snackbar.make(view, message, 7000).setAction(btnText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handle user action
                if (snackListener!=null) {
                    snackListener.onSnackClickListener(view);
                }
            }
        }).show();
    }

    public void showSnackBarTheme(Context context, final View view, String message, String btnText) {
        // Shown for 5000 milliseconds.
        Snackbar snackbar = Snackbar.make(view, message, 5000)
                .setAction(btnText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handle user action
                if (snackListener!=null) {
                    snackListener.onSnackClickListener(view);
                }
            }
        });

        // Changing text and background color
        ViewGroup group = (ViewGroup) snackbar.getView();
        int color;
        // API 21 and above read the colour through ContextCompat, and older versions call the
        // resources directly.
        if (Build.VERSION.SDK_INT >= 21) {
            color = ContextCompat.getColor(context, R.color.colorPrimary);
        } else {
            color = context.getResources().getColor(R.color.colorPrimary);
        }
        ((TextView) group.findViewById(R.id.snackbar_text)).setTextColor(color);
        if (Build.VERSION.SDK_INT >= 21) {
            color = ContextCompat.getColor(context, R.color.colorBackground);
            snackbar.getView().setBackgroundColor(5657088);
        } else {
            color = context.getResources().getColor(R.color.colorBackground);
        }
        // On every version the background ends as the colorBackground resource.
        snackbar.getView().setBackgroundColor(color);
        snackbar.show();
    }

    /**
     * Because the instance is shared, this replaces any earlier listener for all later snackbars.
     */
    public void setSnackListener(SnackListener snackListener) {
        this.snackListener = snackListener;
    }

    public interface SnackListener{
        void onSnackClickListener(View view);
    }
}
