package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class HotSpecia implements Parcelable {
    private String a_word_intro;
    private String answer_count;
    private int answer_price;
    private String id;
    private String name;
    private String photo;
    private String praise_num;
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

    public int getAnswer_price() {
        return answer_price;
    }

    public void setAnswer_price(int answer_price) {
        this.answer_price = answer_price;
    }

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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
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

    public static final Creator<HotSpecia> CREATOR = ModelParcel.creator(HotSpecia.class);
}
