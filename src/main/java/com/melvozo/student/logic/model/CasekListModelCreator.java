/*
 * Rebuilds CasekListModel from a Parcel through its protected constructor, which this same-package
 * class can reach; newArray returns an array of nulls.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CasekListModelCreator implements Parcelable.Creator<CasekListModel> {
    @Override
    public CasekListModel createFromParcel(Parcel source) {
        return new CasekListModel(source);
    }

    @Override
    public CasekListModel[] newArray(int size) {
        return new CasekListModel[size];
    }
}
