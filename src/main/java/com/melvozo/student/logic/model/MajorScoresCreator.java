/*
 * Builds MajorScores objects from a Parcel through its protected constructor, and allocates
 * MajorScores arrays of the requested size.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MajorScoresCreator implements Parcelable.Creator<MajorScores> {
    @Override
    public MajorScores createFromParcel(Parcel in) {
        return new MajorScores(in);
    }

    @Override
    public MajorScores[] newArray(int size) {
        return new MajorScores[size];
    }
}
