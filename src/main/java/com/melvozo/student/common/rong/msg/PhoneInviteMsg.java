/*
 * A RongCloud message, tagged "qxb:phoneInviteMsg", with no payload. encode sends the UTF-8 bytes
 * of an empty JSON object. The byte constructor parses incoming bytes and discards the result. The
 * Parcel constructor and writeToParcel read and write nothing.
 */
package com.melvozo.student.common.rong.msg;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "qxb:phoneInviteMsg", flag = 3)
public class PhoneInviteMsg extends MessageContent {


    private final String UTF_8 = "UTF-8";

    public PhoneInviteMsg() {
    }

    protected PhoneInviteMsg(Parcel in) {

    }

    /**
     * The parse result is discarded, and the catch takes any Exception. So malformed or null bytes
     * still give a usable message after the stack trace prints.
     */
    public PhoneInviteMsg(byte[] bytes) {
        try {
            JSON.parseObject(new String(bytes, UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        byte[] bytes = null;
        try {
            // An empty fastjson JSONObject prints as "{}". bytes stays null only if UTF-8 were
            // unsupported.
            bytes = jsonObject.toString().getBytes(UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<PhoneInviteMsg> CREATOR = new PhoneInviteMsgCreator();
}
