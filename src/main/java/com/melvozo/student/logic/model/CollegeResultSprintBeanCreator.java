/*
 * Backs SprintBean.CREATOR: createFromParcel calls the bean's protected Parcel constructor from
 * within the same package, and newArray returns an array filled with nulls.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CollegeResultSprintBeanCreator implements Parcelable.Creator<CollegeResult.SprintBean> {
    @Override
    public CollegeResult.SprintBean createFromParcel(Parcel parcel) {
        return new CollegeResult.SprintBean(parcel);
    }

    @Override
    public CollegeResult.SprintBean[] newArray(int size) {
        return new CollegeResult.SprintBean[size];
    }
}
