/*
 * Holds one project record with plain getters and setters, and parcels it by passing the whole
 * object to ModelParcel, which writes a single JSON string and rebuilds the record from it.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class LxServerProject implements Parcelable {
    private String abroadGoodsName;
    private String adviser_name;
    /**
     * The score is a double, while both prices below are Strings, so callers that compare or add
     * prices must parse them first.
     */
    private double average_evaluate_score;
    private String code;
    private int complete_order_num;
    /**
     * item_id is an int and reads 0 on a freshly constructed record until set, whereas code is a
     * separate String field.
     */
    private int item_id;
    private String item_pic;
    private int part_activity;
    private String price_sell;
    private String promote_price;
    private String title;

    public String getAbroadGoodsName() {
        return abroadGoodsName;
    }

    public void setAbroadGoodsName(String abroadGoodsName) {
        this.abroadGoodsName = abroadGoodsName;
    }

    public String getAdviser_name() {
        return adviser_name;
    }

    public void setAdviser_name(String adviser_name) {
        this.adviser_name = adviser_name;
    }

    public double getAverage_evaluate_score() {
        return average_evaluate_score;
    }

    public void setAverage_evaluate_score(double average_evaluate_score) {
        this.average_evaluate_score = average_evaluate_score;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getComplete_order_num() {
        return complete_order_num;
    }

    public void setComplete_order_num(int complete_order_num) {
        this.complete_order_num = complete_order_num;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getItem_pic() {
        return item_pic;
    }

    public void setItem_pic(String item_pic) {
        this.item_pic = item_pic;
    }

    public int getPart_activity() {
        return part_activity;
    }

    /**
     * part_activity is an int, and the setter accepts any value with no check.
     */
    public void setPart_activity(int part_activity) {
        this.part_activity = part_activity;
    }

    public String getPrice_sell() {
        return price_sell;
    }

    public void setPrice_sell(String price_sell) {
        this.price_sell = price_sell;
    }

    public String getPromote_price() {
        return promote_price;
    }

    public void setPromote_price(String promote_price) {
        this.promote_price = promote_price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ignores flags and writes one string, so reading has to go through CREATOR, which
        // consumes that same single string.
        ModelParcel.write(dest, this);
    }

    /**
     * Besides reading a record, the creator's newArray returns a LxServerProject array of the
     * requested size, made by reflection, with every slot null.
     */
    public static final Creator<LxServerProject> CREATOR = ModelParcel.creator(LxServerProject.class);
}
