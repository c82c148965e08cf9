/*
 * Holds one favourited item with its name and two subject names, and moves between Android
 * components as a Parcelable whose writing and reading are handed to ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class FavoritePro implements Parcelable {
    /**
     * An int, so it is 0 until set, while the three String fields stay null.
     */
    private int item_id;
    private String item_name;
    private String p_subject_name;
    private String subject_name;

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getP_subject_name() {
        return p_subject_name;
    }

    public void setP_subject_name(String p_subject_name) {
        this.p_subject_name = p_subject_name;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    /**
     * Android looks up this public static field by name to rebuild a FavoritePro from a Parcel.
     */
    public static final Creator<FavoritePro> CREATOR = ModelParcel.creator(FavoritePro.class);
}
