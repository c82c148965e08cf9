/*
 * Stores a code and name pair plus two fields, select and sortLetter, that only the setters fill;
 * it travels as a Parcelable through ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class City implements Parcelable {
    private String area_code;
    private String area_name;
    private boolean select;
    private String sortLetter;

    /**
     * The empty constructor leaves every field at its default: null strings and select false.
     */
    public City() {
    }

    /**
     * Sets only the code and name; select stays false and sortLetter null until their setters run.
     */
    public City(String area_code, String area_name) {
        this.area_code = area_code;
        this.area_name = area_name;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    /**
     * Static, so it belongs to the class and is not part of any City instance's data.
     */
    public static final String TAG = "City";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<City> CREATOR = ModelParcel.creator(City.class);
}
