/*
 * Holds one message entry: its text, a text msg_id alongside a numeric id, an integer type and
 * status, and a creation date held as a long. Each field has a getter and setter, and the object
 * moves between components as a Parcelable through ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class SocialMessage implements Parcelable {
    /**
     * create_date is the only long field; it starts at 0 until set.
     */
    private long create_date;
    /**
     * The numeric id and the String msg_id are separate fields that nothing here ties together.
     */
    private int id;
    private String msg_content;
    private String msg_id;
    private int msg_type;
    private int status;

    public long getCreate_date() {
        return create_date;
    }

    public void setCreate_date(long create_date) {
        this.create_date = create_date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<SocialMessage> CREATOR = ModelParcel.creator(SocialMessage.class);
}
