/*
 * Rebuilds a CollegeResult from a Parcel through its protected reading constructor, and allocates
 * CollegeResult arrays, filled with nulls, for array unparcelling.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CollegeResultCreator implements Parcelable.Creator<CollegeResult> {
    @Override
    public CollegeResult createFromParcel(Parcel parcel) {
        return new CollegeResult(parcel);
    }

    @Override
    public CollegeResult[] newArray(int size) {
        return new CollegeResult[size];
    }
}
