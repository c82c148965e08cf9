/*
 * Holds one school record as twenty-one int fields, thirteen String fields and a list of
 * ApplyDeadlineBean entries, and makes it Parcelable so it can be rebuilt in another Android
 * component. writeToParcel writes the scalar fields in one fixed sequence and then the list with
 * writeTypedList. CREATOR calls the protected Parcel constructor, which reads the same sequence
 * and rebuilds the list through ApplyDeadlineBean.CREATOR. The nested ApplyDeadlineBean repeats
 * this pattern on its own four fields, so the outer layout depends on the inner one. Its write
 * order and read order must match too, or the list entries come back with values in the wrong
 * fields.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StateSchoolModel implements Parcelable {

    /**
     * No field has an initializer. After the no-argument constructor, ints are 0, strings are null
     * and apply_deadline is null, so code reading the list from such an object has to allow for
     * null.
     */
    private int accommodation_cost;
    /**
     * adminssion_rate, like graduation_rate, stu_teacher_ratio and founding_time, is held as a
     * String. This class never parses or checks its format, so any text, empty or null included,
     * is stored and parceled unchanged.
     */
    private String adminssion_rate;
    private int country_code;
    private String coverRealPath;
    private String english_name;
    private String founding_time;
    private String graduation_rate;
    private int has_recruit_major;
    private int id;
    private int international_student_count;
    private int is_authentic;
    private String language_demand;
    private int living_cost;
    private String logoRealPath;
    private int order;
    private int property;
    private String school_address;
    private int school_id;
    private int school_intro_id;
    private String school_name;
    private int status;
    private String stu_teacher_ratio;
    private int student_count;
    private int student_has_apply;
    private int student_has_att;
    private int study_abroad_cost;
    private String study_abroad_cost_text;
    private String superiority_major;
    private int teacher_count;
    private String teaching_language;
    private int times_rank;
    private int tuition;
    private int type;
    private int world_rank;
    /**
     * Written after every scalar field, so it is the last item in the parcel. The list may be
     * null: writeTypedList then writes a null marker, and createTypedArrayList reads it back as
     * null rather than as an empty list.
     */
    private List<ApplyDeadlineBean> apply_deadline;

    public StateSchoolModel() {
    }

    /**
     * Assigns each argument to the field of the same name without checks. apply_deadline keeps the
     * caller's own list object, not a copy, so later changes the caller makes to that list show up
     * in this model and in what it writes to a Parcel. Since most parameters are int, arguments
     * swapped between neighbours still compile and land in the wrong fields.
     */
    public StateSchoolModel(int accommodation_cost, String adminssion_rate, int country_code, String coverRealPath,
                            String english_name, String founding_time, String graduation_rate,
                            int has_recruit_major, int id, int international_student_count, int is_authentic,
                            String language_demand, int living_cost, String logoRealPath, int order, int property,
                            String school_address, int school_id, int school_intro_id, String school_name, int status,
                            String stu_teacher_ratio, int student_count, int student_has_apply, int student_has_att,
                            int study_abroad_cost, String study_abroad_cost_text, String superiority_major,
                            int teacher_count, String teaching_language, int times_rank, int tuition, int type,
                            int world_rank, List<ApplyDeadlineBean> apply_deadline) {
        this.accommodation_cost = accommodation_cost;
        this.adminssion_rate = adminssion_rate;
        this.country_code = country_code;
        this.coverRealPath = coverRealPath;
        this.english_name = english_name;
        this.founding_time = founding_time;
        this.graduation_rate = graduation_rate;
        this.has_recruit_major = has_recruit_major;
        this.id = id;
        this.international_student_count = international_student_count;
        this.is_authentic = is_authentic;
        this.language_demand = language_demand;
        this.living_cost = living_cost;
        this.logoRealPath = logoRealPath;
        this.order = order;
        this.property = property;
        this.school_address = school_address;
        this.school_id = school_id;
        this.school_intro_id = school_intro_id;
        this.school_name = school_name;
        this.status = status;
        this.stu_teacher_ratio = stu_teacher_ratio;
        this.student_count = student_count;
        this.student_has_apply = student_has_apply;
        this.student_has_att = student_has_att;
        this.study_abroad_cost = study_abroad_cost;
        this.study_abroad_cost_text = study_abroad_cost_text;
        this.superiority_major = superiority_major;
        this.teacher_count = teacher_count;
        this.teaching_language = teaching_language;
        this.times_rank = times_rank;
        this.tuition = tuition;
        this.type = type;
        this.world_rank = world_rank;
        this.apply_deadline = apply_deadline;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, and apply_deadline comes only
     * after all thirty-four scalar values. For example, the second read is a string because
     * writeToParcel writes accommodation_cost and then adminssion_rate. Reading that value with
     * readInt instead would put the wrong data in adminssion_rate and shift every later field.
     */
    protected StateSchoolModel(Parcel in) {
        accommodation_cost = in.readInt();
        adminssion_rate = in.readString();
        country_code = in.readInt();
        coverRealPath = in.readString();
        english_name = in.readString();
        founding_time = in.readString();
        graduation_rate = in.readString();
        has_recruit_major = in.readInt();
        id = in.readInt();
        international_student_count = in.readInt();
        is_authentic = in.readInt();
        language_demand = in.readString();
        living_cost = in.readInt();
        logoRealPath = in.readString();
        order = in.readInt();
        property = in.readInt();
        school_address = in.readString();
        school_id = in.readInt();
        school_intro_id = in.readInt();
        school_name = in.readString();
        status = in.readInt();
        stu_teacher_ratio = in.readString();
        student_count = in.readInt();
        student_has_apply = in.readInt();
        student_has_att = in.readInt();
        study_abroad_cost = in.readInt();
        study_abroad_cost_text = in.readString();
        superiority_major = in.readString();
        teacher_count = in.readInt();
        teaching_language = in.readString();
        times_rank = in.readInt();
        tuition = in.readInt();
        type = in.readInt();
        world_rank = in.readInt();
        // Rebuilds each entry with ApplyDeadlineBean.CREATOR, giving a new ArrayList of new bean
        // objects rather than the list that was written. A list written as null comes back as
        // null, and an empty list comes back empty, so readers of getApply_deadline must handle
        // both cases.
        apply_deadline = in.createTypedArrayList(ApplyDeadlineBean.CREATOR);
    }

    /**
     * The Android framework looks this up under the exact name CREATOR when unparceling this type,
     * so it must stay public, static and final. All the reading work is done by the Parcel
     * constructor.
     */
    public static final Creator<StateSchoolModel> CREATOR = new Creator<StateSchoolModel>() {
        @Override
        public StateSchoolModel createFromParcel(Parcel in) {
            return new StateSchoolModel(in);
        }

        @Override
        public StateSchoolModel[] newArray(int size) {
            return new StateSchoolModel[size];
        }
    };

    /**
     * The accessors that follow read or replace one field each, with no validation and no side
     * effects.
     */
    public int getAccommodation_cost() {
        return accommodation_cost;
    }

    public void setAccommodation_cost(int accommodation_cost) {
        this.accommodation_cost = accommodation_cost;
    }

    public String getAdminssion_rate() {
        return adminssion_rate;
    }

    public void setAdminssion_rate(String adminssion_rate) {
        this.adminssion_rate = adminssion_rate;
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

    public String getFounding_time() {
        return founding_time;
    }

    public void setFounding_time(String founding_time) {
        this.founding_time = founding_time;
    }

    public String getGraduation_rate() {
        return graduation_rate;
    }

    public void setGraduation_rate(String graduation_rate) {
        this.graduation_rate = graduation_rate;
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

    public String getLanguage_demand() {
        return language_demand;
    }

    public void setLanguage_demand(String language_demand) {
        this.language_demand = language_demand;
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

    public String getSchool_address() {
        return school_address;
    }

    public void setSchool_address(String school_address) {
        this.school_address = school_address;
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

    public String getStu_teacher_ratio() {
        return stu_teacher_ratio;
    }

    public void setStu_teacher_ratio(String stu_teacher_ratio) {
        this.stu_teacher_ratio = stu_teacher_ratio;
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

    public String getSuperiority_major() {
        return superiority_major;
    }

    public void setSuperiority_major(String superiority_major) {
        this.superiority_major = superiority_major;
    }

    public int getTeacher_count() {
        return teacher_count;
    }

    public void setTeacher_count(int teacher_count) {
        this.teacher_count = teacher_count;
    }

    public String getTeaching_language() {
        return teaching_language;
    }

    public void setTeaching_language(String teaching_language) {
        this.teaching_language = teaching_language;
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
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this model directly. It is null when nothing has set it, including after the no-argument
     * constructor.
     */
    public List<ApplyDeadlineBean> getApply_deadline() {
        return apply_deadline;
    }

    /**
     * Stores the given reference as is, null included. The caller keeps sharing the list, and
     * whatever it holds when writeToParcel runs is what gets parceled.
     */
    public void setApply_deadline(List<ApplyDeadlineBean> apply_deadline) {
        this.apply_deadline = apply_deadline;
    }

    /**
     * Returns 0 because neither the scalar fields nor the beans in the list write a file
     * descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every scalar field in the order the Parcel constructor reads them, then the list. A
     * field added to the class must be written here and read there at the same position, with
     * matching int or string calls.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(accommodation_cost);
        parcel.writeString(adminssion_rate);
        parcel.writeInt(country_code);
        parcel.writeString(coverRealPath);
        parcel.writeString(english_name);
        parcel.writeString(founding_time);
        parcel.writeString(graduation_rate);
        parcel.writeInt(has_recruit_major);
        parcel.writeInt(id);
        parcel.writeInt(international_student_count);
        parcel.writeInt(is_authentic);
        parcel.writeString(language_demand);
        parcel.writeInt(living_cost);
        parcel.writeString(logoRealPath);
        parcel.writeInt(order);
        parcel.writeInt(property);
        parcel.writeString(school_address);
        parcel.writeInt(school_id);
        parcel.writeInt(school_intro_id);
        parcel.writeString(school_name);
        parcel.writeInt(status);
        parcel.writeString(stu_teacher_ratio);
        parcel.writeInt(student_count);
        parcel.writeInt(student_has_apply);
        parcel.writeInt(student_has_att);
        parcel.writeInt(study_abroad_cost);
        parcel.writeString(study_abroad_cost_text);
        parcel.writeString(superiority_major);
        parcel.writeInt(teacher_count);
        parcel.writeString(teaching_language);
        parcel.writeInt(times_rank);
        parcel.writeInt(tuition);
        parcel.writeInt(type);
        parcel.writeInt(world_rank);
        // writeTypedList writes the list size, or a null marker when the list is null, then each
        // bean's own writeToParcel output. This is why the constructor must read it back with
        // createTypedArrayList and ApplyDeadlineBean.CREATOR.
        parcel.writeTypedList(apply_deadline);
    }

    /**
     * One entry of the outer apply_deadline list, parceled as the deadline string followed by the
     * id, school_id and type ints. As a static nested class it keeps no reference to an enclosing
     * StateSchoolModel. Its school_id is a plain int that nothing here compares with the outer
     * record's school_id.
     */
    public static class ApplyDeadlineBean implements Parcelable {

        private String deadline;
        private int id;
        private int school_id;
        private int type;

        public ApplyDeadlineBean() {
        }

        public ApplyDeadlineBean(String deadline, int id, int school_id, int type) {
            this.deadline = deadline;
            this.id = id;
            this.school_id = school_id;
            this.type = type;
        }

        /**
         * Reads deadline, id, school_id and type in the order writeToParcel below writes them. The
         * outer Parcel constructor reaches this through CREATOR once per list entry.
         */
        protected ApplyDeadlineBean(Parcel in) {
            deadline = in.readString();
            id = in.readInt();
            school_id = in.readInt();
            type = in.readInt();
        }

        /**
         * Used by StateSchoolModel's Parcel constructor through createTypedArrayList, and by the
         * framework when this type is unparceled on its own, so it must keep the name CREATOR.
         */
        public static final Creator<ApplyDeadlineBean> CREATOR = new Creator<ApplyDeadlineBean>() {
            @Override
            public ApplyDeadlineBean createFromParcel(Parcel in) {
                return new ApplyDeadlineBean(in);
            }

            @Override
            public ApplyDeadlineBean[] newArray(int size) {
                return new ApplyDeadlineBean[size];
            }
        };

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSchool_id() {
            return school_id;
        }

        public void setSchool_id(int school_id) {
            this.school_id = school_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns 0 since the bean writes only a string and ints, with no file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must keep the order deadline, id, school_id, type to match the bean's Parcel
         * constructor. The outer writeTypedList embeds this output for every entry, so a mismatch
         * here corrupts every rebuilt deadline entry.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(deadline);
            parcel.writeInt(id);
            parcel.writeInt(school_id);
            parcel.writeInt(type);
        }
    }
}
