package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class ScoreModel implements Parcelable {
    private List<ScoreModelTypeData> data;

    public List<ScoreModelTypeData> getData() {
        return data;
    }

    public void setData(List<ScoreModelTypeData> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<ScoreModel> CREATOR = ModelParcel.creator(ScoreModel.class);
}
