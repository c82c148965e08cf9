package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class CollegeProvinces implements Parcelable {
    private String province;
    private String province_name;

    public CollegeProvinces() {
    }

    public CollegeProvinces(String province, String province_name) {
        this.province = province;
        this.province_name = province_name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public static final String TAG = "CollegeProvinces";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<CollegeProvinces> CREATOR = ModelParcel.creator(CollegeProvinces.class);
}
