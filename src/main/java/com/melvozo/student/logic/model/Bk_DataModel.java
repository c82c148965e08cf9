/*
 * Carries seven values, one int and six strings, as mutable fields with getter and setter pairs;
 * writeToParcel and CREATOR hand both directions of parcelling to ModelParcel, so this class has
 * no per-field parcel code of its own.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class Bk_DataModel implements Parcelable {
    private String http_link;
    private String id;
    private String img_url;
    private String intro;
    /**
     * Kept as an int, not a boolean; an object built without a value for it reports 0.
     */
    private int isAd;
    private String title;
    private String video_url;

    public String getHttp_link() {
        return http_link;
    }

    public void setHttp_link(String http_link) {
        this.http_link = http_link;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getIsAd() {
        return isAd;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Delegates the whole object to ModelParcel; the flags argument is not passed on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    /**
     * Must stay public, static and named CREATOR, since Android reads that field to unparcel
     * instances.
     */
    public static final Creator<Bk_DataModel> CREATOR = ModelParcel.creator(Bk_DataModel.class);
}
