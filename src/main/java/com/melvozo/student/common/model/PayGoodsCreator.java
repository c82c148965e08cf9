/*
 * Rebuilds a PayGoods by passing the Parcel to its Parcel constructor; newArray returns a
 * null-filled array of the given size.
 */
package com.melvozo.student.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Backs PayGoods.CREATOR through the Parcel constructor.
 */
final class PayGoodsCreator implements Parcelable.Creator<PayGoods> {
    @Override
    public PayGoods createFromParcel(Parcel source) {
        return new PayGoods(source);
    }

    @Override
    public PayGoods[] newArray(int size) {
        return new PayGoods[size];
    }
}
