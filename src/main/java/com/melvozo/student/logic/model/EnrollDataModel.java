/*
 * Holds enrolment data for one art category: its code and name, a list of majors with their
 * recruit counts, and a list of yearly score lines. The outer class and its two nested beans are
 * each Parcelable in their own right, and every one hands writing and reading to ModelParcel. Both
 * lists are null until set, and the setters store and the getters return the same list reference,
 * so a caller who changes a returned list changes this object.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class EnrollDataModel implements Parcelable {
    private String art_category_code;
    private String art_category_name;
    private List<MajorListBean> majorList;
    private List<ScoreListBean> scoreList;

    public String getArt_category_code() {
        return art_category_code;
    }

    public void setArt_category_code(String art_category_code) {
        this.art_category_code = art_category_code;
    }

    public String getArt_category_name() {
        return art_category_name;
    }

    public void setArt_category_name(String art_category_name) {
        this.art_category_name = art_category_name;
    }

    public List<MajorListBean> getMajorList() {
        return majorList;
    }

    public void setMajorList(List<MajorListBean> majorList) {
        this.majorList = majorList;
    }

    public List<ScoreListBean> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<ScoreListBean> scoreList) {
        this.scoreList = scoreList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    /**
     * Android finds this field by name when unparceling an EnrollDataModel; the nested beans each
     * carry their own CREATOR field.
     */
    public static final Creator<EnrollDataModel> CREATOR = ModelParcel.creator(EnrollDataModel.class);

    /**
     * One major within the category. Declared static, which lets it hold its own static CREATOR
     * field and be built with no outer EnrollDataModel instance.
     */
    public static class MajorListBean implements Parcelable {
        private String id;
        private String name;
        /**
         * An int, 0 until set, so a missing value can't be told apart from a real 0.
         */
        private int recruit_num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRecruit_num() {
            return recruit_num;
        }

        public void setRecruit_num(int recruit_num) {
            this.recruit_num = recruit_num;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ModelParcel.write(dest, this);
        }

        public static final Creator<MajorListBean> CREATOR = ModelParcel.creator(MajorListBean.class);
    }

    /**
     * One year's score line for the category; like MajorListBean it is a static nested Parcelable
     * with its own CREATOR.
     */
    public static class ScoreListBean implements Parcelable {
        /**
         * All four score and year fields are Strings, so sorting or comparing them by number needs
         * parsing first: a plain text sort puts "100" before "99".
         */
        private String culture_score;
        private String major_score;
        private String synthetic_score;
        private String year;

        public String getCulture_score() {
            return culture_score;
        }

        public void setCulture_score(String culture_score) {
            this.culture_score = culture_score;
        }

        public String getMajor_score() {
            return major_score;
        }

        public void setMajor_score(String major_score) {
            this.major_score = major_score;
        }

        public String getSynthetic_score() {
            return synthetic_score;
        }

        public void setSynthetic_score(String synthetic_score) {
            this.synthetic_score = synthetic_score;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ModelParcel.write(dest, this);
        }

        /**
         * Android reads this field by name to rebuild each ScoreListBean from a Parcel.
         */
        public static final Creator<ScoreListBean> CREATOR = ModelParcel.creator(ScoreListBean.class);
    }
}
