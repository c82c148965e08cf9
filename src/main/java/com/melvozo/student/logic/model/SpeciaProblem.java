/*
 * Holds one question entry: its content, the asker's nickname, a creation time as a long, a String
 * id, and four ints: a student id, an is_look flag, a price and the time. Each field has a getter
 * and setter, and the object moves between components as a Parcelable through ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class SpeciaProblem implements Parcelable {
    private String content;
    private long create_time;
    /**
     * id is text while stu_id is an int; the two are set independently.
     */
    private String id;
    /**
     * is_look is an int rather than a boolean, so any int value is accepted; it starts at 0.
     */
    private int is_look;
    private String nick_name;
    /**
     * question_price is a whole int, so no fractional amount can be stored; it starts at 0 until
     * set.
     */
    private int question_price;
    private int stu_id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_look() {
        return is_look;
    }

    public void setIs_look(int is_look) {
        this.is_look = is_look;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getQuestion_price() {
        return question_price;
    }

    public void setQuestion_price(int question_price) {
        this.question_price = question_price;
    }

    public int getStu_id() {
        return stu_id;
    }

    public void setStu_id(int stu_id) {
        this.stu_id = stu_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<SpeciaProblem> CREATOR = ModelParcel.creator(SpeciaProblem.class);
}
