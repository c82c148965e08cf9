/*
 * Backs DanAnModel.CREATOR, rebuilding instances through the protected Parcel constructor and
 * allocating arrays of the requested size.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DanAnModelCreator implements Parcelable.Creator<DanAnModel> {
    @Override
    public DanAnModel createFromParcel(Parcel in) {
        return new DanAnModel(in);
    }

    @Override
    public DanAnModel[] newArray(int size) {
        return new DanAnModel[size];
    }
}
