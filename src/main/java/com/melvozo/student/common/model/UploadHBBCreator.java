/*
 * Rebuilds an UploadHBB by handing the Parcel to its Parcel constructor; newArray returns a
 * null-filled array of the given size.
 */
package com.melvozo.student.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Backs UploadHBB.CREATOR through the Parcel constructor.
 */
final class UploadHBBCreator implements Parcelable.Creator<UploadHBB> {
    @Override
    public UploadHBB createFromParcel(Parcel source) {
        return new UploadHBB(source);
    }

    @Override
    public UploadHBB[] newArray(int size) {
        return new UploadHBB[size];
    }
}
