/*
 * Holds one package entry as four strings. The no-argument constructor leaves every field null.
 * The item is set only through the four-argument constructor, since only the other three fields
 * have setters, so it cannot change afterward.
 */
package com.alnorel.emran.alnorel.appdata.sqlite;

/**
 * Plain holder for one package entry of the package feed; every field is kept as a string.
 */
public class LatestPackageDataModel {
    private String mItem;
    private String mTitle;
    private String mLink;
    private String mDescription;

    public LatestPackageDataModel() {
    }

    public LatestPackageDataModel(String mItem, String mTitle, String mLink, String mDescription) {
        this.mItem = mItem;
        this.mTitle = mTitle;
        this.mLink = mLink;
        this.mDescription = mDescription;
    }

    public String getItem() {
        return mItem;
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

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setmLink(String mLink) {
        this.mLink = mLink;
    }

    public void setmDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    @Override
    public String toString() {
        // Each field is printed inside single quotes, so a null field shows as 'null' rather than
        // as an empty string.
        return "LatestPackageDataModel{" +
                "mItem='" + mItem + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mLink='" + mLink + '\'' +
                ", mDescription='" + mDescription + '\'' +
                '}';
    }
}
