/*
 * Holds a server answer with a price, an address and a list of experts, each expert a nested
 * ExpertListBean record. The outer record and each bean are separate Parcelables, and both hand
 * writing and rebuilding to ModelParcel. Nothing here checks or copies values: getExpertList
 * returns the stored list itself.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class zytbModel implements Parcelable {
    /**
     * Null until set; no empty list is made, so callers that walk it must check for null first.
     */
    private List<ExpertListBean> expertList;
    /**
     * Kept as text, not a number, so any parsing is left to the reader.
     */
    private String price;
    private String url;

    public List<ExpertListBean> getExpertList() {
        return expertList;
    }

    public void setExpertList(List<ExpertListBean> expertList) {
        this.expertList = expertList;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<zytbModel> CREATOR = ModelParcel.creator(zytbModel.class);

    /**
     * One expert of expertList, with its own writeToParcel and CREATOR so a single bean can also
     * be put in a Parcel on its own.
     */
    public static class ExpertListBean implements Parcelable {
        private String a_word_intro;
        /**
         * The answer count arrives as text, not a number.
         */
        private String answer_count;
        private String id;
        /**
         * The only int field of the bean: it reads 0 until set, while the string fields read null.
         */
        private int is_buy;
        private String name;
        private String photo;
        private String scale;
        private String type;

        public String getA_word_intro() {
            return a_word_intro;
        }

        public void setA_word_intro(String a_word_intro) {
            this.a_word_intro = a_word_intro;
        }

        public String getAnswer_count() {
            return answer_count;
        }

        public void setAnswer_count(String answer_count) {
            this.answer_count = answer_count;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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
         * Made for ExpertListBean.class, not the outer class, so a parcel holding one bean
         * rebuilds a bean.
         */
        public static final Creator<ExpertListBean> CREATOR = ModelParcel.creator(ExpertListBean.class);
    }
}
