/*
 * Holds four String values of one list entry, an id, two names and a photo path, as plain fields
 * with getters and setters. Parceling goes through ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class ZbTeacherModel implements Parcelable {
    /**
     * account_id is a String here, as in TeacherListModel, but an int in User, so matching across
     * those classes needs a conversion.
     */
    private String account_id;
    private String admissions_name;
    private String name;
    /**
     * photoRealPath is kept as given, and no prefix or check is applied.
     */
    private String photoRealPath;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getAdmissions_name() {
        return admissions_name;
    }

    public void setAdmissions_name(String admissions_name) {
        this.admissions_name = admissions_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoRealPath() {
        return photoRealPath;
    }

    public void setPhotoRealPath(String photoRealPath) {
        this.photoRealPath = photoRealPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object goes to ModelParcel.write, and flags is not passed on.
        ModelParcel.write(dest, this);
    }

    /**
     * Built from this class by ModelParcel.creator, so both directions use the same helper.
     */
    public static final Creator<ZbTeacherModel> CREATOR = ModelParcel.creator(ZbTeacherModel.class);
}
