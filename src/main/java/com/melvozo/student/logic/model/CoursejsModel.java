/*
 * Holds one course record, with price and pay type kept as text and an int item_id beside a String
 * id, and moves between Android components as a Parcelable through ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class CoursejsModel implements Parcelable {
    private String content;
    private String id;
    /**
     * The only int field in this class; it is 0 until set, while every String field stays null.
     */
    private int item_id;
    private String pay_type;
    /**
     * Held as a String, so any arithmetic on the price must parse it first and handle null.
     */
    private String price;
    private String title;
    private String type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
     * Rebuilds a CoursejsModel from a Parcel through ModelParcel; Android finds it by this exact
     * public static name.
     */
    public static final Creator<CoursejsModel> CREATOR = ModelParcel.creator(CoursejsModel.class);
}
