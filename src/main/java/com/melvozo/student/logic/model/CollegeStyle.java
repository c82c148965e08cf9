/*
 * Holds one record of nine values, five Strings and four ints, with the same names and parcel
 * order as the beans nested in CollegeResult, but as a top-level Parcelable. writeToParcel emits
 * the fields in declaration order. CollegeStyleCreator, exposed as CREATOR, rebuilds an instance
 * through the protected Parcel constructor, which reads them back in that same order.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CollegeStyle implements Parcelable {

    /**
     * Resolves to "CollegeStyle" when the class loads.
     */
    public static final String TAG = CollegeStyle.class.getSimpleName();

    private String art_category_code;
    private String art_tags;
    private int id;
    private String logo;
    private int province;
    private String school_name;
    private int school_nature;
    private String school_nature_name;
    private int school_province;

    /**
     * The arguments follow field declaration order, which is also the parcel order.
     */
    public CollegeStyle(String art_category_code, String art_tags, int id, String logo, int province,
                        String school_name, int school_nature, String school_nature_name, int school_province) {
        this.art_category_code = art_category_code;
        this.art_tags = art_tags;
        this.id = id;
        this.logo = logo;
        this.province = province;
        this.school_name = school_name;
        this.school_nature = school_nature;
        this.school_nature_name = school_nature_name;
        this.school_province = school_province;
    }

    /**
     * Leaves the five strings null and the four ints 0 until the setters fill them.
     */
    public CollegeStyle() {
    }

    /**
     * Must read with the same call type at each position as writeToParcel writes. Swapping a
     * readString and a readInt, for example, misaligns all the fields that follow.
     */
    protected CollegeStyle(Parcel in) {
        this.art_category_code = in.readString();
        this.art_tags = in.readString();
        this.id = in.readInt();
        this.logo = in.readString();
        this.province = in.readInt();
        this.school_name = in.readString();
        this.school_nature = in.readInt();
        this.school_nature_name = in.readString();
        this.school_province = in.readInt();
    }

    public String getArt_category_code() {
        return art_category_code;
    }

    public void setArt_category_code(String art_category_code) {
        this.art_category_code = art_category_code;
    }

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

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getSchool_nature() {
        return school_nature;
    }

    public void setSchool_nature(int school_nature) {
        this.school_nature = school_nature;
    }

    public String getSchool_nature_name() {
        return school_nature_name;
    }

    public void setSchool_nature_name(String school_nature_name) {
        this.school_nature_name = school_nature_name;
    }

    public int getSchool_province() {
        return school_province;
    }

    public void setSchool_province(int school_province) {
        this.school_province = school_province;
    }

    /**
     * Android finds this by the exact name CREATOR to unparcel a CollegeStyle, so it must stay
     * public, static and named as is.
     */
    public static final Parcelable.Creator<CollegeStyle> CREATOR = new CollegeStyleCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in declaration order: art_category_code, art_tags, id, logo, province, school_name,
     * school_nature, school_nature_name, school_province. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.art_category_code);
        parcel.writeString(this.art_tags);
        parcel.writeInt(this.id);
        parcel.writeString(this.logo);
        parcel.writeInt(this.province);
        parcel.writeString(this.school_name);
        parcel.writeInt(this.school_nature);
        parcel.writeString(this.school_nature_name);
        parcel.writeInt(this.school_province);
    }
}
