/*
 * Creator for ZzzsMajor that passes the Parcel to the model's protected constructor and allocates
 * arrays of the requested size.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ZzzsMajorCreator implements Parcelable.Creator<ZzzsMajor> {

    @Override
    public ZzzsMajor createFromParcel(Parcel source) {
        return new ZzzsMajor(source);
    }

    @Override
    public ZzzsMajor[] newArray(int size) {
        return new ZzzsMajor[size];
    }
}
