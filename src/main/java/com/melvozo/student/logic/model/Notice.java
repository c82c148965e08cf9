/*
 * Holds two ints and eight Strings behind plain accessors, plus a static TAG constant. It travels
 * between components through ModelParcel as a single JSON string, which CREATOR parses back into a
 * new Notice.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class Notice implements Parcelable {
    /**
     * create_timeString and createtimeString are separate fields with their own accessors, so
     * setting one leaves the other as it was.
     */
    private String create_timeString;
    private String createtimeString;
    private int id;
    /**
     * is_read is an int with no range check, so any value passed to setIs_read is stored; on an
     * unset instance it reads 0.
     */
    private int is_read;
    private String school_id;
    private String school_name;
    private String sender_type;
    private String share_pic;
    private String share_url;
    private String title;

    public String getCreate_timeString() {
        return create_timeString;
    }

    public void setCreate_timeString(String create_timeString) {
        this.create_timeString = create_timeString;
    }

    public String getCreatetimeString() {
        return createtimeString;
    }

    public void setCreatetimeString(String createtimeString) {
        this.createtimeString = createtimeString;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getSender_type() {
        return sender_type;
    }

    public void setSender_type(String sender_type) {
        this.sender_type = sender_type;
    }

    public String getShare_pic() {
        return share_pic;
    }

    public void setShare_pic(String share_pic) {
        this.share_pic = share_pic;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * TAG is static final, so it is shared by every instance rather than being part of any one
     * record's values.
     */
    public static final String TAG = "Notice";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole record, both time strings included, is handed to JsonUtils.toJson and written
        // as one string; nothing else goes into the parcel for it.
        ModelParcel.write(dest, this);
    }

    /**
     * CREATOR reads that one string back and parses it into a fresh Notice, so this read must stay
     * paired with the single write above.
     */
    public static final Creator<Notice> CREATOR = ModelParcel.creator(Notice.class);
}
