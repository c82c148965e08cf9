/*
 * Holds one record of five values with plain getters and setters, and parcels itself by handing
 * the whole object to ModelParcel, which writes it as one JSON string and rebuilds a record from
 * that string.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class LxAllPl implements Parcelable {
    private String create_time;
    /**
     * grade is an int, so a freshly constructed record reads 0 here until set, while the four
     * String fields read null.
     */
    private int grade;
    private String grade_content;
    private String nick_name;
    private String pic;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getGrade_content() {
        return grade_content;
    }

    public void setGrade_content(String grade_content) {
        this.grade_content = grade_content;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used, and the record goes into the parcel as the single string from
        // JsonUtils.toJson.
        ModelParcel.write(dest, this);
    }

    /**
     * Rebuilds a record by reading that one string back with JsonUtils.fromJson, so the read must
     * happen at the parcel position where the write left it.
     */
    public static final Creator<LxAllPl> CREATOR = ModelParcel.creator(LxAllPl.class);
}
