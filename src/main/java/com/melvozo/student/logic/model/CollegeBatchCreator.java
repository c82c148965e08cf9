/*
 * Recreates CollegeBatch through its protected Parcel constructor, which is visible to this class
 * in the same package; newArray returns an array of nulls.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CollegeBatchCreator implements Parcelable.Creator<CollegeBatch> {
    @Override
    public CollegeBatch createFromParcel(Parcel source) {
        return new CollegeBatch(source);
    }

    @Override
    public CollegeBatch[] newArray(int size) {
        return new CollegeBatch[size];
    }
}
