/*
 * Holds a user's profile details: nickname, picture path, province, grade, sex, two counts and an
 * integer attStatus. Each field has a getter and setter, and the object moves between Android
 * components as a Parcelable through ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class SoicalUserInfo implements Parcelable {
    /**
     * attStatus and sex are bare int codes that start at 0 until set; no mapping of their values
     * is kept here.
     */
    private int attStatus;
    /**
     * att_nums and friend_nums hold counts as Strings, so a caller must parse them, for example
     * with Integer.parseInt, before adding or comparing them.
     */
    private String att_nums;
    private String friend_nums;
    private String grade;
    private String nick_name;
    /**
     * Holds the picture path as given; nothing here checks or builds it.
     */
    private String picRealPath;
    private String province_name;
    private int sex;

    public int getAttStatus() {
        return attStatus;
    }

    public void setAttStatus(int attStatus) {
        this.attStatus = attStatus;
    }

    public String getAtt_nums() {
        return att_nums;
    }

    public void setAtt_nums(String att_nums) {
        this.att_nums = att_nums;
    }

    public String getFriend_nums() {
        return friend_nums;
    }

    public void setFriend_nums(String friend_nums) {
        this.friend_nums = friend_nums;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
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

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<SoicalUserInfo> CREATOR = ModelParcel.creator(SoicalUserInfo.class);
}
