/*
 * Builds a record of thirteen string fields from a positional string array, then exposes the
 * fields through getters and lets setters change them later. Index 0 fills isShow, and the indices
 * run in field order up to index 12, which fills operatingSystem. The array may be shorter than
 * thirteen: only as many leading fields are filled as there are entries, and the rest stay null.
 * Thumbnail links are stored as one comma-separated string and split only when read, while the
 * full image links are returned unsplit.
 */
package com.alnorel.emran.alnorel.datamodel;

import java.io.Serializable;

public class DeModel implements Serializable {

    private String isShow;
    private String codeName;
    private String title;
    private String description;
    private String currentVersion;
    private String osCode;
    private String webLink;
    private String logoLink;
    private String thumbImageLinks;
    private String fullImageLinks;
    private String screenshotLink;
    private String writtenIn;
    private String operatingSystem;

    /**
     * The switch relies on fall-through. Entering at case n sets the field for index n-1 and then
     * every lower index down to 0, stopping at the break after case 1. For example, a 4-element
     * array enters at case 4 and sets description, title, codeName and isShow from indices 3, 2, 1
     * and 0, leaving the other nine fields null. An empty array, or one with more than 13 entries,
     * reaches default and sets nothing. A null array throws NullPointerException on the length
     * read.
     */
    public DeModel(String[] deArray) {
        switch (deArray.length) {
            case 13:
                // No case has its own break. Adding one would stop the lower indices from being
                // assigned for longer arrays.
                setOperatingSystem(deArray[12]);
            case 12:
                setWrittenIn(deArray[11]);
            case 11:
                setScreenshotLink(deArray[10]);
            case 10:
                setFullImageLinks(deArray[9]);
            case 9:
                setThumbImageLinks(deArray[8]);
            case 8:
                setLogoLink(deArray[7]);
            case 7:
                setWebLink(deArray[6]);
            case 6:
                setOsCode(deArray[5]);
            case 5:
                setCurrentVersion(deArray[4]);
            case 4:
                setDescription(deArray[3]);
            case 3:
                setTitle(deArray[2]);
            case 2:
                setCodeName(deArray[1]);
            case 1:
                setIsShow(deArray[0]);
                break;
            default:
                break;
        }
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setOsCode(String osCode) {
        this.osCode = osCode;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public void setLogoLink(String logoLink) {
        this.logoLink = logoLink;
    }

    public void setThumbImageLinks(String thumbImageLinks) {
        this.thumbImageLinks = thumbImageLinks;
    }

    public void setFullImageLinks(String fullImageLinks) {
        this.fullImageLinks = fullImageLinks;
    }

    public void setScreenshotLink(String screenshotLink) {
        this.screenshotLink = screenshotLink;
    }

    public void setWrittenIn(String writtenIn) {
        this.writtenIn = writtenIn;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getCodeName() {
        return codeName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getOsCode() {
        return osCode;
    }

    public String getWebLink() {
        return webLink;
    }

    public String getLogoLink() {
        return logoLink;
    }

    /**
     * Returns null when nothing is stored or the stored string is empty; otherwise it splits on
     * commas each time it is called. For example, "a.png,b.png" gives two elements. String.split
     * drops trailing empty strings, so "a.png," gives one element, while ",a.png" gives two, the
     * first of them empty. Spaces after commas are kept in the elements.
     */
    public String[] getThumbImageLinks() {
        if (thumbImageLinks != null && !thumbImageLinks.isEmpty()) {
            return thumbImageLinks.split(",");
        } else {
            return null;
        }
    }

    public String getFullImageLinks() {
        return fullImageLinks;
    }

    public String getScreenshotLink() {
        return screenshotLink;
    }

    public String getWrittenIn() {
        return writtenIn;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    @Override
    public String toString() {
        // Prints the stored thumbnail string as one raw value, not the split array.
        return "DeModel{" +
                "isShow='" + isShow + '\'' +
                ", codeName='" + codeName + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", currentVersion='" + currentVersion + '\'' +
                ", osCode='" + osCode + '\'' +
                ", webLink='" + webLink + '\'' +
                ", logoLink='" + logoLink + '\'' +
                ", thumbImageLinks='" + thumbImageLinks + '\'' +
                ", fullImageLinks='" + fullImageLinks + '\'' +
                ", screenshotLink='" + screenshotLink + '\'' +
                ", writtenIn='" + writtenIn + '\'' +
                ", operatingSystem='" + operatingSystem + '\'' +
                '}';
    }

}
