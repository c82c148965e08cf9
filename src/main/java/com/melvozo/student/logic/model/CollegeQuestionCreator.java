/*
 * Rebuilds CollegeQuestion from a Parcel through its protected constructor, reachable from this
 * same-package class; newArray returns a null-filled array.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CollegeQuestionCreator implements Parcelable.Creator<CollegeQuestion> {
    @Override
    public CollegeQuestion createFromParcel(Parcel source) {
        return new CollegeQuestion(source);
    }

    @Override
    public CollegeQuestion[] newArray(int size) {
        return new CollegeQuestion[size];
    }
}
