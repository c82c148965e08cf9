/*
 * Describes an app version answer: the version name, an update link, tip text, and two int flags
 * for forced update and background download. It passes between components through ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class AppVersionInfo implements Parcelable {
    /**
     * Both flags are ints taken as the server writes them, not booleans. The code here gives no
     * value a meaning, and a field never set stays 0.
     */
    private int is_back_download;
    private int is_force_update;
    private String tips;
    private String update_url;
    private String version_name;

    public int getIs_back_download() {
        return is_back_download;
    }

    public void setIs_back_download(int is_back_download) {
        this.is_back_download = is_back_download;
    }

    public int getIs_force_update() {
        return is_force_update;
    }

    public void setIs_force_update(int is_force_update) {
        this.is_force_update = is_force_update;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to ModelParcel.write, which must stay paired with the ModelParcel.creator used for
     * CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<AppVersionInfo> CREATOR = ModelParcel.creator(AppVersionInfo.class);
}
