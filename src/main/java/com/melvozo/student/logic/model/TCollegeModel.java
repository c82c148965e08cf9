/*
 * Holds one school record of 22 fields (13 ints and 9 strings) and carries it between Android
 * components in a Parcel. Objects are built with the no-argument constructor and setters, with the
 * all-fields constructor, or by CREATOR, which rebuilds them from a Parcel that writeToParcel
 * filled. A Parcel stores values by position with no field names, so the Parcel constructor and
 * writeToParcel must visit the same fields in the same order with matching read and write types.
 * No method derives or checks a value.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TCollegeModel implements Parcelable {
    /**
     * Until they are set, int fields hold 0 and string fields hold null, which is also what the
     * no-argument constructor leaves.
     */
    private int bat;
    private int id;
    private int is_join_metting;
    private String logo;
    private String logoRealPath;
    private int near_score;
    private int precedence;
    private String province;
    private String province_name;
    private String remark;
    private int school_id;
    private String school_name;
    private int score_apposition;
    private int score_avg;
    private int score_type;
    private String sprovince;
    private int status;
    private String subject_category_codes;
    private int subject_type;
    private String tag;
    private int total;
    private int year;

    public TCollegeModel() {

    }

    /**
     * Each argument goes into the field of the same name. Several neighbouring parameters share a
     * type, such as near_score and precedence, or province and province_name. Swapping two of them
     * still compiles and stores the values in the wrong fields.
     */
    public TCollegeModel(int bat, int id, int is_join_metting, String logo,
                         String logoRealPath, int near_score, int precedence, String province,
                         String province_name, String remark, int school_id,
                         String school_name, int score_apposition, int score_avg,
                         int score_type, String sprovince, int status,
                         String subject_category_codes, int subject_type, String tag,
                         int total, int year) {
        this.bat = bat;
        this.id = id;
        this.is_join_metting = is_join_metting;
        this.logo = logo;
        this.logoRealPath = logoRealPath;
        this.near_score = near_score;
        this.precedence = precedence;
        this.province = province;
        this.province_name = province_name;
        this.remark = remark;
        this.school_id = school_id;
        this.school_name = school_name;
        this.score_apposition = score_apposition;
        this.score_avg = score_avg;
        this.score_type = score_type;
        this.sprovince = sprovince;
        this.status = status;
        this.subject_category_codes = subject_category_codes;
        this.subject_type = subject_type;
        this.tag = tag;
        this.total = total;
        this.year = year;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, using readInt for ints and
     * readString for strings. If a field is added or moved on one side only, every later value
     * shifts: a string slot then gets an int's bytes and the object comes back wrong. A string
     * written as null reads back as null.
     */
    protected TCollegeModel(Parcel in) {
        bat = in.readInt();
        id = in.readInt();
        is_join_metting = in.readInt();
        logo = in.readString();
        logoRealPath = in.readString();
        near_score = in.readInt();
        precedence = in.readInt();
        province = in.readString();
        province_name = in.readString();
        remark = in.readString();
        school_id = in.readInt();
        school_name = in.readString();
        score_apposition = in.readInt();
        score_avg = in.readInt();
        score_type = in.readInt();
        sprovince = in.readString();
        status = in.readInt();
        subject_category_codes = in.readString();
        subject_type = in.readInt();
        tag = in.readString();
        total = in.readInt();
        year = in.readInt();
    }

    /**
     * Android's Parcelable machinery finds this field by its name to rebuild instances, so it must
     * stay public static final and named CREATOR.
     */
    public static final Creator<TCollegeModel> CREATOR = new Creator<TCollegeModel>() {
        @Override
        public TCollegeModel createFromParcel(Parcel in) {
            return new TCollegeModel(in);
        }

        @Override
        public TCollegeModel[] newArray(int size) {
            // Returns an array of the requested length with every slot null, as the Parcelable
            // contract asks for typed arrays.
            return new TCollegeModel[size];
        }
    };

    /**
     * The accessors from here on read or write a single field with no check or conversion, so
     * negative numbers and null are stored and returned unchanged.
     */
    public int getBat() {
        return bat;
    }

    public void setBat(int bat) {
        this.bat = bat;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_join_metting() {
        return is_join_metting;
    }

    public void setIs_join_metting(int is_join_metting) {
        this.is_join_metting = is_join_metting;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogoRealPath() {
        return logoRealPath;
    }

    public void setLogoRealPath(String logoRealPath) {
        this.logoRealPath = logoRealPath;
    }

    public int getNear_score() {
        return near_score;
    }

    public void setNear_score(int near_score) {
        this.near_score = near_score;
    }

    public int getPrecedence() {
        return precedence;
    }

    public void setPrecedence(int precedence) {
        this.precedence = precedence;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public int getScore_apposition() {
        return score_apposition;
    }

    public void setScore_apposition(int score_apposition) {
        this.score_apposition = score_apposition;
    }

    public int getScore_avg() {
        return score_avg;
    }

    public void setScore_avg(int score_avg) {
        this.score_avg = score_avg;
    }

    public int getScore_type() {
        return score_type;
    }

    public void setScore_type(int score_type) {
        this.score_type = score_type;
    }

    public String getSprovince() {
        return sprovince;
    }

    public void setSprovince(String sprovince) {
        this.sprovince = sprovince;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubject_category_codes() {
        return subject_category_codes;
    }

    public void setSubject_category_codes(String subject_category_codes) {
        this.subject_category_codes = subject_category_codes;
    }

    public int getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(int subject_type) {
        this.subject_type = subject_type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        // Zero tells the Parcelable contract that no file descriptors or other special objects are
        // included; only ints and strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is not used. This write order is the layout the Parcel constructor
        // reads. For example, after the ints bat and id come the int is_join_metting and then the
        // string logo, so the reader must call readInt three times before its first readString.
        parcel.writeInt(bat);
        parcel.writeInt(id);
        parcel.writeInt(is_join_metting);
        parcel.writeString(logo);
        parcel.writeString(logoRealPath);
        parcel.writeInt(near_score);
        parcel.writeInt(precedence);
        parcel.writeString(province);
        parcel.writeString(province_name);
        parcel.writeString(remark);
        parcel.writeInt(school_id);
        parcel.writeString(school_name);
        parcel.writeInt(score_apposition);
        parcel.writeInt(score_avg);
        parcel.writeInt(score_type);
        parcel.writeString(sprovince);
        parcel.writeInt(status);
        parcel.writeString(subject_category_codes);
        parcel.writeInt(subject_type);
        parcel.writeString(tag);
        parcel.writeInt(total);
        parcel.writeInt(year);
    }
}
