/*
 * Holds one dated entry as plain fields: an id, a note, a title, an update_time and a wish_type,
 * each with a getter and setter. Parceling is left to ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class VolunteStream implements Parcelable {
    /**
     * id is a String, so compare it with equals, not ==.
     */
    private String id;
    private String note;
    private String title;
    /**
     * update_time is a long, so a count such as 1,000,000,000,000 fits here but would overflow an
     * int. Like wish_type, it reads 0 until set.
     */
    private long update_time;
    private int wish_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public int getWish_type() {
        return wish_type;
    }

    public void setWish_type(int wish_type) {
        this.wish_type = wish_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Hands the whole object to ModelParcel.write and ignores flags.
        ModelParcel.write(dest, this);
    }

    /**
     * Built from this class by ModelParcel.creator, so the reading side uses the same helper.
     */
    public static final Creator<VolunteStream> CREATOR = ModelParcel.creator(VolunteStream.class);
}
