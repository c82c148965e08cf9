/*
 * Carries one recommended school (id, name, logo path, tag) between screens as a Parcelable.
 * ModelParcel does the parcel work, both writing the object and building the CREATOR.
 */
package com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvozo.student.logic.model.ModelParcel;

/**
 * A school recommended for an award and intended major; handed to ResultActivity in a parcelable
 * list.
 */
public class RecommendSchool implements Parcelable {
    private int id;
    private String school_name;
    private String logoRealPath;
    private String tag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getLogoRealPath() {
        return logoRealPath;
    }

    public void setLogoRealPath(String logoRealPath) {
        this.logoRealPath = logoRealPath;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * None of the contents are file descriptors, so 0 is the expected value.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    /**
     * Android looks this field up by the exact name CREATOR when it rebuilds the object, so it
     * must stay public, static and named as is.
     */
    public static final Creator<RecommendSchool> CREATOR = ModelParcel.creator(RecommendSchool.class);
}
