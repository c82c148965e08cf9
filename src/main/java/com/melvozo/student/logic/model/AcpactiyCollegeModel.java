/*
 * Bundles three strings and five ints into a mutable, parcelable value object; callers either pass
 * everything to the eight-argument constructor or start empty and fill it through setters.
 * Flattening writes the three strings first and the five ints after, and the Parcel constructor
 * reads them back in that same sequence, with CREATOR as the entry point the framework calls.
 * Nothing checks the values, so strings may be null and ints may hold any number, including the 0
 * left by the empty constructor.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AcpactiyCollegeModel implements Parcelable {
    /**
     * Simple class name, fixed when the class loads, usable as a log tag.
     */
    public static final String TAG = AcpactiyCollegeModel.class.getSimpleName();

    private String stuAddr;
    private String schoolAddr;
    private String major;
    private int schoolType;
    private int enrollRule;
    private int cultureScore;
    private int majorScore;
    private int stuId;

    /**
     * Arguments are positional: five adjacent ints (schoolType, enrollRule, cultureScore,
     * majorScore, stuId) share one type, so swapping two of them still compiles and silently
     * mislabels the data.
     */
    public AcpactiyCollegeModel(String stuAddr, String schoolAddr, String major, int schoolType, int enrollRule,
                                int cultureScore, int majorScore, int stuId) {
        this.stuAddr = stuAddr;
        this.schoolAddr = schoolAddr;
        this.major = major;
        this.schoolType = schoolType;
        this.enrollRule = enrollRule;
        this.cultureScore = cultureScore;
        this.majorScore = majorScore;
        this.stuId = stuId;
    }

    public AcpactiyCollegeModel() {
    }

    /**
     * Reads the strings and then the ints in writeToParcel's order; a string written as null comes
     * back as null here.
     */
    protected AcpactiyCollegeModel(Parcel in) {
        this.stuAddr = in.readString();
        this.schoolAddr = in.readString();
        this.major = in.readString();
        this.schoolType = in.readInt();
        this.enrollRule = in.readInt();
        this.cultureScore = in.readInt();
        this.majorScore = in.readInt();
        this.stuId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stuAddr);
        dest.writeString(this.schoolAddr);
        dest.writeString(this.major);
        dest.writeInt(this.schoolType);
        dest.writeInt(this.enrollRule);
        dest.writeInt(this.cultureScore);
        dest.writeInt(this.majorScore);
        dest.writeInt(this.stuId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getStuAddr() {
        return stuAddr;
    }

    public void setStuAddr(String stuAddr) {
        this.stuAddr = stuAddr;
    }

    public String getSchoolAddr() {
        return schoolAddr;
    }

    public void setSchoolAddr(String schoolAddr) {
        this.schoolAddr = schoolAddr;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public int getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(int schoolType) {
        this.schoolType = schoolType;
    }

    public int getEnrollRule() {
        return enrollRule;
    }

    public void setEnrollRule(int enrollRule) {
        this.enrollRule = enrollRule;
    }

    public int getCultureScore() {
        return cultureScore;
    }

    public void setCultureScore(int cultureScore) {
        this.cultureScore = cultureScore;
    }

    public int getMajorScore() {
        return majorScore;
    }

    public void setMajorScore(int majorScore) {
        this.majorScore = majorScore;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    /**
     * Declared after the getters, but as a static field it is set when the class loads, before any
     * Parcel is unmarshalled.
     */
    public static final Parcelable.Creator<AcpactiyCollegeModel> CREATOR = new Parcelable.Creator<AcpactiyCollegeModel>() {
        @Override
        public AcpactiyCollegeModel createFromParcel(Parcel source) {
            return new AcpactiyCollegeModel(source);
        }

        @Override
        public AcpactiyCollegeModel[] newArray(int size) {
            return new AcpactiyCollegeModel[size];
        }
    };
}
