/*
 * Holds eight strings and passes them between Android components as a Parcel. The eight are step,
 * score_type, fenshu, subject_type, subject_name, province, province_name and score_desc.
 * writeToParcel writes them in that order, and the protected Parcel constructor, reached through
 * CREATOR and ZnxzModelCreator, reads them back in the same order. Because every field is a
 * String, reordering one side would not fail; it would silently put values into the wrong fields.
 * Null strings survive the round trip because Parcel records null for strings.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ZnxzModel implements Parcelable{

    /**
     * Simple class name, computed once when the class loads.
     */
    public static final String TAG = ZnxzModel.class.getSimpleName();

    public static final Creator<ZnxzModel> CREATOR = new ZnxzModelCreator();

    /**
     * Reads the eight strings in exactly the order writeToParcel writes them.
     */
    protected ZnxzModel(Parcel in) {
        step = in.readString();
        score_type = in.readString();
        fenshu = in.readString();
        subject_type = in.readString();
        subject_name = in.readString();
        province = in.readString();
        province_name = in.readString();
        score_desc = in.readString();
    }


    public ZnxzModel(String step, String score_type, String fenshu, String subject_type, String subject_name, String province, String province_name, String score_desc) {
        this.step = step;
        this.score_type = score_type;
        this.fenshu = fenshu;
        this.subject_type = subject_type;
        this.subject_name = subject_name;
        this.province = province;
        this.province_name = province_name;
        this.score_desc = score_desc;
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(step);
        dest.writeString(score_type);
        dest.writeString(fenshu);
        dest.writeString(subject_type);
        dest.writeString(subject_name);
        dest.writeString(province);
        dest.writeString(province_name);
        dest.writeString(score_desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ZnxzModel() {

    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getScore_type() {
        return score_type;
    }

    public void setScore_type(String score_type) {
        this.score_type = score_type;
    }

    public String getFenshu() {
        return fenshu;
    }

    public void setFenshu(String fenshu) {
        this.fenshu = fenshu;
    }

    public String getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(String subject_type) {
        this.subject_type = subject_type;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    /**
     * Returns the same shared CREATOR instance the framework uses.
     */
    public static Creator<ZnxzModel> getCREATOR() {
        return CREATOR;
    }

    private String step;
    private String score_type;
    private String fenshu;
    private String subject_type;
    private String subject_name;
    private String province;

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

    public String getScore_desc() {
        return score_desc;
    }

    public void setScore_desc(String score_desc) {
        this.score_desc = score_desc;
    }

    private String province_name;
    private String score_desc;

}
