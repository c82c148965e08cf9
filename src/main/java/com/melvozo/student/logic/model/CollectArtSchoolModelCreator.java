/*
 * Recreates CollectArtSchoolModel through its protected Parcel constructor from the same package;
 * newArray returns a null-filled array of the given size.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CollectArtSchoolModelCreator implements Parcelable.Creator<CollectArtSchoolModel> {
    @Override
    public CollectArtSchoolModel createFromParcel(Parcel source) {
        return new CollectArtSchoolModel(source);
    }

    @Override
    public CollectArtSchoolModel[] newArray(int size) {
        return new CollectArtSchoolModel[size];
    }
}
