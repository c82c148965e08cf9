/*
 * Holds one news item's id, image path, type text, summary and title, plus an int item type that
 * multi-layout lists read. It passes through Parcels by handing both writing and rebuilding to
 * ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (generated from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class AbroadNews implements Parcelable, com.github.library.entity.MultiItemEntity {
    private String id;
    private String imgUrlRealPath;
    /**
     * Kept apart from news_type, which is text. Nothing here derives one from the other, so code
     * that builds the list has to set itemType itself, and an unset value is 0.
     */
    private int itemType;
    private String news_type;
    private String summary;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrlRealPath() {
        return imgUrlRealPath;
    }

    public void setImgUrlRealPath(String imgUrlRealPath) {
        this.imgUrlRealPath = imgUrlRealPath;
    }

    /**
     * Implements MultiItemEntity, so the multi-type adapter picks this row's layout from the
     * returned value.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getNews_type() {
        return news_type;
    }

    public void setNews_type(String news_type) {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<AbroadNews> CREATOR = ModelParcel.creator(AbroadNews.class);
}
