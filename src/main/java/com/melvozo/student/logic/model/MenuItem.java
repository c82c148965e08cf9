/*
 * Holds three ints, two Strings and a boolean as plain get/set pairs. It crosses Android Parcel
 * boundaries by handing the whole object to ModelParcel, which writes it as one JSON string and
 * rebuilds it through CREATOR on the reading side.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class MenuItem implements Parcelable {
    private int background;
    private int id;
    private String name;
    private String remark;
    private int resid;
    private boolean member;

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getResid() {
        return resid;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no special objects such as file descriptors, only the
        // JSON text.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not passed on, so the same single JSON string is written whatever the caller
        // asks for.
        ModelParcel.write(dest, this);
    }

    /**
     * Android looks up this static CREATOR by name when unparceling. It reads back exactly the one
     * string written in writeToParcel, so the two must stay in step if either changes.
     */
    public static final Creator<MenuItem> CREATOR = ModelParcel.creator(MenuItem.class);
}
