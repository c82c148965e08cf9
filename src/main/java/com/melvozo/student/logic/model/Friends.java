/*
 * Holds one user in a friends list, with a nickname, picture path, student id and a follow flag,
 * and passes between Android components as a Parcelable through ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class Friends implements Parcelable {
    private String nick_name;
    private String picRealPath;
    private String student_id;
    /**
     * False until setFollow is called or the field is filled, so a record with no follow value
     * reads as not followed.
     */
    private boolean follow;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPicRealPath() {
        return picRealPath;
    }

    public void setPicRealPath(String picRealPath) {
        this.picRealPath = picRealPath;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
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
     * Android finds this field by name when rebuilding a Friends from a Parcel.
     */
    public static final Creator<Friends> CREATOR = ModelParcel.creator(Friends.class);
}
