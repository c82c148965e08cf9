package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class TeacherPhotoModel implements Parcelable {
    private String img_urlRealPath;
    private String summary;

    public String getImg_urlRealPath() {
        return img_urlRealPath;
    }

    public void setImg_urlRealPath(String img_urlRealPath) {
        this.img_urlRealPath = img_urlRealPath;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<TeacherPhotoModel> CREATOR = ModelParcel.creator(TeacherPhotoModel.class);
}
