/*
 * Turns Parcel data back into BkoinglunListModel through its protected Parcel constructor, which
 * this same-package class can reach; newArray returns an array of nulls.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BkoinglunListModelCreator implements Parcelable.Creator<BkoinglunListModel> {
    @Override
    public BkoinglunListModel createFromParcel(Parcel source) {
        return new BkoinglunListModel(source);
    }

    @Override
    public BkoinglunListModel[] newArray(int size) {
        return new BkoinglunListModel[size];
    }
}
