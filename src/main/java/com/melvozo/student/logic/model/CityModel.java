/*
 * Bundles three City objects, for province, city and area, with one HighSchool into a single
 * mutable holder, parcelled through ModelParcel like the objects it contains.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class CityModel implements Parcelable {
    /**
     * Each nested field starts null and the getter returns the same reference the setter stored,
     * so changes made through a getter's result show up here.
     */
    private City area;
    private City city;
    /**
     * Gson reads this field from the JSON key highschool, so the Java field name can change
     * without affecting Gson parsing.
     */
    @SerializedName("highschool")
    private HighSchool highSchool;
    private City province;

    public City getArea() {
        return area;
    }

    public void setArea(City area) {
        this.area = area;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public HighSchool getHighSchool() {
        return highSchool;
    }

    public void setHighSchool(HighSchool highSchool) {
        this.highSchool = highSchool;
    }

    public City getProvince() {
        return province;
    }

    public void setProvince(City province) {
        this.province = province;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<CityModel> CREATOR = ModelParcel.creator(CityModel.class);
}
