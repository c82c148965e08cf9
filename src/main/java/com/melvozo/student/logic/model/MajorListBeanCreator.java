/*
 * Backs DegReeEndMajor.MajorListBean.CREATOR, which the outer class passes to
 * createTypedArrayList. Each major_list entry is therefore rebuilt here through the protected
 * Parcel constructor.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MajorListBeanCreator implements Parcelable.Creator<DegReeEndMajor.MajorListBean> {
    @Override
    public DegReeEndMajor.MajorListBean createFromParcel(Parcel in) {
        return new DegReeEndMajor.MajorListBean(in);
    }

    @Override
    public DegReeEndMajor.MajorListBean[] newArray(int size) {
        return new DegReeEndMajor.MajorListBean[size];
    }
}
