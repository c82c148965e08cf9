/*
 * Holds one college record as twenty-one int fields and five String fields and makes it
 * Parcelable, so it can travel in an Intent or Bundle and be rebuilt on the other side. Values
 * enter through the full constructor or the setters. writeToParcel flattens them in one fixed
 * sequence, and CREATOR rebuilds a copy through the protected Parcel constructor, which reads them
 * back in that same sequence. A Parcel stores values without names, so that shared order is the
 * whole contract between the two methods: adding, dropping or moving a field in only one of them
 * shifts every value read after it.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StateCollegeModel implements Parcelable {

    /**
     * No field has an initializer, so an object from the no-argument constructor has every int at
     * 0 and every string null until setters run. Nothing here checks the int fields, so any value
     * is kept, including negatives.
     */
    private int accommodation_cost;
    private int country_code;
    private String coverRealPath;
    private String english_name;
    private int has_recruit_major;
    private int id;
    private int international_student_count;
    private int is_authentic;
    private int living_cost;
    private String logoRealPath;
    private int order;
    private int property;
    private int school_id;
    private int school_intro_id;
    private String school_name;
    private int status;
    private int student_count;
    private int student_has_apply;
    private int student_has_att;
    private int study_abroad_cost;
    private String study_abroad_cost_text;
    private int teacher_count;
    private int times_rank;
    private int tuition;
    private int type;
    private int world_rank;

    /**
     * Produces an empty record, with ints at 0 and strings null, to be filled through the setters
     * afterwards.
     */
    public StateCollegeModel() {
    }

    /**
     * Copies each argument into the field of the same name with no checks, so null strings and
     * negative ints are stored as given. The parameters follow the field declaration order.
     * Because most of them are int, two neighbours passed in swapped order still compile and
     * silently land in the wrong fields.
     */
    public StateCollegeModel(int accommodation_cost, int country_code, String coverRealPath, String english_name,
                             int has_recruit_major, int id, int international_student_count, int is_authentic,
                             int living_cost, String logoRealPath, int order, int property,
                             int school_id, int school_intro_id, String school_name, int status, int student_count,
                             int student_has_apply, int student_has_att, int study_abroad_cost,
                             String study_abroad_cost_text, int teacher_count, int times_rank, int tuition,
                             int type, int world_rank) {
        this.accommodation_cost = accommodation_cost;
        this.country_code = country_code;
        this.coverRealPath = coverRealPath;
        this.english_name = english_name;
        this.has_recruit_major = has_recruit_major;
        this.id = id;
        this.international_student_count = international_student_count;
        this.is_authentic = is_authentic;
        this.living_cost = living_cost;
        this.logoRealPath = logoRealPath;
        this.order = order;
        this.property = property;
        this.school_id = school_id;
        this.school_intro_id = school_intro_id;
        this.school_name = school_name;
        this.status = status;
        this.student_count = student_count;
        this.student_has_apply = student_has_apply;
        this.student_has_att = student_has_att;
        this.study_abroad_cost = study_abroad_cost;
        this.study_abroad_cost_text = study_abroad_cost_text;
        this.teacher_count = teacher_count;
        this.times_rank = times_rank;
        this.tuition = tuition;
        this.type = type;
        this.world_rank = world_rank;
    }

    /**
     * Rebuilds a record by reading values in exactly the order writeToParcel writes them: two
     * ints, two strings, then the rest. For example, the third read is coverRealPath because
     * writeToParcel writes accommodation_cost, country_code and then coverRealPath. If a new int
     * were written between the second and third values but not read here, coverRealPath and every
     * later field would take wrong values. readString returns null where writeString wrote null,
     * so null strings survive the round trip.
     */
    protected StateCollegeModel(Parcel in) {
        accommodation_cost = in.readInt();
        country_code = in.readInt();
        coverRealPath = in.readString();
        english_name = in.readString();
        has_recruit_major = in.readInt();
        id = in.readInt();
        international_student_count = in.readInt();
        is_authentic = in.readInt();
        living_cost = in.readInt();
        logoRealPath = in.readString();
        order = in.readInt();
        property = in.readInt();
        school_id = in.readInt();
        school_intro_id = in.readInt();
        school_name = in.readString();
        status = in.readInt();
        student_count = in.readInt();
        student_has_apply = in.readInt();
        student_has_att = in.readInt();
        study_abroad_cost = in.readInt();
        study_abroad_cost_text = in.readString();
        teacher_count = in.readInt();
        times_rank = in.readInt();
        tuition = in.readInt();
        type = in.readInt();
        world_rank = in.readInt();
    }

    /**
     * The Android framework finds this field by the exact name CREATOR when unparceling, so it
     * must stay public, static and final under that name. Without it, reading this type from a
     * Parcel fails at run time.
     */
    public static final Creator<StateCollegeModel> CREATOR = new Creator<StateCollegeModel>() {
        @Override
        public StateCollegeModel createFromParcel(Parcel in) {
            return new StateCollegeModel(in);
        }

        @Override
        public StateCollegeModel[] newArray(int size) {
            return new StateCollegeModel[size];
        }
    };

    /**
     * The accessors from here on read or replace one field each, with no validation and no side
     * effects. A setter changes only the object it is called on, not data already written to a
     * Parcel.
     */
    public int getAccommodation_cost() {
        return accommodation_cost;
    }

    public void setAccommodation_cost(int accommodation_cost) {
        this.accommodation_cost = accommodation_cost;
    }

    public int getCountry_code() {
        return country_code;
    }

    public void setCountry_code(int country_code) {
        this.country_code = country_code;
    }

    public String getCoverRealPath() {
        return coverRealPath;
    }

    public void setCoverRealPath(String coverRealPath) {
        this.coverRealPath = coverRealPath;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public int getHas_recruit_major() {
        return has_recruit_major;
    }

    public void setHas_recruit_major(int has_recruit_major) {
        this.has_recruit_major = has_recruit_major;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInternational_student_count() {
        return international_student_count;
    }

    public void setInternational_student_count(int international_student_count) {
        this.international_student_count = international_student_count;
    }

    public int getIs_authentic() {
        return is_authentic;
    }

    public void setIs_authentic(int is_authentic) {
        this.is_authentic = is_authentic;
    }

    public int getLiving_cost() {
        return living_cost;
    }

    public void setLiving_cost(int living_cost) {
        this.living_cost = living_cost;
    }

    public String getLogoRealPath() {
        return logoRealPath;
    }

    public void setLogoRealPath(String logoRealPath) {
        this.logoRealPath = logoRealPath;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getProperty() {
        return property;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public int getSchool_intro_id() {
        return school_intro_id;
    }

    public void setSchool_intro_id(int school_intro_id) {
        this.school_intro_id = school_intro_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStudent_count() {
        return student_count;
    }

    public void setStudent_count(int student_count) {
        this.student_count = student_count;
    }

    public int getStudent_has_apply() {
        return student_has_apply;
    }

    public void setStudent_has_apply(int student_has_apply) {
        this.student_has_apply = student_has_apply;
    }

    public int getStudent_has_att() {
        return student_has_att;
    }

    public void setStudent_has_att(int student_has_att) {
        this.student_has_att = student_has_att;
    }

    public int getStudy_abroad_cost() {
        return study_abroad_cost;
    }

    public void setStudy_abroad_cost(int study_abroad_cost) {
        this.study_abroad_cost = study_abroad_cost;
    }

    public String getStudy_abroad_cost_text() {
        return study_abroad_cost_text;
    }

    public void setStudy_abroad_cost_text(String study_abroad_cost_text) {
        this.study_abroad_cost_text = study_abroad_cost_text;
    }

    public int getTeacher_count() {
        return teacher_count;
    }

    public void setTeacher_count(int teacher_count) {
        this.teacher_count = teacher_count;
    }

    public int getTimes_rank() {
        return times_rank;
    }

    public void setTimes_rank(int times_rank) {
        this.times_rank = times_rank;
    }

    public int getTuition() {
        return tuition;
    }

    public void setTuition(int tuition) {
        this.tuition = tuition;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWorld_rank() {
        return world_rank;
    }

    public void setWorld_rank(int world_rank) {
        this.world_rank = world_rank;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor, the only special content this
     * flag set reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them, using writeInt for ints
     * and writeString for strings; writeString also accepts null. Any new field must be added both
     * here and in that constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(accommodation_cost);
        parcel.writeInt(country_code);
        parcel.writeString(coverRealPath);
        parcel.writeString(english_name);
        parcel.writeInt(has_recruit_major);
        parcel.writeInt(id);
        parcel.writeInt(international_student_count);
        parcel.writeInt(is_authentic);
        parcel.writeInt(living_cost);
        parcel.writeString(logoRealPath);
        parcel.writeInt(order);
        parcel.writeInt(property);
        parcel.writeInt(school_id);
        parcel.writeInt(school_intro_id);
        parcel.writeString(school_name);
        parcel.writeInt(status);
        parcel.writeInt(student_count);
        parcel.writeInt(student_has_apply);
        parcel.writeInt(student_has_att);
        parcel.writeInt(study_abroad_cost);
        parcel.writeString(study_abroad_cost_text);
        parcel.writeInt(teacher_count);
        parcel.writeInt(times_rank);
        parcel.writeInt(tuition);
        parcel.writeInt(type);
        // world_rank is written last and must stay the last value read, or the final values read
        // would not be the ones written.
        parcel.writeInt(world_rank);
    }
}
