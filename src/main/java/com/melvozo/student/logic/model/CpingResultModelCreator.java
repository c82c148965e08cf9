/*
 * Backs CpingResultModel.CREATOR: createFromParcel hands the Parcel to the protected reading
 * constructor, and newArray allocates an array of the requested size filled with nulls.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CpingResultModelCreator implements Parcelable.Creator<CpingResultModel> {
    @Override
    public CpingResultModel createFromParcel(Parcel parcel) {
        return new CpingResultModel(parcel);
    }

    @Override
    public CpingResultModel[] newArray(int size) {
        return new CpingResultModel[size];
    }
}
