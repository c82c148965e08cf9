/*
 * Holds major_name, no, recruit_id, recruit_num and subject_name, and parcels them as a string,
 * three ints and a string. ZzzsCollegeSummary calls its writeToParcel for each element of its
 * majors list and rebuilds those elements through this class's CREATOR and Parcel constructor.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ZzzsMajorSummary implements Parcelable {

    public static final Creator<ZzzsMajorSummary> CREATOR = new ZzzsMajorSummaryCreator();

    private String major_name;
    private int no;
    private int recruit_id;
    private int recruit_num;
    private String subject_name;

    public ZzzsMajorSummary() {
    }

    public ZzzsMajorSummary(String major_name, int no, int recruit_id, int recruit_num, String subject_name) {
        this.major_name = major_name;
        this.no = no;
        this.recruit_id = recruit_id;
        this.recruit_num = recruit_num;
        this.subject_name = subject_name;
    }

    /**
     * The read order string, int, int, int, string mirrors writeToParcel. Swapping recruit_id and
     * recruit_num would not throw, but would exchange their values.
     */
    protected ZzzsMajorSummary(Parcel in) {
        major_name = in.readString();
        no = in.readInt();
        recruit_id = in.readInt();
        recruit_num = in.readInt();
        subject_name = in.readString();
    }

    /**
     * Any change here also changes the layout of every ZzzsCollegeSummary Parcel that contains
     * these items.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(major_name);
        dest.writeInt(no);
        dest.writeInt(recruit_id);
        dest.writeInt(recruit_num);
        dest.writeString(subject_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getRecruit_id() {
        return recruit_id;
    }

    public void setRecruit_id(int recruit_id) {
        this.recruit_id = recruit_id;
    }

    public int getRecruit_num() {
        return recruit_num;
    }

    public void setRecruit_num(int recruit_num) {
        this.recruit_num = recruit_num;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }
}
