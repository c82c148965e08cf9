package com.melvozo.student.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvozo.student.logic.model.*;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class UploadHBBCreator implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<UploadHBBCreator> CREATOR = ModelParcel.creator(UploadHBBCreator.class);
}
