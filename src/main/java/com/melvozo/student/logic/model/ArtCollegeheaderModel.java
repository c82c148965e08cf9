/*
 * Holds eight strings, one int and one boolean as a mutable parcelable bean. Writing and reading
 * share one field order, and the boolean is stored as a single byte. CREATOR gives the framework
 * its way back into the Parcel constructor. The empty constructor leaves is_collect false,
 * school_id 0 and every string null.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ArtCollegeheaderModel implements Parcelable {
    public static final String TAG = ArtCollegeheaderModel.class.getSimpleName();

    private String address;
    private String art_tags;
    private String front_cover;
    private boolean is_collect;
    private String logo;
    private String province_name;
    private int school_id;
    private String school_name;
    private String school_nature;
    private String video_url;


    public ArtCollegeheaderModel() {
    }

    /**
     * Ten positional arguments in field order; most are strings, so swapping two of them, such as
     * logo and front_cover, compiles and goes unnoticed.
     */
    public ArtCollegeheaderModel(String address, String art_tags, String front_cover, boolean is_collect, String logo, String province_name, int school_id, String school_name, String school_nature, String video_url) {
        this.address = address;
        this.art_tags = art_tags;
        this.front_cover = front_cover;
        this.is_collect = is_collect;
        this.logo = logo;
        this.province_name = province_name;
        this.school_id = school_id;
        this.school_name = school_name;
        this.school_nature = school_nature;
        this.video_url = video_url;
    }

    protected ArtCollegeheaderModel(Parcel in) {
        this.address = in.readString();
        this.art_tags = in.readString();
        this.front_cover = in.readString();
        // Any nonzero byte counts as true, so the byte 1 written by writeToParcel reads back as
        // true and 0 as false.
        this.is_collect = in.readByte() != 0;
        this.logo = in.readString();
        this.province_name = in.readString();
        // school_id is the only int; it is read seventh, after province_name.
        this.school_id = in.readInt();
        this.school_name = in.readString();
        this.school_nature = in.readString();
        this.video_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.art_tags);
        dest.writeString(this.front_cover);
        // Encodes the flag as one byte, 1 or 0, matching the readByte in the Parcel constructor;
        // the byte keeps its slot between front_cover and logo.
        dest.writeByte((byte) (this.is_collect ? 1 : 0));
        dest.writeString(this.logo);
        dest.writeString(this.province_name);
        dest.writeInt(this.school_id);
        dest.writeString(this.school_name);
        dest.writeString(this.school_nature);
        dest.writeString(this.video_url);
    }

    /**
     * Zero because no file descriptors are among the fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }



    public static final Parcelable.Creator<ArtCollegeheaderModel> CREATOR = new Parcelable.Creator<ArtCollegeheaderModel>() {
        @Override
        public ArtCollegeheaderModel createFromParcel(Parcel source) {
            return new ArtCollegeheaderModel(source);
        }

        @Override
        public ArtCollegeheaderModel[] newArray(int size) {
            return new ArtCollegeheaderModel[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArt_tags() {
        return art_tags;
    }

    public void setArt_tags(String art_tags) {
        this.art_tags = art_tags;
    }

    public String getFront_cover() {
        return front_cover;
    }

    public void setFront_cover(String front_cover) {
        this.front_cover = front_cover;
    }

    /**
     * Boolean getter puts the is prefix on the field name is_collect, which yields isIs_collect.
     */
    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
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

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
