/*
 * Stores five strings and one int flag as mutable fields with getter and setter pairs; parcelling
 * both ways is handed to ModelParcel through writeToParcel and CREATOR.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class CollegeSchool implements Parcelable {
    private String id;
    /**
     * An int rather than a boolean; it reads 0 when unset, and setIs_join_metting stores any value
     * without a range check.
     */
    private int is_join_metting;
    private String logoRealPath;
    private String remark;
    private String school_name;
    /**
     * Strings default to null, so callers reading tag, remark or the logo path must handle a
     * missing value.
     */
    private String tag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_join_metting() {
        return is_join_metting;
    }

    public void setIs_join_metting(int is_join_metting) {
        this.is_join_metting = is_join_metting;
    }

    public String getLogoRealPath() {
        return logoRealPath;
    }

    public void setLogoRealPath(String logoRealPath) {
        this.logoRealPath = logoRealPath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returning 0 reports that no file descriptors are written into the parcel.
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
     * Android finds this public static CREATOR field by name when reading CollegeSchool objects
     * back.
     */
    public static final Creator<CollegeSchool> CREATOR = ModelParcel.creator(CollegeSchool.class);
}
