/*
 * Holds one school video entry: title, school and major names, an image path, a share link and a
 * video link. Each field has a plain getter, and all but the video link have setters. The object
 * moves between Android components as a Parcelable, with writing and rebuilding both handed to
 * ModelParcel for this class.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class SchVideo implements Parcelable, IFuckBean {
    private String imageRealPath;
    private String profess_name;
    private String school_name;
    private String share_url;
    private String title;
    /**
     * Has no setter in this class and is read back only through getUrl.
     */
    private String video_url;

    public String getImageRealPath() {
        return imageRealPath;
    }

    public void setImageRealPath(String imageRealPath) {
        this.imageRealPath = imageRealPath;
    }

    public String getProfess_name() {
        return profess_name;
    }

    public void setProfess_name(String profess_name) {
        this.profess_name = profess_name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return video_url;
    }

    /**
     * Returns the same imageRealPath that getImageRealPath returns, since there is no separate
     * cover field, so changing the image path changes the cover too.
     */
    public String getCoverRealPath() {
        return imageRealPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<SchVideo> CREATOR = ModelParcel.creator(SchVideo.class);
}
