/*
 * Carries one school entry of eighteen fields, eleven ints and seven Strings, covering ids, names,
 * province, logo paths, score figures, status, tag, total and year. It is Parcelable: the Parcel
 * constructor and writeToParcel walk the fields in the same declaration order, and CREATOR
 * rebuilds instances from a Parcel. The getters and setters only read and write the fields, with
 * no checks or conversion.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SchoolTuiJian implements Parcelable{
    private int bat;
    private int id;
    private String logo;
    private String logoRealPath;
    private int precedence;
    private String province;
    private String province_name;
    private String remark;
    private int school_id;
    private String school_name;
    private int score_apposition;
    private int score_avg;
    private int score_type;
    private int status;
    private int subject_type;
    private String tag;
    private int total;
    private int year;

    public SchoolTuiJian() {
    }

    /**
     * Reads in the exact sequence writeToParcel writes; a field added to one side but not the
     * other shifts every later read, for example reading a String where an int was written.
     */
    protected SchoolTuiJian(Parcel in) {
        bat = in.readInt();
        id = in.readInt();
        // readString returns null where writeString was given null, so each of the seven String
        // fields can round-trip as null.
        logo = in.readString();
        logoRealPath = in.readString();
        precedence = in.readInt();
        province = in.readString();
        province_name = in.readString();
        remark = in.readString();
        school_id = in.readInt();
        school_name = in.readString();
        score_apposition = in.readInt();
        score_avg = in.readInt();
        score_type = in.readInt();
        status = in.readInt();
        subject_type = in.readInt();
        tag = in.readString();
        total = in.readInt();
        year = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each int takes one writeInt and each String one writeString; a new field needs a
        // matching read at the same position in the Parcel constructor.
        dest.writeInt(bat);
        dest.writeInt(id);
        dest.writeString(logo);
        dest.writeString(logoRealPath);
        dest.writeInt(precedence);
        dest.writeString(province);
        dest.writeString(province_name);
        dest.writeString(remark);
        dest.writeInt(school_id);
        dest.writeString(school_name);
        dest.writeInt(score_apposition);
        dest.writeInt(score_avg);
        dest.writeInt(score_type);
        dest.writeInt(status);
        dest.writeInt(subject_type);
        dest.writeString(tag);
        dest.writeInt(total);
        dest.writeInt(year);
    }

    /**
     * Used by the framework to rebuild instances through the Parcel constructor when a
     * SchoolTuiJian is read back from a Parcel.
     */
    public static final Creator<SchoolTuiJian> CREATOR = new Creator<SchoolTuiJian>() {
        @Override
        public SchoolTuiJian createFromParcel(Parcel in) {
            return new SchoolTuiJian(in);
        }

        @Override
        public SchoolTuiJian[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new SchoolTuiJian[size];
        }
    };

    /**
     * The setters and getters below assign and return values as given, with no range checks; ints
     * stay 0 and Strings null until set.
     */
    public void setBat(int bat) {
        this.bat = bat;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setLogo(String logo) {
        this.logo = logo;
    }
    public void setLogoRealPath(String logoRealPath) {
        this.logoRealPath = logoRealPath;
    }
    public void setPrecedence(int precedence) {
        this.precedence = precedence;
    }
    public void setProvince(String province) {
        this.province = province;
    }
    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }
    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }
    public void setScore_apposition(int score_apposition) {
        this.score_apposition = score_apposition;
    }
    public void setScore_avg(int score_avg) {
        this.score_avg = score_avg;
    }
    public void setScore_type(int score_type) {
        this.score_type = score_type;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public void setSubject_type(int subject_type) {
        this.subject_type = subject_type;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }
    public void setTotal(int total) {
        this.total = total;
    }
    public void setYear(int year) {
        this.year = year;
    }
    public int getBat() {
        return bat;
    }
    public int getId() {
        return id;
    }
    public String getLogo() {
        return logo;
    }
    public String getLogoRealPath() {
        return logoRealPath;
    }
    public int getPrecedence() {
        return precedence;
    }
    public String getProvince() {
        return province;
    }
    public String getProvince_name() {
        return province_name;
    }
    public String getRemark() {
        return remark;
    }
    public int getSchool_id() {
        return school_id;
    }
    public String getSchool_name() {
        return school_name;
    }
    public int getScore_apposition() {
        return score_apposition;
    }
    public int getScore_avg() {
        return score_avg;
    }
    public int getScore_type() {
        return score_type;
    }
    public int getStatus() {
        return status;
    }
    public int getSubject_type() {
        return subject_type;
    }
    public String getTag() {
        return tag;
    }
    public int getTotal() {
        return total;
    }
    public int getYear() {
        return year;
    }
}
