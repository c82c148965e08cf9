package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class RecruitBanner implements Parcelable {
    private String imgpathRealPath;
    private String title;
    private int type;
    private String url;

    public String getImgpathRealPath() {
        return imgpathRealPath;
    }

    public void setImgpathRealPath(String imgpathRealPath) {
        this.imgpathRealPath = imgpathRealPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<RecruitBanner> CREATOR = ModelParcel.creator(RecruitBanner.class);
}
