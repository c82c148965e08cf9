/*
 * Builds MyMajorModel objects from a Parcel through its protected constructor, and makes
 * MyMajorModel arrays of the requested size.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MyMajorModelCreator implements Parcelable.Creator<MyMajorModel> {
    @Override
    public MyMajorModel createFromParcel(Parcel in) {
        return new MyMajorModel(in);
    }

    @Override
    public MyMajorModel[] newArray(int size) {
        return new MyMajorModel[size];
    }
}
