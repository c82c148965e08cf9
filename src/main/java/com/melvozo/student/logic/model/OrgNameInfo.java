/*
 * Holds five Strings with plain accessors and no other logic. Parceling is handed to ModelParcel,
 * which writes the object as one JSON string and rebuilds it through CREATOR.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class OrgNameInfo implements Parcelable {
    private String address;
    private String imageBgRealPath;
    private String logoRealPath;
    private String name;
    /**
     * phone is held as a String, so no numeric conversion happens in this class.
     */
    private String phone;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImageBgRealPath() {
        return imageBgRealPath;
    }

    public void setImageBgRealPath(String imageBgRealPath) {
        this.imageBgRealPath = imageBgRealPath;
    }

    public String getLogoRealPath() {
        return logoRealPath;
    }

    public void setLogoRealPath(String logoRealPath) {
        this.logoRealPath = logoRealPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        // 0: the parcel carries no file descriptors, just the JSON text.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    /**
     * createFromParcel parses the one string written above. newArray fills an OrgNameInfo[] of the
     * requested length with nulls.
     */
    public static final Creator<OrgNameInfo> CREATOR = ModelParcel.creator(OrgNameInfo.class);
}
