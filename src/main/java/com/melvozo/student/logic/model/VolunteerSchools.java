/*
 * Parcelable record for one school entry: several ints, a name, a province name, an update_time
 * string, and a nested list of VolunteerMajor. It is stored in VolunteerBat's schools list and
 * rebuilt there through CREATOR. writeToParcel and the Parcel constructor share one fixed
 * sequence, with the majors list placed between update_time and passRate. Adding a field therefore
 * means changing both methods at the same position.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VolunteerSchools implements Parcelable {

    /**
     * Evaluates to "VolunteerSchools".
     */
    public static final String TAG = VolunteerSchools.class.getSimpleName();

    private int is_swap;
    private int no;
    private int school_id;
    private String school_name;
    /**
     * Kept as a String, unlike VolunteerTable's long update_time, so it goes through writeString
     * and readString.
     */
    private String update_time;
    /**
     * May be null: writeTypedList writes a null list so that createTypedArrayList returns null,
     * and a non-null list comes back as an ArrayList.
     */
    private List<VolunteerMajor> majors;
    private int passRate;
    private String province_name;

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

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }


    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public List<VolunteerMajor> getMajors() {
        return majors;
    }

    public void setMajors(List<VolunteerMajor> majors) {
        this.majors = majors;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }


    public int getPassRate() {
        return passRate;
    }

    public void setPassRate(int passRate) {
        this.passRate = passRate;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public VolunteerSchools() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.is_swap);
        dest.writeInt(this.no);
        dest.writeInt(this.school_id);
        dest.writeString(this.school_name);
        dest.writeString(this.update_time);
        // Each major is written inline through VolunteerMajor.writeToParcel, before the trailing
        // passRate and province_name.
        dest.writeTypedList(this.majors);
        dest.writeInt(this.passRate);
        dest.writeString(this.province_name);
    }

    protected VolunteerSchools(Parcel in) {
        this.is_swap = in.readInt();
        this.no = in.readInt();
        this.school_id = in.readInt();
        this.school_name = in.readString();
        this.update_time = in.readString();
        // Must stay at the same position as writeTypedList above. Reading passRate before the list
        // would take the list's length prefix as passRate and misalign everything after it.
        this.majors = in.createTypedArrayList(VolunteerMajor.CREATOR);
        this.passRate = in.readInt();
        this.province_name = in.readString();
    }

    public static final Parcelable.Creator<VolunteerSchools> CREATOR = new Parcelable.Creator<VolunteerSchools>() {
        @Override
        public VolunteerSchools createFromParcel(Parcel source) {
            return new VolunteerSchools(source);
        }

        @Override
        public VolunteerSchools[] newArray(int size) {
            return new VolunteerSchools[size];
        }
    };
}
