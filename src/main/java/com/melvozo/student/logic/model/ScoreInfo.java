/*
 * Holds one score line: the score and its description as text, a title, and integer type, edit
 * type and type id codes. These are exposed through getters and setters and passed between
 * components as a Parcelable through ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class ScoreInfo implements Parcelable {
    /**
     * The score is kept as text, so callers must parse it before doing any arithmetic on it.
     */
    private String score;
    private String title;
    /**
     * type, edit_type and type_id start at 0 until set.
     */
    private int type;
    private String descr;
    private int edit_type;
    private int type_id;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public int getEdit_type() {
        return edit_type;
    }

    public void setEdit_type(int edit_type) {
        this.edit_type = edit_type;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    /**
     * Static, so it belongs to the class rather than to any instance's fields.
     */
    public static final String TAG = "ScoreInfo";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<ScoreInfo> CREATOR = ModelParcel.creator(ScoreInfo.class);
}
