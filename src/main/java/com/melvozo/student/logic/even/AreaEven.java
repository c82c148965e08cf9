package com.melvozo.student.logic.even;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvozo.student.logic.model.*;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class AreaEven implements Parcelable {
    private City city;
    private String tag;

    public AreaEven() {
    }

    /** The area picked on AreaActivity, with the tag of the screen that asked for it. */
    public AreaEven(City city, String tag) {
        this.city = city;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<AreaEven> CREATOR = ModelParcel.creator(AreaEven.class);
}
