/*
 * Holds an id and four strings as a mutable parcelable bean; the Parcel constructor reads
 * art_tags, id, logo, school_name and school_nature in the same order writeToParcel writes them,
 * and CREATOR hands that constructor to the framework.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ArtCollegeModel implements Parcelable {
    /**
     * Simple class name, set once when the class loads, usable as a log tag.
     */
    public static final String TAG = ArtCollegeModel.class.getSimpleName();

    private String art_tags;
    private int id;
    private String logo;
    private String school_name;
    private String school_nature;

    /**
     * Parameter order follows the field order, which is also the parcel order.
     */
    public ArtCollegeModel(String art_tags, int id, String logo, String school_name, String school_nature) {
        this.art_tags = art_tags;
        this.id = id;
        this.logo = logo;
        this.school_name = school_name;
        this.school_nature = school_nature;
    }

    public ArtCollegeModel() {
    }

    /**
     * The single int sits second; reading it at any other position would interpret string data as
     * an int, so both parcel methods must change together.
     */
    protected ArtCollegeModel(Parcel in) {
        this.art_tags = in.readString();
        this.id = in.readInt();
        this.logo = in.readString();
        this.school_name = in.readString();
        this.school_nature = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.art_tags);
        dest.writeInt(this.id);
        dest.writeString(this.logo);
        dest.writeString(this.school_name);
        dest.writeString(this.school_nature);
    }

    /**
     * Zero: no file descriptors are flattened.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel defers to the protected constructor; newArray returns an array whose slots
     * are all null.
     */
    public static final Parcelable.Creator<ArtCollegeModel> CREATOR = new Parcelable.Creator<ArtCollegeModel>() {
        @Override
        public ArtCollegeModel createFromParcel(Parcel source) {
            return new ArtCollegeModel(source);
        }

        @Override
        public ArtCollegeModel[] newArray(int size) {
            return new ArtCollegeModel[size];
        }
    };

    public String getArt_tags() {
        return art_tags;
    }

    public void setArt_tags(String art_tags) {
        this.art_tags = art_tags;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getSchool_nature() {
        return school_nature;
    }

    public void setSchool_nature(String school_nature) {
        this.school_nature = school_nature;
    }
}
