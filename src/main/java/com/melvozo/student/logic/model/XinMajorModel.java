/*
 * Holds one group of majors: a name, a total, the list of children and an open flag, each with a
 * getter and setter. Parceling goes through ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class XinMajorModel implements Parcelable {
    private List<MajorChildrensModel> childrens;
    private String name;
    /**
     * total is a String, so it must be parsed before any arithmetic. It is not worked out from the
     * size of childrens.
     */
    private String total;
    /**
     * groupOpen is false until set, and nothing in this class flips it on its own.
     */
    private boolean groupOpen;

    public List<MajorChildrensModel> getChildrens() {
        return childrens;
    }

    public void setChildrens(List<MajorChildrensModel> childrens) {
        // Stores the given list, not a copy, so later changes to that list show through
        // getChildrens.
        this.childrens = childrens;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public boolean isGroupOpen() {
        return groupOpen;
    }

    public void setGroupOpen(boolean groupOpen) {
        this.groupOpen = groupOpen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Hands the whole object to ModelParcel.write and ignores flags.
        ModelParcel.write(dest, this);
    }

    /**
     * Comes from ModelParcel.creator for this class.
     */
    public static final Creator<XinMajorModel> CREATOR = ModelParcel.creator(XinMajorModel.class);
}
