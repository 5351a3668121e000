/*
 * Carries one distro record as eleven string fields plus an optional native ad view, so one list
 * type can hold both data rows and ad rows. Data rows come from the eleven-argument constructor,
 * or from the empty constructor followed by setters. Ad rows come from the constructor that takes
 * a NativeExpressAdView. That constructor sets the key name to "adMob" and leaves the other ten
 * strings null. No field is validated, parsed or derived from another field.
 */
package com.alnorel.emran.alnorel.appdata.sqlite;

import com.google.android.gms.ads.NativeExpressAdView;

import java.io.Serializable;

public class LinuxDistroDataModel implements Serializable {
    private String mId;
    private String mTitle;
    private String mDescription;
    private String mDateTime;
    private String mWebUrl;
    /**
     * Set to "adMob" only by the ad-view constructor. The other constructors take it from the
     * caller, so a data row given that same key cannot be told apart from an ad row by key alone.
     */
    private String mKeyName;
    private String mIconUrl;
    private String mScreenshotUrl;
    private String mDistroCode;
    /**
     * Kept as text with no numeric parsing, so any string, including a non-number, is stored as
     * given.
     */
    private String mUpdateCounter;
    private String mLastUpdateDateTime;
    /**
     * Null for objects built by the empty or eleven-argument constructors. setAdView can attach or
     * replace a view on any instance afterwards, without touching the key name.
     */
    private NativeExpressAdView adView;

    public NativeExpressAdView getAdView() {
        return adView;
    }

    public void setAdView(NativeExpressAdView adView) {
        this.adView = adView;
    }

    /**
     * Every field starts null here, so the setters must supply each value that a reader needs.
     */
    public LinuxDistroDataModel() {
    }

    /**
     * Only the ad view and the key name are set. Every getter for the remaining string fields
     * returns null.
     */
    public LinuxDistroDataModel(NativeExpressAdView adView) {
        this.adView = adView;
        mKeyName = "adMob";
    }

    /**
     * All eleven parameters are positional strings in field order. Swapping two arguments still
     * compiles and silently stores values in the wrong fields.
     */
    public LinuxDistroDataModel(String mId, String mTitle, String mDescription, String mDateTime, String mWebUrl, String mKeyName, String mIconUrl, String mScreenshotUrl, String mDistroCode, String mUpdateCounter, String mLastUpdateDateTime) {
        this.mId = mId;
        this.mTitle = mTitle;
        this.mDescription = mDescription;
        this.mDateTime = mDateTime;
        this.mWebUrl = mWebUrl;
        this.mKeyName = mKeyName;
        this.mIconUrl = mIconUrl;
        this.mScreenshotUrl = mScreenshotUrl;
        this.mDistroCode = mDistroCode;
        this.mUpdateCounter = mUpdateCounter;
        this.mLastUpdateDateTime = mLastUpdateDateTime;
    }

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getDateTime() {
        return mDateTime;
    }

    public String getWebUrl() {
        return mWebUrl;
    }

    public String getKeyName() {
        return mKeyName;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getScreenshotUrl() {
        return mScreenshotUrl;
    }

    public String getDistroCode() {
        return mDistroCode;
    }

    public String getUpdateCounter() {
        return mUpdateCounter;
    }

    public String getLastUpdateDateTime() {
        return mLastUpdateDateTime;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setmDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public void setmDateTime(String mDateTime) {
        this.mDateTime = mDateTime;
    }

    public void setmWebUrl(String mWebUrl) {
        this.mWebUrl = mWebUrl;
    }

    public void setmKeyName(String mKeyName) {
        this.mKeyName = mKeyName;
    }

    public void setmIconUrl(String mIconUrl) {
        this.mIconUrl = mIconUrl;
    }

    public void setmScreenshotUrl(String mScreenshotUrl) {
        this.mScreenshotUrl = mScreenshotUrl;
    }

    public void setmDistroCode(String mDistroCode) {
        this.mDistroCode = mDistroCode;
    }

    public void setmUpdateCounter(String mUpdateCounter) {
        this.mUpdateCounter = mUpdateCounter;
    }

    public void setmLastUpdateDateTime(String mLastUpdateDateTime) {
        this.mLastUpdateDateTime = mLastUpdateDateTime;
    }

    @Override
    public String toString() {
        // The ad view is left out, so an ad row prints with every field null except
        // mKeyName='adMob'.
        return "LinuxDistroDataModel{" +
                "mId='" + mId + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mDateTime='" + mDateTime + '\'' +
                ", mWebUrl='" + mWebUrl + '\'' +
                ", mKeyName='" + mKeyName + '\'' +
                ", mIconUrl='" + mIconUrl + '\'' +
                ", mScreenshotUrl='" + mScreenshotUrl + '\'' +
                ", mDistroCode='" + mDistroCode + '\'' +
                ", mUpdateCounter='" + mUpdateCounter + '\'' +
                ", mLastUpdateDateTime='" + mLastUpdateDateTime + '\'' +
                '}';
    }
}
