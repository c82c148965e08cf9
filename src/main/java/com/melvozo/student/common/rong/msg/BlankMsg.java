/*
 * Rong IM message content that carries a single int type. It travels as UTF-8 JSON through encode
 * and the byte[] constructor, and as one int through a Parcel, which CREATOR reads back with the
 * Parcel constructor.
 */
package com.melvozo.student.common.rong.msg;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * Blank message of a private chat; type 1 is reported to the student. The body is the JSON object {"type": n}.
 */
@MessageTag(value = "qxb:blankMsg", flag = 0)
public class BlankMsg extends MessageContent {

    /**
     * Stays 0 if the body lacks the key or cannot be parsed.
     */
    private int type;

    /**
     * Used for sending; the receiving side builds the message again through the byte[]
     * constructor.
     */
    public BlankMsg(int type) {
        this.type = type;
    }

    protected BlankMsg(Parcel in) {
        this.type = in.readInt();
    }

    /**
     * The byte[] must hold the UTF-8 JSON that encode produces.
     */
    public BlankMsg(byte[] bytes) {
        try {
            // A malformed body is only logged, not thrown, so the message still builds with type
            // 0.
            JSONObject object = JSON.parseObject(new String(bytes, StandardCharsets.UTF_8));
            type = object.getIntValue("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getType() {
        return type;
    }

    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        // The key must match the one the byte[] constructor reads, or every decoded type becomes
        // 0.
        object.put("type", type);
        return object.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds only this int, and the Parcel constructor reads it back in the same
        // order.
        dest.writeInt(type);
    }

    public static final Creator<BlankMsg> CREATOR = new Creator<BlankMsg>() {
        @Override
        public BlankMsg createFromParcel(Parcel source) {
            return new BlankMsg(source);
        }

        @Override
        public BlankMsg[] newArray(int size) {
            return new BlankMsg[size];
        }
    };
}
