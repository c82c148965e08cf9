/*
 * Top-level Parcelable for a complete record: province names, score, year, status, several ids, a
 * VolunteerCondition, and a list of VolunteerBat that nests VolunteerSchools and then
 * VolunteerMajor. It can be built empty and filled through setters, or built in one step with the
 * all-fields constructor. writeToParcel writes the scalars first, then condition through
 * writeParcelable, then the bat list. The Parcel constructor reads them back in that same order,
 * so the whole tree is rebuilt by recursing through each nested type's CREATOR.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Describe:  志愿详情
 */
public class VolunteerTable implements Parcelable {

    /**
     * Evaluates to "VolunteerTable".
     */
    public static final String TAG = VolunteerTable.class.getSimpleName();

    /**
     * Takes its arguments almost in parcel order, except that status comes before expert_id,
     * is_evaluation and order_id here but after them in the parcel. The condition and list
     * references are stored as given, not copied.
     */
    public VolunteerTable(String province_name, String province, int score, int subject_type, long update_time, String title, String note, int year, int stu_id, int fill_way, int highschool_id, int id, int status, int expert_id, int is_evaluation, int order_id, VolunteerCondition condition, List<VolunteerBat> bat_schools) {
        this.province_name = province_name;
        this.province = province;
        this.score = score;
        this.subject_type = subject_type;
        this.update_time = update_time;
        this.title = title;
        this.note = note;
        this.year = year;
        this.stu_id = stu_id;
        this.fill_way = fill_way;
        this.highschool_id = highschool_id;
        this.id = id;
        this.status = status;
        this.expert_id = expert_id;
        this.is_evaluation = is_evaluation;
        this.order_id = order_id;
        this.condition = condition;
        this.bat_schools = bat_schools;
    }

    private int expert_id;
    private int is_evaluation;
    private int order_id;
    private String province_name;
    private String title;

    private int score;
    private int subject_type;

    /**
     * A long written with writeLong. Reading it with readInt would take only 4 of its 8 bytes and
     * shift every field read after it.
     */
    private long update_time;

    private String note;
    private int year;
    private int stu_id;
    private int fill_way;
    private int highschool_id;
    private int id;
    private int status;

    /**
     * Written with writeParcelable, which records the class name before the contents and also
     * accepts null.
     */
    private VolunteerCondition condition;

    /**
     * Each VolunteerBat is parcelled in turn, together with its schools and their majors, and a
     * null list stays null after the round trip.
     */
    private List<VolunteerBat> bat_schools;

    public int getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(int expert_id) {
        this.expert_id = expert_id;
    }

    public int getIs_evaluation() {
        return is_evaluation;
    }

    public void setIs_evaluation(int is_evaluation) {
        this.is_evaluation = is_evaluation;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public VolunteerCondition getCondition() {
        return condition;
    }

    public void setCondition(VolunteerCondition condition) {
        this.condition = condition;
    }

    public List<VolunteerBat> getBat_schools() {
        return bat_schools;
    }

    public void setBat_schools(List<VolunteerBat> bat_schools) {
        this.bat_schools = bat_schools;
    }

    public int getStu_id() {
        return stu_id;
    }

    public void setStu_id(int stu_id) {
        this.stu_id = stu_id;
    }

    public int getFill_way() {
        return fill_way;
    }

    public void setFill_way(int fill_way) {
        this.fill_way = fill_way;
    }

    public int getHighschool_id() {
        return highschool_id;
    }

    public void setHighschool_id(int highschool_id) {
        this.highschool_id = highschool_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Declared after the accessors but written second, right after province_name; where a field is
     * declared has no effect on the parcel layout.
     */
    private String province;

    /**
     * Leaves the ints at 0, update_time at 0L and every object field null. writeToParcel still
     * works in that state, because writeString, writeParcelable and writeTypedList all take null.
     */
    public VolunteerTable() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.province_name);
        dest.writeString(this.province);
        dest.writeInt(this.score);
        dest.writeInt(this.subject_type);
        dest.writeLong(this.update_time);
        dest.writeString(this.title);
        dest.writeString(this.note);
        dest.writeInt(this.year);
        dest.writeInt(this.stu_id);
        dest.writeInt(this.fill_way);
        dest.writeInt(this.highschool_id);
        dest.writeInt(this.id);
        // expert_id, is_evaluation and order_id are written before status here, matching the reads
        // below rather than the order of the fields or the constructor.
        dest.writeInt(this.expert_id);
        dest.writeInt(this.is_evaluation);
        dest.writeInt(this.order_id);
        dest.writeInt(this.status);
        // Passes flags on, so the nested condition is written under the same flags as this object.
        dest.writeParcelable(this.condition, flags);
        dest.writeTypedList(this.bat_schools);
    }

    protected VolunteerTable(Parcel in) {
        this.province_name = in.readString();
        this.province = in.readString();
        this.score = in.readInt();
        this.subject_type = in.readInt();
        this.update_time = in.readLong();
        this.title = in.readString();
        this.note = in.readString();
        this.year = in.readInt();
        this.stu_id = in.readInt();
        this.fill_way = in.readInt();
        this.highschool_id = in.readInt();
        this.id = in.readInt();
        this.expert_id = in.readInt();
        this.is_evaluation = in.readInt();
        this.order_id = in.readInt();
        this.status = in.readInt();
        // Uses VolunteerCondition's class loader to resolve the class name that writeParcelable
        // stored, and returns null when null was written.
        this.condition = in.readParcelable(VolunteerCondition.class.getClassLoader());
        // This is the last read and must stay after condition, because writeTypedList is the last
        // write.
        this.bat_schools = in.createTypedArrayList(VolunteerBat.CREATOR);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances; newArray only
     * allocates an array of the requested size, with empty slots.
     */
    public static final Parcelable.Creator<VolunteerTable> CREATOR = new Parcelable.Creator<VolunteerTable>() {
        @Override
        public VolunteerTable createFromParcel(Parcel source) {
            return new VolunteerTable(source);
        }

        @Override
        public VolunteerTable[] newArray(int size) {
            return new VolunteerTable[size];
        }
    };
}
