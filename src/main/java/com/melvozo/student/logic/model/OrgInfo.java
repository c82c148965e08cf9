/*
 * Keeps one int and seven Strings as get/set pairs and becomes Parcelable by delegating both
 * directions to ModelParcel. writeToParcel emits the record as one JSON string, and CREATOR reads
 * that string and rebuilds an OrgInfo. A parcel written here must therefore be read with this
 * class's CREATOR.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class OrgInfo implements Parcelable {
    private String address;
    private String content;
    /**
     * is_regist is the only int field, so it reads 0 on an instance where it was never set, while
     * the String fields read null.
     */
    private int is_regist;
    private String logo;
    private String name;
    private String owner_id;
    /**
     * share_url is kept as a plain String, and nothing in this class checks its form.
     */
    private String share_url;
    private String title;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_regist() {
        return is_regist;
    }

    public void setIs_regist(int is_regist) {
        this.is_regist = is_regist;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Whatever flags holds, the output is the same single string from JsonUtils.toJson.
        ModelParcel.write(dest, this);
    }

    /**
     * Pairs with writeToParcel: one readString, then JsonUtils.fromJson into OrgInfo. newArray
     * returns an OrgInfo[] whose slots are all null.
     */
    public static final Creator<OrgInfo> CREATOR = ModelParcel.creator(OrgInfo.class);
}
