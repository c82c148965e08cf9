/*
 * Backs SuitBean.CREATOR: createFromParcel calls the bean's protected Parcel constructor from
 * within the same package, and newArray returns an array filled with nulls.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CollegeResultSuitBeanCreator implements Parcelable.Creator<CollegeResult.SuitBean> {
    @Override
    public CollegeResult.SuitBean createFromParcel(Parcel parcel) {
        return new CollegeResult.SuitBean(parcel);
    }

    @Override
    public CollegeResult.SuitBean[] newArray(int size) {
        return new CollegeResult.SuitBean[size];
    }
}
