/*
 * Creator for ZzzsCollegeSummary: the model's protected constructor reads the Parcel, and newArray
 * allocates an empty array of the given size for the framework.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ZzzsCollegeSummaryCreator implements Parcelable.Creator<ZzzsCollegeSummary>{
    @Override
    public ZzzsCollegeSummary createFromParcel(Parcel source) {
        return new ZzzsCollegeSummary(source);
    }

    @Override
    public ZzzsCollegeSummary[] newArray(int size) {
        return new ZzzsCollegeSummary[size];
    }
}
