package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class CollegeCondition implements Parcelable {
    private List<CollegeBatch> bats;
    private List<CollegeProvinces> provinces;

    public List<CollegeBatch> getBats() {
        return bats;
    }

    public void setBats(List<CollegeBatch> bats) {
        this.bats = bats;
    }

    public List<CollegeProvinces> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<CollegeProvinces> provinces) {
        this.provinces = provinces;
    }

    public static final String TAG = "CollegeCondition";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<CollegeCondition> CREATOR = ModelParcel.creator(CollegeCondition.class);
}
