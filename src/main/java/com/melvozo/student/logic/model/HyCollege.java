/*
 * Holds one school's record as plain fields and moves it between Android components through the
 * Parcel mechanism. An instance is built empty, from the full 27-argument constructor, or by
 * CREATOR from a Parcel. writeToParcel and the Parcel constructor must visit the same fields in
 * the same order with matching int or string calls, because a Parcel carries values by position
 * and has no field names. Getters and setters read and overwrite single fields with no checks, so
 * every value, including zero ranks or null names, passes through unchanged.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 学校实体类
 */

public class HyCollege implements Parcelable {

    /**
     * All 27 fields below also appear, in this exact order, in the full constructor, the Parcel
     * constructor and writeToParcel; a new field must be added at the same position in the last
     * two, or parceled objects come back scrambled.
     */
    private int accommodation_cost;//住宿费用
    private int country_code;
    private String coverRealPath;//封面图id
    private String english_name;//英文名字
    private int has_recruit_major;
    private int id;//学校id
    private int international_student_count;//国际学生
    /**
     * Kept as an int rather than a boolean, so any integer value round-trips through the Parcel
     * unchanged.
     */
    private int is_authentic;//是否认证
    private int living_cost;//生活费用
    private String logo;
    private String logoRealPath;
    private int order;//学校排序
    private int property;
    /**
     * id and school_id are stored independently; nothing in this class keeps them equal or derives
     * one from the other.
     */
    private int school_id;//学校id
    private int school_intro_id;
    private String school_name;//学校名称
    private int status;//状态
    private int student_count;//学生人数
    private int student_has_apply;
    private int student_has_att;
    private int study_abroad_cost;//出国留学费用
    /**
     * The numeric cost above and this text form are separate fields; setting one never updates the
     * other.
     */
    private String study_abroad_cost_text;//出国留学费用文字
    private int teacher_count;//教职工人数
    private int times_rank;
    private int tuition;// 学费
    private int type;
    private int world_rank;//世界排名

    /**
     * Leaves every int at 0 and every String at null; writeToParcel still works on such an
     * instance, since writeString accepts null and readString gives null back for it.
     */
    public HyCollege() {
    }

    /**
     * Assigns each argument straight to its field. Most parameters are int, so swapping two
     * neighbors at a call site, for example order and property, compiles and silently stores
     * values in the wrong fields.
     */
    public HyCollege(int accommodation_cost, int country_code, String coverRealPath, String english_name, int has_recruit_major, int id, int international_student_count, int is_authentic, int living_cost, String logo, String logoRealPath, int order, int property, int school_id, int school_intro_id, String school_name, int status, int student_count, int student_has_apply, int student_has_att, int study_abroad_cost, String study_abroad_cost_text, int teacher_count, int times_rank, int tuition, int type, int world_rank) {
        this.accommodation_cost = accommodation_cost;
        this.country_code = country_code;
        this.coverRealPath = coverRealPath;
        this.english_name = english_name;
        this.has_recruit_major = has_recruit_major;
        this.id = id;
        this.international_student_count = international_student_count;
        this.is_authentic = is_authentic;
        this.living_cost = living_cost;
        this.logo = logo;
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
     * Rebuilds an instance from a Parcel made by writeToParcel, reading each value in the order it
     * was written. If a read stood out of place, for example readString for coverRealPath before
     * readInt for country_code, that read and every later field would take the wrong data or fail.
     */
    protected HyCollege(Parcel in) {
        accommodation_cost = in.readInt();
        country_code = in.readInt();
        coverRealPath = in.readString();
        english_name = in.readString();
        has_recruit_major = in.readInt();
        id = in.readInt();
        international_student_count = in.readInt();
        is_authentic = in.readInt();
        living_cost = in.readInt();
        logo = in.readString();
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
     * Android finds this public static field by name when unmarshalling a HyCollege, for example
     * from an Intent extra; without it the object cannot be read back.
     */
    public static final Creator<HyCollege> CREATOR = new Creator<HyCollege>() {
        @Override
        public HyCollege createFromParcel(Parcel in) {
            return new HyCollege(in);
        }

        @Override
        public HyCollege[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the Parcel code to
            // fill when reading a typed array.
            return new HyCollege[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the contents need no special handling such as file descriptors; every field
        // is an int or a String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 21 ints and 6 strings in field declaration order. flags is not used because there
        // are no nested Parcelables. This sequence is the format the Parcel constructor expects,
        // so the two methods must change together.
        dest.writeInt(accommodation_cost);
        dest.writeInt(country_code);
        dest.writeString(coverRealPath);
        dest.writeString(english_name);
        dest.writeInt(has_recruit_major);
        dest.writeInt(id);
        dest.writeInt(international_student_count);
        dest.writeInt(is_authentic);
        dest.writeInt(living_cost);
        dest.writeString(logo);
        dest.writeString(logoRealPath);
        dest.writeInt(order);
        dest.writeInt(property);
        dest.writeInt(school_id);
        dest.writeInt(school_intro_id);
        dest.writeString(school_name);
        dest.writeInt(status);
        dest.writeInt(student_count);
        dest.writeInt(student_has_apply);
        dest.writeInt(student_has_att);
        dest.writeInt(study_abroad_cost);
        dest.writeString(study_abroad_cost_text);
        dest.writeInt(teacher_count);
        dest.writeInt(times_rank);
        dest.writeInt(tuition);
        dest.writeInt(type);
        dest.writeInt(world_rank);
    }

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

    /**
     * Has the same signature as IFuckBean.getCoverRealPath, though this class does not declare
     * that interface.
     */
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    /**
     * Like every setter here it stores the value as given with no range check, so 0 or a negative
     * rank is kept and parceled like any other value.
     */
    public void setWorld_rank(int world_rank) {
        this.world_rank = world_rank;
    }
}
