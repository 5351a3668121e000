/*
 * Pairs a distro code with a display name, both fixed at construction, and adds a focus flag. The
 * flag starts false and changes only through setFocus.
 */
package com.alnorel.emran.alnorel.datamodel;

public class DistroDataModel {
    private String distroCode;
    private String distroName;
    private boolean isFocus;

    public DistroDataModel(String distroCode, String distroName) {
        this.distroCode = distroCode;
        this.distroName = distroName;
    }

    public String getDistroCode() {
        return distroCode;
    }

    public String getDistroName() {
        return distroName;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    @Override
    public String toString() {
        // The focus flag is left out, so two objects that differ only in focus print the same.
        return "DistroDataModel{" +
                "distroCode='" + distroCode + '\'' +
                ", distroName='" + distroName + '\'' +
                '}';
    }
}
