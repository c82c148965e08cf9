/*
 * Carries school_id and enroll_type, both strings, and can travel inside a Parcel. Both are set
 * once in a constructor and exposed only through getters, so an instance does not change after
 * creation.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProblemParams implements Parcelable {
    /**
     * Taken from the class itself, so the tag follows a rename.
     */
    public static final String TAG = ProblemParams.class.getSimpleName();

    private String school_id;
    private String enroll_type;

    public ProblemParams(String school_id, String enroll_type) {
        this.school_id = school_id;
        this.enroll_type = enroll_type;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getEnroll_type() {
        return enroll_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(school_id);
        dest.writeString(enroll_type);
    }

    public static final Creator<ProblemParams> CREATOR = new Creator<ProblemParams>() {
        @Override
        public ProblemParams createFromParcel(Parcel in) {
            return new ProblemParams(in);
        }

        @Override
        public ProblemParams[] newArray(int size) {
            return new ProblemParams[size];
        }
    };

    /**
     * Reads school_id and then enroll_type, the same order writeToParcel uses. Because both are
     * strings, swapping the two reads would exchange the values silently, with no error.
     */
    protected ProblemParams(Parcel in) {
        school_id = in.readString();
        enroll_type = in.readString();
    }

}
