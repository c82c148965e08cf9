/*
 * Rebuilds a FileInfo by passing the Parcel to its Parcel constructor; newArray returns a
 * null-filled array of the given size.
 */
package com.melvozo.student.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Backs FileInfo.CREATOR through the Parcel constructor.
 */
final class FileInfoCreator implements Parcelable.Creator<FileInfo> {
    @Override
    public FileInfo createFromParcel(Parcel source) {
        return new FileInfo(source);
    }

    @Override
    public FileInfo[] newArray(int size) {
        return new FileInfo[size];
    }
}
