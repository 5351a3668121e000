/*
 * Holds one headline entry as five plain strings: title, link, description, publication date and
 * logo URL. Callers fill it either all at once through the five-argument constructor or field by
 * field through the empty constructor and the setters, then read it back through the getters. No
 * value is checked or derived, so whatever is passed in, null included, is stored and returned
 * unchanged.
 */
package com.alnorel.emran.alnorel.appdata.sqlite;

public class LatestHeadlineDataModel {
    private String mTitle;
    private String mLink;
    private String mDescription;
    private String mPubDate;
    private String mLogoUrl;

    /**
     * Leaves every field null until its setter is called, so getters return null for unset fields.
     */
    public LatestHeadlineDataModel() {
    }

    public LatestHeadlineDataModel(String mTitle, String mLink, String mDescription, String mPubDate, String mLogoUrl) {
        this.mTitle = mTitle;
        this.mLink = mLink;
        this.mDescription = mDescription;
        this.mPubDate = mPubDate;
        this.mLogoUrl = mLogoUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getLink() {
        return mLink;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getPubDate() {
        return mPubDate;
    }

    public String getLogoUrl() {
        return mLogoUrl;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setmLink(String mLink) {
        this.mLink = mLink;
    }

    public void setmDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public void setmPubDate(String mPubDate) {
        this.mPubDate = mPubDate;
    }

    public void setmLogoUrl(String mLogoUrl) {
        this.mLogoUrl = mLogoUrl;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an empty string prints as '' and a null
        // prints as 'null'.
        return "LatestHeadlineDataModel{" +
                "mTitle='" + mTitle + '\'' +
                ", mLink='" + mLink + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mPubDate='" + mPubDate + '\'' +
                ", mLogoUrl='" + mLogoUrl + '\'' +
                '}';
    }
}
