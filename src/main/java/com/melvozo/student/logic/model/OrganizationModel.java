/*
 * Holds two ints and five Strings behind plain get/set pairs. It is parceled by ModelParcel as one
 * JSON string, which CREATOR parses back into a new OrganizationModel, so reading must use this
 * class's CREATOR.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class OrganizationModel implements Parcelable {
    /**
     * average is an int, so it cannot hold a fractional value, and it reads 0 when unset.
     */
    private int average;
    private String id;
    private String logoRealPath;
    private String name;
    /**
     * order_num is stored exactly as given; this class does no sorting or range checks on it.
     */
    private int order_num;
    private String province_name;
    private String serve_type_name;

    public int getAverage() {
        return average;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getServe_type_name() {
        return serve_type_name;
    }

    public void setServe_type_name(String serve_type_name) {
        this.serve_type_name = serve_type_name;
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written, only the record's JSON string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the whole object to ModelParcel.write, which makes one writeString; flags is not
        // used.
        ModelParcel.write(dest, this);
    }

    /**
     * Reads the single string back and parses it into OrganizationModel. newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<OrganizationModel> CREATOR = ModelParcel.creator(OrganizationModel.class);
}
