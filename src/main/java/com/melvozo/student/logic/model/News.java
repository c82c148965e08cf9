/*
 * Carries two ints and four Strings with plain accessors and is parceled whole through
 * ModelParcel. writeToParcel turns the object into one JSON string, and CREATOR parses that string
 * back into a new instance.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class News implements Parcelable {
    private String create_timeString;
    private int id;
    private String imageRealPath;
    /**
     * istop is an int, so it cannot be null and holds 0 on any instance where it was never set.
     */
    private int istop;
    private String province;
    private String title;

    public String getCreate_timeString() {
        return create_timeString;
    }

    public void setCreate_timeString(String create_timeString) {
        this.create_timeString = create_timeString;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageRealPath() {
        return imageRealPath;
    }

    public void setImageRealPath(String imageRealPath) {
        this.imageRealPath = imageRealPath;
    }

    public int getIstop() {
        return istop;
    }

    public void setIstop(int istop) {
        this.istop = istop;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors; the record goes out as plain JSON text.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole record becomes one string from JsonUtils.toJson; the flags argument is
        // ignored.
        ModelParcel.write(dest, this);
    }

    /**
     * Android uses this when unparceling and for typed arrays. newArray builds a News[] of the
     * requested size by reflection, with every slot null.
     */
    public static final Creator<News> CREATOR = ModelParcel.creator(News.class);
}
