package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class AbroadNewsDetail implements Parcelable {
    private AbroadNews detial;
    private List<AbroadNews> relateList;

    public AbroadNews getDetial() {
        return detial;
    }

    public void setDetial(AbroadNews detial) {
        this.detial = detial;
    }

    public List<AbroadNews> getRelateList() {
        return relateList;
    }

    public void setRelateList(List<AbroadNews> relateList) {
        this.relateList = relateList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<AbroadNewsDetail> CREATOR = ModelParcel.creator(AbroadNewsDetail.class);
}
