/*
 * Creator for ZzzsMajorSummary: the model's protected constructor does the reading, and newArray
 * allocates an empty array of the requested size.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ZzzsMajorSummaryCreator implements Parcelable.Creator<ZzzsMajorSummary>{

    @Override
    public ZzzsMajorSummary createFromParcel(Parcel source) {
        return new ZzzsMajorSummary(source);
    }

    @Override
    public ZzzsMajorSummary[] newArray(int size) {
        return new ZzzsMajorSummary[size];
    }
}
