/*
 * Keeps eight Strings, ids included, as get/set pairs. It moves across Parcel boundaries through
 * ModelParcel: the whole object is written as a single JSON string, and CREATOR turns that string
 * back into a new OrgTeacher.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class OrgTeacher implements Parcelable {
    /**
     * account_id and id are two distinct String fields, each with its own accessors, and neither
     * is derived from the other.
     */
    private String account_id;
    private String group_name;
    private String id;
    private String name;
    private String phone;
    /**
     * photoRealPath is held as text only; nothing in this class loads or checks it.
     */
    private String photoRealPath;
    private String profile;
    private String remark;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhotoRealPath() {
        return photoRealPath;
    }

    public void setPhotoRealPath(String photoRealPath) {
        this.photoRealPath = photoRealPath;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Exactly one writeString is made per record, and flags is ignored.
        ModelParcel.write(dest, this);
    }

    /**
     * This is the read side of the pair: exactly one readString per record, parsed by
     * JsonUtils.fromJson into OrgTeacher.
     */
    public static final Creator<OrgTeacher> CREATOR = ModelParcel.creator(OrgTeacher.class);
}
