/*
 * Backs DegReeEndMajor.CREATOR, rebuilding an instance through the protected Parcel constructor
 * and allocating arrays of the requested size.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DegReeEndMajorCreator implements Parcelable.Creator<DegReeEndMajor> {
    @Override
    public DegReeEndMajor createFromParcel(Parcel in) {
        return new DegReeEndMajor(in);
    }

    @Override
    public DegReeEndMajor[] newArray(int size) {
        return new DegReeEndMajor[size];
    }
}
