/*
 * Holds choose, major_name and no, and parcels them as one int followed by two strings. The
 * protected constructor, reached through CREATOR and ZzzsMajorCreator, reads them back in that
 * same order.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ZzzsMajor implements Parcelable{

    public static final Creator<ZzzsMajor> CREATOR = new ZzzsMajorCreator();

    private int choose;
    private String major_name;
    /**
     * no is a String here, whereas ZzzsMajorSummary keeps no as an int, so values cannot be moved
     * between the two without conversion.
     */
    private String no;



    public ZzzsMajor(int choose, String major_name, String no) {
        this.choose = choose;
        this.major_name = major_name;
        this.no = no;
    }

    public ZzzsMajor(){

    }

    /**
     * The read order int, string, string mirrors writeToParcel.
     */
    protected ZzzsMajor(Parcel in) {
        choose = in.readInt();
        major_name = in.readString();
        no = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(choose);
        dest.writeString(major_name);
        dest.writeString(no);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getChoose() {
        return choose;
    }

    public void setChoose(int choose) {
        this.choose = choose;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }
}
