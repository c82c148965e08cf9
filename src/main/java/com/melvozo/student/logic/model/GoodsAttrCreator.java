/*
 * Backs GoodsAttr.CREATOR, rebuilding an instance through the protected Parcel constructor and
 * allocating arrays of the requested size.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GoodsAttrCreator implements Parcelable.Creator<GoodsAttr> {
    @Override
    public GoodsAttr createFromParcel(Parcel source) {
        return new GoodsAttr(source);
    }

    @Override
    public GoodsAttr[] newArray(int size) {
        return new GoodsAttr[size];
    }
}
