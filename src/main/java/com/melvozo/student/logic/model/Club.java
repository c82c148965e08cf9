/*
 * Holds seven values, six strings and one int, as mutable fields with getter and setter pairs, and
 * is parcelled through ModelParcel in both directions.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class Club implements Parcelable {
    /**
     * Kept as a String, like user_num, so any numeric use needs parsing by the caller.
     */
    private String hbb_num;
    private String id;
    /**
     * An int flag, not a boolean; it reads 0 when unset.
     */
    private int is_hot;
    private String name;
    private String picRealPath;
    private String summary;
    /**
     * A String rather than a number, so callers can compare or sum it only after parsing it.
     */
    private String user_num;

    public String getHbb_num() {
        return hbb_num;
    }

    public void setHbb_num(String hbb_num) {
        this.hbb_num = hbb_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicRealPath() {
        return picRealPath;
    }

    public void setPicRealPath(String picRealPath) {
        this.picRealPath = picRealPath;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getUser_num() {
        return user_num;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Hands the object to ModelParcel.write; the flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    /**
     * Android needs this exact public static field name to unparcel Club objects.
     */
    public static final Creator<Club> CREATOR = ModelParcel.creator(Club.class);
}
