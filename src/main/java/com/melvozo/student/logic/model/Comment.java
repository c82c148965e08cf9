/*
 * Holds one comment record as plain fields with getters and setters, and passes the whole object
 * between Android components as a Parcelable. Writing to a Parcel and rebuilding from one both go
 * through ModelParcel, so writeToParcel and CREATOR stay paired and no field order is spelled out
 * in this class.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class Comment implements Parcelable {
    private String comment_time;
    private String content;
    private int good_num;
    private String id;
    /**
     * Kept as an int, not a boolean, and the class sets no range on it, so the setter stores any
     * int as given; it is 0 until set, while the String fields stay null.
     */
    private int is_good;
    private String nick_name;
    private String picRealPath;
    private String student_id;

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGood_num() {
        return good_num;
    }

    public void setGood_num(int good_num) {
        this.good_num = good_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_good() {
        return is_good;
    }

    public void setIs_good(int is_good) {
        this.is_good = is_good;
    }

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

    @Override
    public int describeContents() {
        // 0 tells Android the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    /**
     * Android looks up this public static field by the exact name CREATOR to rebuild a Comment
     * from a Parcel, so renaming or removing it breaks unparceling.
     */
    public static final Creator<Comment> CREATOR = ModelParcel.creator(Comment.class);
}
