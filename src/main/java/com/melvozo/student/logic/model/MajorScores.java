/*
 * Holds the minimum, maximum and average scores for one major, together with school, province,
 * year, batch and subject type values, and carries them across Android Parcels. writeToParcel
 * writes the 12 fields in declaration order. The protected Parcel constructor, reached through
 * CREATOR and MajorScoresCreator, reads them back in that same order. The no-arg constructor
 * leaves ints at 0 and Strings at null; the 12-argument constructor and the setters store values
 * unchecked.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MajorScores implements Parcelable {
    /**
     * Nothing ties the three scores together, and min_score <= avg_score <= max_score is not
     * enforced. Setting min 600 and max 580, for example, is stored and parcelled unchanged.
     */
    private int avg_score;
    private int batch;
    private String major_name;
    private int major_type;
    private int max_score;
    private int min_score;
    private String province;
    private int recruit_major_id;
    private int school_id;
    private String school_name;
    private int subject_type;
    private int year;

    public MajorScores() {
    }

    /**
     * Parameters follow the field order, 9 ints and 3 Strings, and each is assigned directly with
     * no validation.
     */
    public MajorScores(int avg_score, int batch, String major_name, int major_type, int max_score,
                       int min_score, String province, int recruit_major_id, int school_id,
                       String school_name, int subject_type, int year) {
        this.avg_score = avg_score;
        this.batch = batch;
        this.major_name = major_name;
        this.major_type = major_type;
        this.max_score = max_score;
        this.min_score = min_score;
        this.province = province;
        this.recruit_major_id = recruit_major_id;
        this.school_id = school_id;
        this.school_name = school_name;
        this.subject_type = subject_type;
        this.year = year;
    }

    /**
     * Reads the 12 values with readInt or readString at the positions writeToParcel used. The
     * Strings sit third, seventh and tenth, so moving any read shifts every field after it.
     */
    protected MajorScores(Parcel in) {
        avg_score = in.readInt();
        batch = in.readInt();
        major_name = in.readString();
        major_type = in.readInt();
        max_score = in.readInt();
        min_score = in.readInt();
        province = in.readString();
        recruit_major_id = in.readInt();
        school_id = in.readInt();
        school_name = in.readString();
        subject_type = in.readInt();
        year = in.readInt();
    }

    /**
     * Found by Android through reflection on this name; MajorScoresCreator passes the Parcel to
     * the protected constructor.
     */
    public static final Creator<MajorScores> CREATOR = new MajorScoresCreator();

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(avg_score);
        dest.writeInt(batch);
        dest.writeString(major_name);
        dest.writeInt(major_type);
        dest.writeInt(max_score);
        dest.writeInt(min_score);
        dest.writeString(province);
        dest.writeInt(recruit_major_id);
        dest.writeInt(school_id);
        dest.writeString(school_name);
        dest.writeInt(subject_type);
        dest.writeInt(year);
    }

    public int getAvg_score() {
        return avg_score;
    }

    public void setAvg_score(int avg_score) {
        this.avg_score = avg_score;
    }

    public int getBatch() {
        return batch;
    }

    public void setBatch(int batch) {
        this.batch = batch;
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

    public int getMax_score() {
        return max_score;
    }

    public void setMax_score(int max_score) {
        this.max_score = max_score;
    }

    public int getMin_score() {
        return min_score;
    }

    public void setMin_score(int min_score) {
        this.min_score = min_score;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getRecruit_major_id() {
        return recruit_major_id;
    }

    public void setRecruit_major_id(int recruit_major_id) {
        this.recruit_major_id = recruit_major_id;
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

    public int getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(int subject_type) {
        this.subject_type = subject_type;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
