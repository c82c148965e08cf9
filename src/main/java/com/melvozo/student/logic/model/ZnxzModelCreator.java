/*
 * Creator for ZnxzModel that passes the Parcel to the model's protected constructor and allocates
 * arrays of the requested size.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ZnxzModelCreator implements Parcelable.Creator<ZnxzModel>{
    @Override
    public ZnxzModel createFromParcel(Parcel source) {
        return new ZnxzModel(source);
    }

    @Override
    public ZnxzModel[] newArray(int size) {
        return new ZnxzModel[size];
    }
}
