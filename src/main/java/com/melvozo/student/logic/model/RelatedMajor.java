/*
 * Describes one major offered at a school and makes it Parcelable. It holds the major and
 * base-major codes and names, degree_type, course_type, id, is_hot, study_year, and the school's
 * id and name. An instance can be built empty and filled by setters, or built in one call with the
 * eleven-argument constructor. writeToParcel and the Parcel constructor reached via CREATOR must
 * keep the same field order and types.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RelatedMajor implements Parcelable{
    /**
     * Leaves every field at 0 or null until set.
     */
    public RelatedMajor() {
    }

    private String base_major_code;
    private String base_major_name;
    private int course_type;
    private String degree_type;
    private int id;
    private int is_hot;
    private String major_code;
    private String major_name;
    private int school_id;
    private String school_name;
    private int study_year;

    public String getBase_major_code() {
        return base_major_code;
    }

    public void setBase_major_code(String base_major_code) {
        this.base_major_code = base_major_code;
    }

    public String getBase_major_name() {
        return base_major_name;
    }

    public void setBase_major_name(String base_major_name) {
        this.base_major_name = base_major_name;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public String getDegree_type() {
        return degree_type;
    }

    public void setDegree_type(String degree_type) {
        this.degree_type = degree_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public String getMajor_code() {
        return major_code;
    }

    public void setMajor_code(String major_code) {
        this.major_code = major_code;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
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

    public int getStudy_year() {
        return study_year;
    }

    public void setStudy_year(int study_year) {
        this.study_year = study_year;
    }

    /**
     * Arguments are assigned by position, and several neighbours share a type. These are
     * base_major_code/base_major_name, id/is_hot and major_code/major_name. Swapping such a pair
     * at a call site still compiles and silently stores the values in the wrong fields.
     */
    public RelatedMajor(String base_major_code, String base_major_name, int course_type, String degree_type, int id, int is_hot, String major_code, String major_name, int school_id, String school_name, int study_year) {
        this.base_major_code = base_major_code;
        this.base_major_name = base_major_name;
        this.course_type = course_type;
        this.degree_type = degree_type;
        this.id = id;
        this.is_hot = is_hot;
        this.major_code = major_code;
        this.major_name = major_name;
        this.school_id = school_id;
        this.school_name = school_name;
        this.study_year = study_year;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Writes the eleven fields in declaration order, which differs from the order of the setters
     * above. The Parcel constructor reads in this same order, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are recorded as null and read back as null.
        dest.writeString(this.base_major_code);
        dest.writeString(this.base_major_name);
        dest.writeInt(this.course_type);
        dest.writeString(this.degree_type);
        dest.writeInt(this.id);
        dest.writeInt(this.is_hot);
        dest.writeString(this.major_code);
        dest.writeString(this.major_name);
        dest.writeInt(this.school_id);
        dest.writeString(this.school_name);
        dest.writeInt(this.study_year);
    }

    /**
     * Reads each value with the call matching its write, readString for a String and readInt for
     * an int, in the same order; a mismatch shifts all later fields.
     */
    protected RelatedMajor(Parcel in) {
        this.base_major_code = in.readString();
        this.base_major_name = in.readString();
        this.course_type = in.readInt();
        this.degree_type = in.readString();
        this.id = in.readInt();
        this.is_hot = in.readInt();
        this.major_code = in.readString();
        this.major_name = in.readString();
        this.school_id = in.readInt();
        this.school_name = in.readString();
        this.study_year = in.readInt();
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<RelatedMajor> CREATOR = new Creator<RelatedMajor>() {
        @Override
        public RelatedMajor createFromParcel(Parcel source) {
            return new RelatedMajor(source);
        }

        @Override
        public RelatedMajor[] newArray(int size) {
            return new RelatedMajor[size];
        }
    };

}
