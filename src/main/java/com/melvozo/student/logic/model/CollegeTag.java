package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class CollegeTag implements Parcelable {
    private String tag_code;
    private String tag_name;

    public CollegeTag() {
    }

    public CollegeTag(String tag_code, String tag_name) {
        this.tag_code = tag_code;
        this.tag_name = tag_name;
    }

    public String getTag_code() {
        return tag_code;
    }

    public void setTag_code(String tag_code) {
        this.tag_code = tag_code;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public static final String TAG = "CollegeTag";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<CollegeTag> CREATOR = ModelParcel.creator(CollegeTag.class);
}
