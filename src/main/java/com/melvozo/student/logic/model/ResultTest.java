/*
 * Holds three Strings and an int, and nests two static Parcelable classes. ZhiYeListBean has a
 * name and a list of ZhuanYeListBean, and each ZhuanYeListBean holds an int id and a name. Each of
 * the three classes writes itself as one JSON string and has its own CREATOR built by
 * ModelParcel.creator for its own class. ResultTest has no field of either nested type, so a
 * ResultTest parcel carries none of their data, and the nested classes are parceled on their own.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class ResultTest implements Parcelable {
    private String description;
    private String name;
    private String result;
    /**
     * rows is stored as given; nothing here checks it against the size of any list.
     */
    private int rows;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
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
     * Parses into ResultTest only, so a string written by a nested class must be read with that
     * class's own CREATOR.
     */
    public static final Creator<ResultTest> CREATOR = ModelParcel.creator(ResultTest.class);

    /**
     * Being static nested, instances exist without any ResultTest object.
     */
    public static class ZhiYeListBean implements Parcelable {
        private String name;
        /**
         * getZhuanYeList returns this list by reference, so edits to it change this bean; it is
         * null until set or parsed.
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
            // Hands this bean, list included, to JsonUtils.toJson and writes one string.
            ModelParcel.write(dest, this);
        }

        /**
         * Built for ZhiYeListBean.class, so it parses only into this type; newArray returns a
         * ZhiYeListBean[] of null slots.
         */
        public static final Creator<ZhiYeListBean> CREATOR = ModelParcel.creator(ZhiYeListBean.class);

        public static class ZhuanYeListBean implements Parcelable {
            /**
             * id is an int, so it reads 0 when unset and can never be null.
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
                // Writes this innermost bean on its own as one string; flags is ignored.
                ModelParcel.write(dest, this);
            }

            /**
             * Reads one string and parses it as ZhuanYeListBean.
             */
            public static final Creator<ZhuanYeListBean> CREATOR = ModelParcel.creator(ZhuanYeListBean.class);
        }
    }
}
