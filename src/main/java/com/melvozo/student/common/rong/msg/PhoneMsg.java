package com.melvozo.student.common.rong.msg;

import android.os.Parcel;

import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * Notice that the student's phone number was sent to the teacher; PhoneView shows it as a fixed
 * centred line, so it carries no data.
 */
@MessageTag(value = "qxb:phoneMsg", flag = 3)
public class PhoneMsg extends MessageContent {

    public PhoneMsg() {
    }

    protected PhoneMsg(Parcel in) {
    }

    public PhoneMsg(byte[] bytes) {
    }

    @Override
    public byte[] encode() {
        return new JSONObject().toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<PhoneMsg> CREATOR = new Creator<PhoneMsg>() {
        @Override
        public PhoneMsg createFromParcel(Parcel source) {
            return new PhoneMsg(source);
        }

        @Override
        public PhoneMsg[] newArray(int size) {
            return new PhoneMsg[size];
        }
    };
}
