package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class Card implements Parcelable {
    /** Card number, the goods (membership) it opened, and when that ends. */
    private String card_no;
    private String goods_name;
    private String end_time;

    public String getCard_no() {
        return card_no;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<Card> CREATOR = ModelParcel.creator(Card.class);
}
