/*
 * Holds one article list entry: a String id, title, summary, image and cover links, a video link
 * and an int news type. All are plain fields that ModelParcel writes and rebuilds.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class ArtModel implements Parcelable {
    private String front_cover;
    /**
     * A String here, unlike the int id of ArtDetails, so passing it to that record needs a
     * conversion that copes with non-numeric text.
     */
    private String id;
    private String img_url;
    /**
     * An int, while AbroadNews keeps news_type as a String, so the two cannot be compared without
     * converting one side.
     */
    private int news_type;
    private String summary;
    private String title;
    /**
     * video_url and front_cover are separate fields; either may be null when the answer lacks it.
     */
    private String video_url;

    public String getFront_cover() {
        return front_cover;
    }

    public void setFront_cover(String front_cover) {
        this.front_cover = front_cover;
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

    public int getNews_type() {
        return news_type;
    }

    public void setNews_type(int news_type) {
        this.news_type = news_type;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<ArtModel> CREATOR = ModelParcel.creator(ArtModel.class);
}
