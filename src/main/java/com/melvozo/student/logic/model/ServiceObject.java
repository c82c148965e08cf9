package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class ServiceObject implements Parcelable {
    private String name;
    private String target;
    private String link_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The legacy screen the service opens, as a class name under logic.activity. */
    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<ServiceObject> CREATOR = ModelParcel.creator(ServiceObject.class);
}
