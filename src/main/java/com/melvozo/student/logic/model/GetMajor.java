/*
 * Holds one node of a tree of majors: each GetMajor can carry a list of child GetMajor nodes, plus
 * a code, name, int id and a selected flag. Like the other records here, it is Parcelable through
 * ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class GetMajor implements Parcelable {
    /**
     * Null for a node built by either constructor until setChildren is called, so leaf checks must
     * handle null as well as an empty list.
     */
    private List<GetMajor> children;
    private String code;
    private int id;
    private String name;
    private boolean selected;

    public GetMajor() {
    }

    /**
     * Sets only code and name; id stays 0, selected stays false and children stays null.
     */
    public GetMajor(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public List<GetMajor> getChildren() {
        return children;
    }

    public void setChildren(List<GetMajor> children) {
        this.children = children;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    /**
     * Kept on the node itself, so marking a choice changes the one object that every list holding
     * it also sees.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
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

    public static final Creator<GetMajor> CREATOR = ModelParcel.creator(GetMajor.class);
}
