/*
 * Backs CollegeStyle.CREATOR by calling the protected Parcel constructor, and allocates arrays
 * filled with nulls in newArray.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CollegeStyleCreator implements Parcelable.Creator<CollegeStyle> {
    @Override
    public CollegeStyle createFromParcel(Parcel parcel) {
        return new CollegeStyle(parcel);
    }

    @Override
    public CollegeStyle[] newArray(int size) {
        return new CollegeStyle[size];
    }
}
