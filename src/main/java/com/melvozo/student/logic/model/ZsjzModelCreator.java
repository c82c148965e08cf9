/*
 * Creator for ZsjzModel that passes the Parcel to the model's protected constructor and allocates
 * arrays of the requested size.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ZsjzModelCreator implements Parcelable.Creator<ZsjzModel> {

    @Override
    public ZsjzModel createFromParcel(Parcel source) {
        return new ZsjzModel(source);
    }

    @Override
    public ZsjzModel[] newArray(int size) {
        return new ZsjzModel[size];
    }
}
