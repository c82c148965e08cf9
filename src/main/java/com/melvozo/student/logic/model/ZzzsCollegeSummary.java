/*
 * Holds is_swap, no, province_name, school_id, school_name and a list of ZzzsMajorSummary items,
 * and moves them across Android Parcels. writeToParcel writes the five scalar fields, then the
 * list as typed entries. The protected Parcel constructor, reached through CREATOR and
 * ZzzsCollegeSummaryCreator, reads them in the same order and rebuilds each list element with
 * ZzzsMajorSummary.CREATOR.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ZzzsCollegeSummary implements Parcelable {

    public static final Creator<ZzzsCollegeSummary> CREATOR = new ZzzsCollegeSummaryCreator();

    private int is_swap;
    private int no;
    private String province_name;
    private int school_id;
    private String school_name;
    /**
     * Kept by reference; neither the constructor nor setMajors copies it.
     */
    private List<ZzzsMajorSummary> majors;

    public ZzzsCollegeSummary(int is_swap, int no, String province_name, int school_id, String school_name, List<ZzzsMajorSummary> majors) {
        this.is_swap = is_swap;
        this.no = no;
        this.province_name = province_name;
        this.school_id = school_id;
        this.school_name = school_name;
        this.majors = majors;
    }

    public ZzzsCollegeSummary() {
    }

    /**
     * Reads the scalars in the same int, int, string, int, string order that writeToParcel uses,
     * then the list.
     */
    protected ZzzsCollegeSummary(Parcel in) {
        is_swap = in.readInt();
        no = in.readInt();
        province_name = in.readString();
        school_id = in.readInt();
        school_name = in.readString();
        // A list written as null is read back as null, and an empty list comes back as an empty
        // list.
        majors = in.createTypedArrayList(ZzzsMajorSummary.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(is_swap);
        dest.writeInt(no);
        dest.writeString(province_name);
        dest.writeInt(school_id);
        dest.writeString(school_name);
        // Each element writes itself through ZzzsMajorSummary.writeToParcel, so that class's field
        // order governs the tail of this Parcel.
        dest.writeTypedList(majors);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getIs_swap() {
        return is_swap;
    }

    public void setIs_swap(int is_swap) {
        this.is_swap = is_swap;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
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

    public List<ZzzsMajorSummary> getMajors() {
        return majors;
    }

    public void setMajors(List<ZzzsMajorSummary> majors) {
        this.majors = majors;
    }

}
