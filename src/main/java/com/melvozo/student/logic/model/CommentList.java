/*
 * Holds one entry of a comment list, with an int id unlike Comment's String id, and travels
 * between Android components as a Parcelable whose writing and reading are both handed to
 * ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class CommentList implements Parcelable {
    private String content;
    private String create_time;
    /**
     * An int, so a missing value reads as 0 rather than null, and callers can't tell an unset id
     * from an id of 0.
     */
    private int id;
    private int ispraise;
    private String photo_url;
    private int praise;
    private String stu_name;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIspraise() {
        return ispraise;
    }

    public void setIspraise(int ispraise) {
        this.ispraise = ispraise;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public String getStu_name() {
        return stu_name;
    }

    public void setStu_name(String stu_name) {
        this.stu_name = stu_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All field writing is left to ModelParcel.write, so adding a field needs no change in
        // this method; the flags argument is not passed on.
        ModelParcel.write(dest, this);
    }

    /**
     * Rebuilding comes from ModelParcel for the same class that writeToParcel hands over, which
     * keeps what is read in step with what was written.
     */
    public static final Creator<CommentList> CREATOR = ModelParcel.creator(CommentList.class);
}
