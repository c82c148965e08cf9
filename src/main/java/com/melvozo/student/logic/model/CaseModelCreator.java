/*
 * Rebuilds CaseModel through its protected Parcel constructor from the same package; newArray
 * returns a null-filled array.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CaseModelCreator implements Parcelable.Creator<CaseModel> {
    @Override
    public CaseModel createFromParcel(Parcel source) {
        return new CaseModel(source);
    }

    @Override
    public CaseModel[] newArray(int size) {
        return new CaseModel[size];
    }
}
