/*
 * Holds the student's profile, place, school, score, counter and session values as plain fields
 * with getters and setters, and does no checking or deriving of its own. writeToParcel and CREATOR
 * both go through ModelParcel, so the object can be passed in a Parcel with no field code in this
 * class.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The logged-in student of the legacy screens, as the login and user-info calls answer it (data of
 * the ApiModel answer). Kept by UserManager.
 */
public class User implements Parcelable {
    /**
     * id and account_id are separate ints, and both read 0 until set, so an unset id cannot be
     * told from an id of 0.
     */
    private int id;
    private int account_id;
    /**
     * Province, city and area each have a matching *_name field, and area also has area_code.
     * Setting one does not update the others, so callers must set each one.
     */
    private String province;
    private String province_name;
    private String city;
    private String city_name;
    private String area;
    private String area_name;
    private String area_code;
    private String subject;
    /**
     * years and type are plain ints with no range check, so any value passed to their setters is
     * kept.
     */
    private int years;
    private int type;
    /**
     * name, nick_name and app_showname are three separate strings, and nothing here picks one of
     * them or falls back from one to another.
     */
    private String name;
    private String nick_name;
    private String app_showname;
    private String sex;
    private String telphone;
    /**
     * password is stored exactly as passed to setPassword, and this class does no hashing or
     * masking of it.
     */
    private String password;
    private String picRealPath;
    /**
     * highschool_id and highschool_name are set separately, so keeping them in step is up to the
     * caller.
     */
    private int highschool_id;
    private String highschool_name;
    /**
     * The score and counter ints from here down to postBoardCount default to 0, so an unset score
     * looks the same as a score of zero.
     */
    private int yugufen;
    private int gaokaofen;
    private int integral;
    private int hot;
    private int postBoardCount;
    /**
     * baominghao and ticketno are Strings, so leading zeros and letters stay as given; an int
     * would turn "007" into 7.
     */
    private String baominghao;
    private String ticketno;
    /**
     * has_holland is a String, not a boolean, so callers must compare its text rather than test it
     * as true or false.
     */
    private String has_holland;
    /**
     * token and deviceToken are kept as given, and this class neither checks nor clears them.
     */
    private String token;
    private String deviceToken;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getYears() {
        return years;
    }

    public void setYears(int years) {
        this.years = years;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getApp_showname() {
        return app_showname;
    }

    public void setApp_showname(String app_showname) {
        this.app_showname = app_showname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPicRealPath() {
        return picRealPath;
    }

    public void setPicRealPath(String picRealPath) {
        this.picRealPath = picRealPath;
    }

    public int getHighschool_id() {
        return highschool_id;
    }

    public void setHighschool_id(int highschool_id) {
        this.highschool_id = highschool_id;
    }

    public String getHighschool_name() {
        return highschool_name;
    }

    public void setHighschool_name(String highschool_name) {
        this.highschool_name = highschool_name;
    }

    public int getYugufen() {
        return yugufen;
    }

    public void setYugufen(int yugufen) {
        this.yugufen = yugufen;
    }

    public int getGaokaofen() {
        return gaokaofen;
    }

    public void setGaokaofen(int gaokaofen) {
        this.gaokaofen = gaokaofen;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getPostBoardCount() {
        return postBoardCount;
    }

    public void setPostBoardCount(int postBoardCount) {
        this.postBoardCount = postBoardCount;
    }

    public String getBaominghao() {
        return baominghao;
    }

    public void setBaominghao(String baominghao) {
        this.baominghao = baominghao;
    }

    public String getTicketno() {
        return ticketno;
    }

    public void setTicketno(String ticketno) {
        this.ticketno = ticketno;
    }

    public String getHas_holland() {
        return has_holland;
    }

    public void setHas_holland(String has_holland) {
        this.has_holland = has_holland;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored, and the whole User goes to ModelParcel.write.
        ModelParcel.write(dest, this);
    }

    /**
     * Comes from ModelParcel.creator for User.class, so writeToParcel and CREATOR share one
     * helper.
     */
    public static final Creator<User> CREATOR = ModelParcel.creator(User.class);
}
