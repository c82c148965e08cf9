/*
 * Holds a named group and its list of items. Each item is an id and a name in the nested
 * ZhuanYeListBean. The outer class and the nested one each hand parceling to ModelParcel through
 * their own CREATOR.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class ZhiYeBean implements Parcelable {
    private String name;
    /**
     * Stays null until set, and setZhuanYeList keeps the given list itself rather than a copy.
     */
    private List<ZhuanYeListBean> zhuanYeList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ZhuanYeListBean> getZhuanYeList() {
        return zhuanYeList;
    }

    public void setZhuanYeList(List<ZhuanYeListBean> zhuanYeList) {
        this.zhuanYeList = zhuanYeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Hands the whole object, list included, to ModelParcel.write and ignores flags.
        ModelParcel.write(dest, this);
    }

    public static final Creator<ZhiYeBean> CREATOR = ModelParcel.creator(ZhiYeBean.class);

    /**
     * A static nested class, so an item needs no outer ZhiYeBean instance and has its own CREATOR
     * for use on its own.
     */
    public static class ZhuanYeListBean implements Parcelable {
        /**
         * id is an int that reads 0 until set, so an item with no id cannot be told from one with
         * id 0.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Hands the item to ModelParcel.write and drops flags.
            ModelParcel.write(dest, this);
        }

        /**
         * Built from the nested class itself, so it reads single items, not whole groups.
         */
        public static final Creator<ZhuanYeListBean> CREATOR = ModelParcel.creator(ZhuanYeListBean.class);
    }
}
