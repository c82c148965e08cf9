package com.melvozo.student.logic.even;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvozo.student.logic.model.*;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class MsgRead implements Parcelable {
    private int id;
    private int type;

    public MsgRead() {
    }

    public MsgRead(int id) {
        this.id = id;
    }

    public MsgRead(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<MsgRead> CREATOR = ModelParcel.creator(MsgRead.class);
}
