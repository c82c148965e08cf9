package com.melvozo.student.logic.model;

import android.os.Parcel;

/**
 * The share parameters under the name the legacy screens use; the same record as
 * share.AppShareParam (which the share sheet takes).
 */
public class AppShareParam extends com.melvozo.student.share.AppShareParam {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<AppShareParam> CREATOR = ModelParcel.creator(AppShareParam.class);
}
