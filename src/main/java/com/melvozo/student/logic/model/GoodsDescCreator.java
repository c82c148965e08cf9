/*
 * Backs GoodsDesc.CREATOR, rebuilding an instance through the protected Parcel constructor and
 * allocating arrays of the requested size.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GoodsDescCreator implements Parcelable.Creator<GoodsDesc> {
    @Override
    public GoodsDesc createFromParcel(Parcel source) {
        return new GoodsDesc(source);
    }

    @Override
    public GoodsDesc[] newArray(int size) {
        return new GoodsDesc[size];
    }
}
