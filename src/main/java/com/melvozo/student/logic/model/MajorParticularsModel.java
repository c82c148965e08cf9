/*
 * Holds one major's plan details, set through the 15-argument constructor or the setters:
 * identifiers, plan and subject names, cover paths, recruit count, year and summary. getPlan_name
 * and getSubject_name turn a null or zero-length value into an empty string through
 * TextUtils.isEmpty. Every other String getter returns its field as stored, which may be null. The
 * class declares Parcelable and exposes CREATOR, which delegates to MajorParticularsModelCreator.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class MajorParticularsModel implements Parcelable {
    private String coverRealPath;
    private String front_cover;
    private int major_id;
    private int major_type;
    private int plan_id;
    private String plan_name;
    private int recruit_num;
    private String remark;
    private int school_id;
    private String subject_name;
    private String subject_requirements;
    private int subject_type;
    private String summary;
    private int year;
    private String major_name;

    public MajorParticularsModel() {
    }

    /**
     * Parameters follow the field declaration order, 8 Strings and 7 ints, and are stored without
     * checks. Two adjacent Strings such as subject_name and subject_requirements can therefore be
     * swapped without a compile error.
     */
    public MajorParticularsModel(String coverRealPath,
                                 String front_cover,
                                 int major_id,
                                 int major_type,
                                 int plan_id,
                                 String plan_name,
                                 int recruit_num,
                                 String remark,
                                 int school_id,
                                 String subject_name,
                                 String subject_requirements,
                                 int subject_type,
                                 String summary,
                                 int year,
                                 String major_name) {
        this.coverRealPath = coverRealPath;
        this.front_cover = front_cover;
        this.major_id = major_id;
        this.major_type = major_type;
        this.plan_id = plan_id;
        this.plan_name = plan_name;
        this.recruit_num = recruit_num;
        this.remark = remark;
        this.school_id = school_id;
        this.subject_name = subject_name;
        this.subject_requirements = subject_requirements;
        this.subject_type = subject_type;
        this.summary = summary;
        this.year = year;
        this.major_name = major_name;
    }

    protected MajorParticularsModel(Parcel in) {
    }

    /**
     * Android looks up this static field by name when it unparcels. It routes the Parcel through
     * MajorParticularsModelCreator to the protected Parcel constructor.
     */
    public static final Creator<MajorParticularsModel> CREATOR = new MajorParticularsModelCreator();

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public String getCoverRealPath() {
        return coverRealPath;
    }

    public void setCoverRealPath(String coverRealPath) {
        this.coverRealPath = coverRealPath;
    }

    public String getFront_cover() {
        return front_cover;
    }

    public void setFront_cover(String front_cover) {
        this.front_cover = front_cover;
    }

    public int getMajor_id() {
        return major_id;
    }

    public void setMajor_id(int major_id) {
        this.major_id = major_id;
    }

    public int getMajor_type() {
        return major_type;
    }

    public void setMajor_type(int major_type) {
        this.major_type = major_type;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    /**
     * The field itself keeps null; only the read is normalised. TextUtils.isEmpty is true only for
     * null or length 0. A null field gives "", a single space " " is returned unchanged, and "A"
     * comes back as "A".
     */
    public String getPlan_name() {
        return TextUtils.isEmpty(plan_name) ? "" : plan_name;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public int getRecruit_num() {
        return recruit_num;
    }

    public void setRecruit_num(int recruit_num) {
        this.recruit_num = recruit_num;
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

    /**
     * Applies the same null-or-zero-length fallback as getPlan_name, so callers can concatenate or
     * display the result without a null check.
     */
    public String getSubject_name() {
        return TextUtils.isEmpty(subject_name) ? "" : subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    /**
     * Returns the raw field, so this can be null even though getSubject_name never is.
     */
    public String getSubject_requirements() {
        return subject_requirements;
    }

    public void setSubject_requirements(String subject_requirements) {
        this.subject_requirements = subject_requirements;
    }

    public int getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(int subject_type) {
        this.subject_type = subject_type;
    }

    /**
     * Returns the stored summary unchanged, null included.
     */
    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Returns the raw field with no empty-string fallback, unlike getPlan_name and
     * getSubject_name.
     */
    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }
}
