/*
 * Holds one user entry: student id, name, nick name, picture path, article and friend counts as
 * text, and an int attStatus. It is passed through Parcels via ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class Attention implements Parcelable {
    /**
     * The two counts are strings as sent. Showing them needs no conversion, but comparing or
     * adding them does, and each is null when its field is absent.
     */
    private String article_nums;
    /**
     * An int status kept as the server sends it. The code here assigns no meaning to its values,
     * and an unset one reads 0.
     */
    private int attStatus;
    private String friend_nums;
    private String name;
    private String nick_name;
    private String picRealPath;
    private String student_id;

    public String getArticle_nums() {
        return article_nums;
    }

    public void setArticle_nums(String article_nums) {
        this.article_nums = article_nums;
    }

    public int getAttStatus() {
        return attStatus;
    }

    public void setAttStatus(int attStatus) {
        this.attStatus = attStatus;
    }

    public String getFriend_nums() {
        return friend_nums;
    }

    public void setFriend_nums(String friend_nums) {
        this.friend_nums = friend_nums;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * student_id is text, so equality checks must use equals rather than ==.
     */
    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<Attention> CREATOR = ModelParcel.creator(Attention.class);
}
