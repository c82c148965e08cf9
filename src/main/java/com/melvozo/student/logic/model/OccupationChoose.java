package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class OccupationChoose implements Parcelable {
    private List<OccupationChooseChild> children;
    private String name;
    private int selected;

    public List<OccupationChooseChild> getChildren() {
        return children;
    }

    public void setChildren(List<OccupationChooseChild> children) {
        this.children = children;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<OccupationChoose> CREATOR = ModelParcel.creator(OccupationChoose.class);
}
