package com.melvozo.student.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvozo.student.logic.model.*;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class LRegister implements Parcelable {
    private String hasRegist;
    private String openId;
    private String password;
    private String pic;
    private int requestCode;
    private String sex;
    private String smsCode;
    private String telphone;
    private String title;
    private String type;

    public LRegister() {
    }

    public LRegister(int a0, String a1, boolean a2) {
        this.requestCode = a0;
        this.hasRegist = a1;
    }

    public String getHasRegist() {
        return hasRegist;
    }

    public void setHasRegist(String hasRegist) {
        this.hasRegist = hasRegist;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    // TODO-MEMBER gender(String)
    // TODO-MEMBER hasRegist(String)
    // TODO-MEMBER headUrl(String)
    // TODO-MEMBER openId(String)
    // TODO-MEMBER password(String)
    // TODO-MEMBER telphone(String)
    // TODO-MEMBER type(String)

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<LRegister> CREATOR = ModelParcel.creator(LRegister.class);
}
