/*
 * Holds one school-major record as a Parcelable and is the element type that SchoolMajor nests in
 * its child list. The record covers profess_name, subject names, ranking, remark, summary, school
 * and specialty ids, status, type, total and wage. Setters and getters carry no checks.
 * writeToParcel and the Parcel constructor keep the fourteen fields in one order, so CREATOR
 * rebuilds each child of a parcelled SchoolMajor from the same layout it was written in.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SchoolProfessional implements Parcelable {

    private int id;
    private String profess_name;
    private String psubjectname;
    /**
     * ranking is a String rather than a number, so it is parcelled with writeString and
     * readString.
     */
    private String ranking;
    private String remark;
    private int school_id;
    private String school_name;
    private int specialty_id;
    private int status;
    private String subjectname;
    private String summary;
    private int total;
    private int type;
    private int wage;

    public void setId(int id) {
        this.id = id;
    }

    public void setProfess_name(String profess_name) {
        this.profess_name = profess_name;
    }

    public void setPsubjectname(String psubjectname) {
        this.psubjectname = psubjectname;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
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

    public void setSpecialty_id(int specialty_id) {
        this.specialty_id = specialty_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWage(int wage) {
        this.wage = wage;
    }

    public int getId() {
        return id;
    }

    public String getProfess_name() {
        return profess_name;
    }

    public String getPsubjectname() {
        return psubjectname;
    }

    public String getRanking() {
        return ranking;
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

    public int getSpecialty_id() {
        return specialty_id;
    }

    public int getStatus() {
        return status;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public String getSummary() {
        return summary;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public int getWage() {
        return wage;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Any change to this order or to a field's type must be matched in the Parcel constructor.
     * Because SchoolMajor writes these records through writeTypedList, a mismatch also breaks
     * reading a parcelled SchoolMajor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.profess_name);
        dest.writeString(this.psubjectname);
        dest.writeString(this.ranking);
        dest.writeString(this.remark);
        dest.writeInt(this.school_id);
        dest.writeString(this.school_name);
        dest.writeInt(this.specialty_id);
        dest.writeInt(this.status);
        dest.writeString(this.subjectname);
        dest.writeString(this.summary);
        dest.writeInt(this.total);
        dest.writeInt(this.type);
        dest.writeInt(this.wage);
    }

    /**
     * Leaves every field at 0 or null until the setters fill them.
     */
    public SchoolProfessional() {
    }

    /**
     * Reads the fourteen fields in exactly the order writeToParcel wrote them, using readInt for
     * each int and readString for each String.
     */
    protected SchoolProfessional(Parcel in) {
        this.id = in.readInt();
        this.profess_name = in.readString();
        this.psubjectname = in.readString();
        this.ranking = in.readString();
        this.remark = in.readString();
        this.school_id = in.readInt();
        this.school_name = in.readString();
        this.specialty_id = in.readInt();
        this.status = in.readInt();
        this.subjectname = in.readString();
        this.summary = in.readString();
        this.total = in.readInt();
        this.type = in.readInt();
        this.wage = in.readInt();
    }

    /**
     * SchoolMajor's Parcel constructor passes this field to createTypedArrayList, which calls
     * createFromParcel once for each child written.
     */
    public static final Creator<SchoolProfessional> CREATOR = new Creator<SchoolProfessional>() {
        @Override
        public SchoolProfessional createFromParcel(Parcel source) {
            return new SchoolProfessional(source);
        }

        @Override
        public SchoolProfessional[] newArray(int size) {
            return new SchoolProfessional[size];
        }
    };
}
