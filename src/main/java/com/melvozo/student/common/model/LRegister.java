/*
 * Carries the state of a register, reset or binding flow from one screen to the next as a
 * Parcelable. A page usually starts it with the three-argument constructor, then fills the account
 * fields as the flow goes on, either through setters or through the chaining one-argument forms.
 * Both parcel directions go through ModelParcel: writeToParcel writes with it and CREATOR comes
 * from it. As a result, no field is written or read by hand here.
 */
package com.melvozo.student.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvozo.student.logic.model.ModelParcel;

/**
 * What the register / password-reset / phone-binding screens hand on: the page's request code and
 * title, whether it registers, and the account data gathered so far (phone, password form, SMS
 * code, whether the phone is registered "1"/"0", and a third-party sign-in's open id, avatar, type
 * and gender). Each field has a getX/setX pair and the short x() / x(value) pair.
 */
public class LRegister implements Parcelable {
    /**
     * Passed along unchanged; nothing in this class reads or checks it.
     */
    private int requestCode;
    private String title;
    /**
     * Only the constructor and setRegister change it; unlike the String fields it has no short x()
     * / x(value) pair.
     */
    private boolean register;
    private String telphone;
    private String password;
    private String smsCode;
    /**
     * Kept as a String, not a boolean, so callers compare it with "1" or "0"; it stays null until
     * set.
     */
    private String hasRegist;
    private String openId;
    private String headUrl;
    private String type;
    private String gender;

    /**
     * Leaves the String fields null, register false and requestCode 0.
     */
    public LRegister() {
    }

    /**
     * Sets only the page fields; the account fields start null and are filled as the flow goes on.
     */
    public LRegister(int requestCode, String title, boolean register) {
        this.requestCode = requestCode;
        this.title = title;
        this.register = register;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads the same field as getTitle, so either form can be used.
     */
    public String title() {
        return title;
    }

    /**
     * Returns this so setters chain, for example new LRegister(code, title,
     * true).telphone(phone).smsCode(code).
     */
    public LRegister title(String title) {
        this.title = title;
        return this;
    }

    public boolean isRegister() {
        return register;
    }

    public void setRegister(boolean register) {
        this.register = register;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String telphone() {
        return telphone;
    }

    /**
     * Like the other one-argument forms, it overwrites the field, even with null, and returns the
     * same object rather than a copy.
     */
    public LRegister telphone(String telphone) {
        this.telphone = telphone;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String password() {
        return password;
    }

    public LRegister password(String password) {
        this.password = password;
        return this;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String smsCode() {
        return smsCode;
    }

    public LRegister smsCode(String smsCode) {
        this.smsCode = smsCode;
        return this;
    }

    public String getHasRegist() {
        return hasRegist;
    }

    public void setHasRegist(String hasRegist) {
        this.hasRegist = hasRegist;
    }

    public String hasRegist() {
        return hasRegist;
    }

    /**
     * Takes the raw String, so any value is stored as given; nothing here limits it to "1" or "0".
     */
    public LRegister hasRegist(String hasRegist) {
        this.hasRegist = hasRegist;
        return this;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String openId() {
        return openId;
    }

    /**
     * Only a third-party sign-in fills openId, headUrl, type and gender; on a plain phone flow
     * they stay null.
     */
    public LRegister openId(String openId) {
        this.openId = openId;
        return this;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String headUrl() {
        return headUrl;
    }

    public LRegister headUrl(String headUrl) {
        this.headUrl = headUrl;
        return this;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }

    public LRegister type(String type) {
        this.type = type;
        return this;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String gender() {
        return gender;
    }

    public LRegister gender(String gender) {
        this.gender = gender;
        return this;
    }

    /** The avatar address (same as headUrl). */
    public String getPic() {
        return headUrl;
    }

    /** The gender (same as gender). */
    public String getSex() {
        return gender;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing is left to ModelParcel. CREATOR below also comes from ModelParcel, so both
        // directions go through the same helper and the Parcel layout matches.
        ModelParcel.write(dest, this);
    }

    /**
     * Built from the class object by ModelParcel, the same helper writeToParcel uses, so reading
     * and writing stay paired.
     */
    public static final Creator<LRegister> CREATOR = ModelParcel.creator(LRegister.class);
}
