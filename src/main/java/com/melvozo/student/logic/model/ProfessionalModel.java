/*
 * Holds two ints and six Strings with plain get/set pairs. It is parceled through ModelParcel: one
 * JSON string is written for the whole object, and CREATOR parses it back into a new
 * ProfessionalModel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class ProfessionalModel implements Parcelable {
    private String batch;
    /**
     * id is an int, so it cannot be null and reads 0 when unset.
     */
    private int id;
    private String major_name;
    private String major_type;
    /**
     * recruit_num is an int with no checks, so a negative value passed to setRecruit_num is stored
     * unchanged.
     */
    private int recruit_num;
    private String school_name;
    private String subject_name;
    /**
     * year is a String, not a number, so it is kept as text with no range or format check.
     */
    private String year;

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public String getMajor_type() {
        return major_type;
    }

    public void setMajor_type(String major_type) {
        this.major_type = major_type;
    }

    public int getRecruit_num() {
        return recruit_num;
    }

    public void setRecruit_num(int recruit_num) {
        this.recruit_num = recruit_num;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds only the JSON string, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One writeString per record; flags is ignored.
        ModelParcel.write(dest, this);
    }

    /**
     * Reads the one string and parses it as ProfessionalModel; it must stay paired with
     * writeToParcel above.
     */
    public static final Creator<ProfessionalModel> CREATOR = ModelParcel.creator(ProfessionalModel.class);
}
