/*
 * Rebuilds BiaoqianModel from a Parcel through its protected Parcel constructor, which this class
 * can reach from the same package; newArray returns an array of nulls of the requested size.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BiaoqianModelCreator implements Parcelable.Creator<BiaoqianModel> {
    @Override
    public BiaoqianModel createFromParcel(Parcel source) {
        return new BiaoqianModel(source);
    }

    @Override
    public BiaoqianModel[] newArray(int size) {
        return new BiaoqianModel[size];
    }
}
