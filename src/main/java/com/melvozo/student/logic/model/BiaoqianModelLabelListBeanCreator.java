/*
 * Backs LabelListBean.CREATOR, which BiaoqianModel's createTypedArrayList calls once per element.
 * createFromParcel defers to the protected Parcel constructor, and newArray returns a null-filled
 * array.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BiaoqianModelLabelListBeanCreator implements Parcelable.Creator<BiaoqianModel.LabelListBean> {
    @Override
    public BiaoqianModel.LabelListBean createFromParcel(Parcel source) {
        return new BiaoqianModel.LabelListBean(source);
    }

    @Override
    public BiaoqianModel.LabelListBean[] newArray(int size) {
        return new BiaoqianModel.LabelListBean[size];
    }
}
