/*
 * Describes a searchable major through a name, an int type, a school count, a category code, a
 * hint string and a tag, and parcels all six fields. writeToParcel and the Parcel constructor
 * process them in one fixed order, so the two must change together.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchMajor implements Parcelable{
    /**
     * Static, so it is never parcelled; it holds the simple class name and is separate from the
     * instance field tag.
     */
    public static final String TAG = SearchMajor.class.getSimpleName();
    private String major_name;
    private int major_type;
    private int school_num;
    private String category_code;
    private String hintStr;
    private String tag;

    public String getCategory_code() {
        return category_code;
    }

    public void setCategory_code(String category_code) {
        this.category_code = category_code;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    public String getHintStr() {
        return hintStr;
    }

    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public int getMajor_type() {
        return major_type;
    }

    public void setMajor_type(int major_type) {
        this.major_type = major_type;
    }

    public int getSchool_num() {
        return school_num;
    }

    public void setSchool_num(int school_num) {
        this.school_num = school_num;
    }


    public SearchMajor() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is major_name, major_type, school_num, category_code, hintStr, tag, and the
        // constructor below reads the same sequence.
        dest.writeString(this.major_name);
        dest.writeInt(this.major_type);
        dest.writeInt(this.school_num);
        dest.writeString(this.category_code);
        dest.writeString(this.hintStr);
        dest.writeString(this.tag);
    }

    protected SearchMajor(Parcel in) {
        this.major_name = in.readString();
        this.major_type = in.readInt();
        this.school_num = in.readInt();
        this.category_code = in.readString();
        this.hintStr = in.readString();
        this.tag = in.readString();
    }

    /**
     * Required by the framework to rebuild SearchMajor objects, for example when a list of them is
     * read with createTypedArrayList.
     */
    public static final Parcelable.Creator<SearchMajor> CREATOR = new Parcelable.Creator<SearchMajor>() {
        @Override
        public SearchMajor createFromParcel(Parcel source) {
            return new SearchMajor(source);
        }

        @Override
        public SearchMajor[] newArray(int size) {
            return new SearchMajor[size];
        }
    };
}
