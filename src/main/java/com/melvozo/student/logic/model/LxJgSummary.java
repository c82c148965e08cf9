/*
 * Holds one summary record: scalar fields, a nested GoodAtServiceName value and a list of
 * MemberListBean entries, each with a plain getter and setter. Parceling passes the whole object
 * to ModelParcel, which writes it as one JSON string through JsonUtils.toJson and rebuilds it with
 * JsonUtils.fromJson. MemberListBean is parceled the same way when an entry is sent on its own.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class LxJgSummary implements Parcelable {
    /**
     * average, is_attention and order_num are ints, so a freshly constructed record reads 0 for
     * them until set, while the String and object fields read null.
     */
    private int average;
    private String credentialsUrl;
    private GoodAtServiceName good_at_service_name;
    /**
     * good_num is kept as a String even though order_num is an int, so a caller that does
     * arithmetic with it has to parse it first.
     */
    private String good_num;
    private String id;
    /**
     * is_attention is an int rather than a boolean, and its setter stores any value given, with no
     * range check.
     */
    private int is_attention;
    private String logoRealPath;
    private List<MemberListBean> memberList;
    private String name;
    private int order_num;
    private String province_name;
    private String serve_area_name;
    private String serve_type_name;
    private String summary;

    public int getAverage() {
        return average;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public String getCredentialsUrl() {
        return credentialsUrl;
    }

    public void setCredentialsUrl(String credentialsUrl) {
        this.credentialsUrl = credentialsUrl;
    }

    public GoodAtServiceName getGood_at_service_name() {
        return good_at_service_name;
    }

    public void setGood_at_service_name(GoodAtServiceName good_at_service_name) {
        this.good_at_service_name = good_at_service_name;
    }

    public String getGood_num() {
        return good_num;
    }

    public void setGood_num(String good_num) {
        this.good_num = good_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public String getLogoRealPath() {
        return logoRealPath;
    }

    public void setLogoRealPath(String logoRealPath) {
        this.logoRealPath = logoRealPath;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this record;
     * it is null until a list is set.
     */
    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show up here and
     * in the next parcel written.
     */
    public void setMemberList(List<MemberListBean> memberList) {
        this.memberList = memberList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getServe_area_name() {
        return serve_area_name;
    }

    public void setServe_area_name(String serve_area_name) {
        this.serve_area_name = serve_area_name;
    }

    public String getServe_type_name() {
        return serve_type_name;
    }

    public void setServe_type_name(String serve_type_name) {
        this.serve_type_name = serve_type_name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public static final String TAG = "LxJgSummary";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only one string is written, so nothing here calls writeToParcel on good_at_service_name
        // or on the memberList entries; whatever of them reaches the parcel is what
        // JsonUtils.toJson puts into that string.
        ModelParcel.write(dest, this);
    }

    /**
     * Reads exactly one string and hands it to JsonUtils.fromJson with LxJgSummary.class, matching
     * the single write above.
     */
    public static final Creator<LxJgSummary> CREATOR = ModelParcel.creator(LxJgSummary.class);

    /**
     * A member entry with its own scalar fields; average and order_num are ints here as in the
     * parent, while staff_id and type are Strings.
     */
    public static class MemberListBean implements Parcelable {
        private int average;
        private String name;
        private int order_num;
        private String picRealPath;
        private String province_name;
        private String serve_type_name;
        private String staff_id;
        private String type;

        public int getAverage() {
            return average;
        }

        public void setAverage(int average) {
            this.average = average;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOrder_num() {
            return order_num;
        }

        public void setOrder_num(int order_num) {
            this.order_num = order_num;
        }

        public String getPicRealPath() {
            return picRealPath;
        }

        public void setPicRealPath(String picRealPath) {
            this.picRealPath = picRealPath;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getServe_type_name() {
            return serve_type_name;
        }

        public void setServe_type_name(String serve_type_name) {
            this.serve_type_name = serve_type_name;
        }

        public String getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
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
            // Writes the entry as its own JSON string, which happens when a member is parceled by
            // itself rather than inside a parent record.
            ModelParcel.write(dest, this);
        }

        /**
         * The creator's newArray builds a MemberListBean array of the requested size by
         * reflection, with every slot null.
         */
        public static final Creator<MemberListBean> CREATOR = ModelParcel.creator(MemberListBean.class);
    }
}
