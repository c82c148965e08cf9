/*
 * Recreates MajorParticularsModel objects for Android's Parcelable machinery by calling its
 * protected Parcel constructor, and creates arrays of the requested length.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MajorParticularsModelCreator implements Parcelable.Creator<MajorParticularsModel> {
    @Override
    public MajorParticularsModel createFromParcel(Parcel in) {
        return new MajorParticularsModel(in);
    }

    @Override
    public MajorParticularsModel[] newArray(int size) {
        return new MajorParticularsModel[size];
    }
}
