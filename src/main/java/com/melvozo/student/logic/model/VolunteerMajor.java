/*
 * Parcelable record of two strings (major_name, subject_name) and two ints (no, recruit_id), at
 * the bottom of the VolunteerTable → VolunteerBat → VolunteerSchools → VolunteerMajor nesting.
 * writeToParcel and the Parcel constructor go through the fields in one sequence (major_name, no,
 * recruit_id, subject_name), which differs from the getter order. VolunteerSchools passes this
 * class's CREATOR to createTypedArrayList to rebuild its majors list.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VolunteerMajor implements Parcelable {

    private String major_name;
    private int no;
    private int recruit_id;
    private String subject_name;

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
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


    public VolunteerMajor() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.major_name);
        dest.writeInt(this.no);
        dest.writeInt(this.recruit_id);
        dest.writeString(this.subject_name);
    }

    /**
     * Reads must follow writeToParcel exactly. Swapping the two readInt calls would throw no error
     * but would quietly exchange no and recruit_id, because both are ints.
     */
    protected VolunteerMajor(Parcel in) {
        this.major_name = in.readString();
        this.no = in.readInt();
        this.recruit_id = in.readInt();
        this.subject_name = in.readString();
    }

    public static final Parcelable.Creator<VolunteerMajor> CREATOR = new Parcelable.Creator<VolunteerMajor>() {
        @Override
        public VolunteerMajor createFromParcel(Parcel source) {
            return new VolunteerMajor(source);
        }

        @Override
        public VolunteerMajor[] newArray(int size) {
            return new VolunteerMajor[size];
        }
    };
}
