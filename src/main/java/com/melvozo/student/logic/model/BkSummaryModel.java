/*
 * Holds five values as mutable fields behind plain getter and setter pairs, and crosses Android
 * component boundaries as a Parcelable whose write side and CREATOR both delegate to ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class BkSummaryModel implements Parcelable {
    private String id;
    private String imageRealPath;
    /**
     * An int rather than a boolean, so a caller testing it must compare numbers; left unset it
     * reads 0.
     */
    private int is_collectioned;
    private String summary;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageRealPath() {
        return imageRealPath;
    }

    public void setImageRealPath(String imageRealPath) {
        this.imageRealPath = imageRealPath;
    }

    public int getIs_collectioned() {
        return is_collectioned;
    }

    public void setIs_collectioned(int is_collectioned) {
        this.is_collectioned = is_collectioned;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returning 0 tells Android the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, so it
     * must keep that name.
     */
    public static final Creator<BkSummaryModel> CREATOR = ModelParcel.creator(BkSummaryModel.class);
}
