/*
 * Holds one menu entry's id, title and icon. All three are set once in the constructor, and since
 * there are no setters, changing an entry means building a new one.
 */
package com.alnorel.emran.alnorel.datamodel;

import android.graphics.drawable.Drawable;

public class MainMenuDataModel {
    private String mId;
    private String mTitle;
    private Drawable mIcon;

    public MainMenuDataModel(String mId, String mTitle, Drawable mIcon) {
        this.mId = mId;
        this.mTitle = mTitle;
        this.mIcon = mIcon;
    }

    public String getmId() {
        return mId;
    }

    public String getmTitle() {
        return mTitle;
    }

    public Drawable getmIcon() {
        return mIcon;
    }
}
