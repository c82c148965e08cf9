/*
 * Holds the bat and bat_name strings, writes them to an Android Parcel, and reads them back in the
 * same order through the protected Parcel constructor that CollegeBatchCreator calls.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CollegeBatch implements Parcelable {

    /**
     * Computed from the class itself at class initialization, so it follows the class name if the
     * class is renamed.
     */
    public static final String          TAG     = CollegeBatch.class.getSimpleName();
    /**
     * Android finds this field by name when unmarshalling; it delegates to CollegeBatchCreator.
     */
    public static final Creator<CollegeBatch> CREATOR = new CollegeBatchCreator();

    private String bat;
    private String bat_name;

    public String getBat() {
        return bat;
    }

    public void setBat(String bat) {
        this.bat = bat;
    }

    public String getBat_name() {
        return bat_name;
    }

    public void setBat_name(String bat_name) {
        this.bat_name = bat_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bat);
        dest.writeString(bat_name);
    }

    public CollegeBatch() {
    }

    public CollegeBatch(String bat, String bat_name) {
        this.bat = bat;
        this.bat_name = bat_name;
    }

    /**
     * Reads bat and then bat_name, matching writeToParcel; swapping them would not fail, since
     * both are strings, but would exchange the values.
     */
    protected CollegeBatch(Parcel in) {
        bat = in.readString();
        bat_name = in.readString();
    }
}
