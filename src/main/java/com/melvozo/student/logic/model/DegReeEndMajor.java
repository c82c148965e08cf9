/*
 * Carries an item with five int attributes, a list of strings and a list of nested MajorListBean
 * entries, and lets the whole tree pass between Android components as a Parcelable. writeToParcel
 * writes the ints, then the string list, then the typed list, and each MajorListBean writes its
 * own fields. The Parcel constructor reads everything back in the same order, using
 * MajorListBean.CREATOR for each entry. Both classes otherwise store and return references through
 * getters and setters, without copying.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DegReeEndMajor implements Parcelable {

    /**
     * Both lists are stored by reference. Later changes to the caller's lists therefore show
     * through the getters and are what writeToParcel writes.
     */
    public DegReeEndMajor(int course_type,
                          int id,
                          int is_hot,
                          int school_id,
                          int study_year,
                          List<String> course_type_list,
                          List<MajorListBean> major_list) {
        this.course_type = course_type;
        this.id = id;
        this.is_hot = is_hot;
        this.school_id = school_id;
        this.study_year = study_year;
        this.course_type_list = course_type_list;
        this.major_list = major_list;
    }

    /**
     * Leaves the ints at 0 and both lists null.
     */
    public DegReeEndMajor() {
    }

    /**
     * The read order must match writeToParcel: course_type, id, is_hot, school_id, study_year,
     * then the string list, then the major list. createStringArrayList gives null when a null list
     * was written, so course_type_list may be null afterwards.
     */
    protected DegReeEndMajor(Parcel in) {
        course_type = in.readInt();
        id = in.readInt();
        is_hot = in.readInt();
        school_id = in.readInt();
        study_year = in.readInt();
        course_type_list = in.createStringArrayList();
        // createTypedArrayList rebuilds each entry through MajorListBean.CREATOR, and returns null
        // when writeTypedList was given a null list.
        major_list = in.createTypedArrayList(MajorListBean.CREATOR);
    }

    /**
     * Android looks up this field to rebuild instances; the work is done by DegReeEndMajorCreator
     * in the same package.
     */
    public static final Parcelable.Creator<DegReeEndMajor> CREATOR = new DegReeEndMajorCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the contract the Parcel constructor relies on, and flags is not used.
     * writeTypedList calls each MajorListBean's writeToParcel in list order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(course_type);
        dest.writeInt(id);
        dest.writeInt(is_hot);
        dest.writeInt(school_id);
        dest.writeInt(study_year);
        dest.writeStringList(course_type_list);
        // writeTypedList writes no class names, so the reader must already know the element type;
        // that is why the read side passes MajorListBean.CREATOR explicitly.
        dest.writeTypedList(major_list);
    }

    /**
     * These fields are declared after the parcel code, but their declaration order has no effect
     * on the parcel format, which writeToParcel alone fixes.
     */
    private int course_type;
    private int id;
    private int is_hot;
    private int school_id;
    private int study_year;
    private List<String> course_type_list;
    private List<MajorListBean> major_list;

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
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

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public int getStudy_year() {
        return study_year;
    }

    public void setStudy_year(int study_year) {
        this.study_year = study_year;
    }

    public List<String> getCourse_type_list() {
        return course_type_list;
    }

    public void setCourse_type_list(List<String> course_type_list) {
        this.course_type_list = course_type_list;
    }

    public List<MajorListBean> getMajor_list() {
        return major_list;
    }

    public void setMajor_list(List<MajorListBean> major_list) {
        this.major_list = major_list;
    }

    /**
     * Nested entry type for major_list, Parcelable in its own right so the outer class can write
     * it with writeTypedList. Its course_type, id, is_hot, school_id and study_year are separate
     * from the outer fields of the same names, and nothing here keeps them in step.
     */
    public static class MajorListBean implements Parcelable {

        public MajorListBean(String base_major_name,
                             int course_type,
                             int id,
                             int is_hot,
                             String base_major_code,
                             int school_id,
                             int study_year) {
            this.base_major_name = base_major_name;
            this.course_type = course_type;
            this.id = id;
            this.is_hot = is_hot;
            this.base_major_code = base_major_code;
            this.school_id = school_id;
            this.study_year = study_year;
        }

        public MajorListBean() {
        }

        /**
         * Reads a string, three ints, a string and two ints, in the order base_major_name,
         * course_type, id, is_hot, base_major_code, school_id, study_year. This matches
         * writeToParcel exactly.
         */
        protected MajorListBean(Parcel in) {
            base_major_name = in.readString();
            course_type = in.readInt();
            id = in.readInt();
            is_hot = in.readInt();
            base_major_code = in.readString();
            school_id = in.readInt();
            study_year = in.readInt();
        }

        /**
         * Backed by MajorListBeanCreator; the outer class passes this field to
         * createTypedArrayList.
         */
        public static final Parcelable.Creator<MajorListBean> CREATOR = new MajorListBeanCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(base_major_name);
            dest.writeInt(course_type);
            dest.writeInt(id);
            dest.writeInt(is_hot);
            dest.writeString(base_major_code);
            dest.writeInt(school_id);
            dest.writeInt(study_year);
        }

        private String base_major_name;
        private int course_type;
        private int id;
        private int is_hot;
        private String base_major_code;
        private int school_id;
        private int study_year;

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

        /**
         * These accessors read and write the field base_major_code, although their names leave out
         * the base_ prefix.
         */
        public String getMajor_code() {
            return base_major_code;
        }

        public void setMajor_code(String base_major_code) {
            this.base_major_code = base_major_code;
        }

        public int getSchool_id() {
            return school_id;
        }

        public void setSchool_id(int school_id) {
            this.school_id = school_id;
        }

        public int getStudy_year() {
            return study_year;
        }

        public void setStudy_year(int study_year) {
            this.study_year = study_year;
        }
    }
}
