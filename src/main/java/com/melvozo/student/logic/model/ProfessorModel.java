/*
 * Holds four Strings with plain accessors and no other logic. ModelParcel writes the object as one
 * JSON string, and CREATOR rebuilds it from that string.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class ProfessorModel implements Parcelable {
    private String headPortraitPath;
    private String id;
    /**
     * introduce is free text held as given; no length limit or trimming is applied.
     */
    private String introduce;
    private String name;

    public String getHeadPortraitPath() {
        return headPortraitPath;
    }

    public void setHeadPortraitPath(String headPortraitPath) {
        this.headPortraitPath = headPortraitPath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object becomes a single string; the flags argument plays no part.
        ModelParcel.write(dest, this);
    }

    /**
     * Reads that string and parses it into ProfessorModel. newArray gives an array of nulls of the
     * requested size.
     */
    public static final Creator<ProfessorModel> CREATOR = ModelParcel.creator(ProfessorModel.class);
}
