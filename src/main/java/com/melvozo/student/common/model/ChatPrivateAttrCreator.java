/*
 * Rebuilds a ChatPrivateAttr from a Parcel by handing the Parcel to its Parcel constructor;
 * newArray gives an array of nulls of the asked size.
 */
package com.melvozo.student.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Backs ChatPrivateAttr.CREATOR through the Parcel constructor.
 */
final class ChatPrivateAttrCreator implements Parcelable.Creator<ChatPrivateAttr> {
    @Override
    public ChatPrivateAttr createFromParcel(Parcel source) {
        return new ChatPrivateAttr(source);
    }

    @Override
    public ChatPrivateAttr[] newArray(int size) {
        return new ChatPrivateAttr[size];
    }
}
