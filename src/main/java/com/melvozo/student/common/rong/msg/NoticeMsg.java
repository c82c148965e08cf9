/*
 * Rong IM chat-room notice that carries one int status. It is encoded as UTF-8 JSON for sending
 * and decoded by the byte[] constructor, and it is parceled as a single int that CREATOR reads
 * back through the Parcel constructor.
 */
package com.melvozo.student.common.rong.msg;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * Chat room notice: status 1001 mutes the room, 1002 lets everyone speak again. The body is the JSON object {"status": n}.
 */
@MessageTag(value = "qxb:noticeMsg", flag = 0)
public class NoticeMsg extends MessageContent {

    /**
     * Stays 0, which is neither notice code, if decoding fails or the key is missing.
     */
    private int status;

    /**
     * Used for sending; the receiving side rebuilds the message from the encoded bytes.
     */
    public NoticeMsg(int status) {
        this.status = status;
    }

    protected NoticeMsg(Parcel in) {
        this.status = in.readInt();
    }

    /**
     * Expects the UTF-8 JSON that encode writes.
     */
    public NoticeMsg(byte[] bytes) {
        // Bad input is only logged and leaves status at 0, so a broken notice neither mutes nor
        // unmutes.
        try {
            JSONObject object = JSON.parseObject(new String(bytes, StandardCharsets.UTF_8));
            status = object.getIntValue("status");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getStatus() {
        return status;
    }

    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        // The key must match the one read in the byte[] constructor, or decoded notices lose their
        // status.
        object.put("status", status);
        return object.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the status is parceled; the Parcel constructor reads that same single int.
        dest.writeInt(status);
    }

    public static final Creator<NoticeMsg> CREATOR = new Creator<NoticeMsg>() {
        @Override
        public NoticeMsg createFromParcel(Parcel source) {
            return new NoticeMsg(source);
        }

        @Override
        public NoticeMsg[] newArray(int size) {
            return new NoticeMsg[size];
        }
    };
}
