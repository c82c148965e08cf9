/*
 * Backs GoodsOrder.CREATOR, rebuilding an instance through the protected Parcel constructor and
 * allocating arrays of the requested size.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GoodsOrderCreator implements Parcelable.Creator<GoodsOrder> {
    @Override
    public GoodsOrder createFromParcel(Parcel source) {
        return new GoodsOrder(source);
    }

    @Override
    public GoodsOrder[] newArray(int size) {
        return new GoodsOrder[size];
    }
}
