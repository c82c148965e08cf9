/*
 * Holds one project record with id, name, owner id, picture and summary, all as Strings, and moves
 * between Android components as a Parcelable through ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class HomeProjectModel implements Parcelable {
    /**
     * Every field is a String that stays null until set, so callers that show these values must
     * handle null.
     */
    private String id;
    private String name;
    private String owner_id;
    private String pic;
    private String summary;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    /**
     * Android reads this public static field by name to rebuild a HomeProjectModel; its reading
     * goes through ModelParcel, as writeToParcel's writing does.
     */
    public static final Creator<HomeProjectModel> CREATOR = ModelParcel.creator(HomeProjectModel.class);
}
