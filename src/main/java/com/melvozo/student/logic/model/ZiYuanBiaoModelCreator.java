/*
 * Creator for ZiYuanBiaoModel: reading is done by the model's protected Parcel constructor, and
 * newArray allocates an empty array of the requested size.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ZiYuanBiaoModelCreator implements Parcelable.Creator<ZiYuanBiaoModel>{

    @Override
    public ZiYuanBiaoModel createFromParcel(Parcel source) {
        return new ZiYuanBiaoModel(source);
    }

    @Override
    public ZiYuanBiaoModel[] newArray(int size) {
        return new ZiYuanBiaoModel[size];
    }
}
