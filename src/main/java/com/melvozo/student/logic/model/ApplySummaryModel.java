/*
 * Holds the summary of an application: its title, name, number, pay type, course and total price,
 * and creation time. It is sent between screens as a Parcelable through ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class ApplySummaryModel implements Parcelable {
    private String course_price;
    /**
     * create_time is the one long field, and the code here does not fix its unit. Check what the
     * server sends before formatting it as a date; an unset value is 0.
     */
    private long create_time;
    private String name;
    private String number;
    private String pay_type;
    private String title;
    /**
     * Both prices are text as sent. Nothing here checks that total_price relates to course_price,
     * and either may be null.
     */
    private String total_price;

    public String getCourse_price() {
        return course_price;
    }

    public void setCourse_price(String course_price) {
        this.course_price = course_price;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<ApplySummaryModel> CREATOR = ModelParcel.creator(ApplySummaryModel.class);
}
