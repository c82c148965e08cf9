/*
 * Backs GuaranteedBean.CREATOR. createFromParcel calls the bean's protected Parcel constructor,
 * which it can reach because this class shares its package, and newArray returns an array filled
 * with nulls.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CollegeResultGuaranteedBeanCreator implements Parcelable.Creator<CollegeResult.GuaranteedBean> {
    @Override
    public CollegeResult.GuaranteedBean createFromParcel(Parcel parcel) {
        return new CollegeResult.GuaranteedBean(parcel);
    }

    @Override
    public CollegeResult.GuaranteedBean[] newArray(int size) {
        return new CollegeResult.GuaranteedBean[size];
    }
}
