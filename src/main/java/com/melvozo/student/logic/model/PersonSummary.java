/*
 * Holds nineteen values, fourteen Strings, four ints and one GoodAtServiceName object, behind
 * plain get/set pairs, plus a TAG constant. Parceling goes through ModelParcel: writeToParcel
 * hands the whole object, nested object included, to JsonUtils.toJson and writes the single
 * resulting string. CREATOR then reads that string and parses it back into a PersonSummary. No
 * method here derives one field from another, so each value is exactly what was last set or
 * parsed.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class PersonSummary implements Parcelable {
    private String account_id;
    private int average;
    private String degree;
    private String good_at_professional;
    /**
     * good_at_service_name is the only object-typed field and is null until set or parsed. It has
     * no separate parcel entry: it is part of the object passed to JsonUtils.toJson.
     */
    private GoodAtServiceName good_at_service_name;
    /**
     * good_num is held as a String, unlike the int fields average and order_num, so any numeric
     * use needs a parse by the caller.
     */
    private String good_num;
    private String group_id;
    private String group_name;
    /**
     * id and account_id are separate Strings with separate setters, so changing one does not
     * update the other.
     */
    private String id;
    /**
     * is_attention is an int with no range check: setIs_attention stores any value given, and an
     * unset instance reads 0.
     */
    private int is_attention;
    private String name;
    private int order_num;
    private String picRealPath;
    private String province_name;
    private String readmeUrl;
    private String remark;
    private String serve_area_name;
    private String serve_type_name;
    /**
     * type is a plain int; this class gives its values no meaning and does not restrict them.
     */
    private int type;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public int getAverage() {
        return average;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getGood_at_professional() {
        return good_at_professional;
    }

    public void setGood_at_professional(String good_at_professional) {
        this.good_at_professional = good_at_professional;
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

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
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

    public String getReadmeUrl() {
        return readmeUrl;
    }

    public void setReadmeUrl(String readmeUrl) {
        this.readmeUrl = readmeUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * TAG is static, so it is shared by all instances and is not one of a record's per-object
     * values.
     */
    public static final String TAG = "PersonSummary";

    @Override
    public int describeContents() {
        // 0: there are no file descriptors inside; the record is plain JSON text.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is dropped, and the same single string is written on every call.
        ModelParcel.write(dest, this);
    }

    /**
     * Reads back the one string written above and parses it into a new PersonSummary. newArray
     * returns a PersonSummary[] whose slots are all null.
     */
    public static final Creator<PersonSummary> CREATOR = ModelParcel.creator(PersonSummary.class);
}
