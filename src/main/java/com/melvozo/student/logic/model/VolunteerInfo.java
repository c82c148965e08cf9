/*
 * Holds one offered major with its school, subject, remark, score list, similar items, cover image
 * and video, plus two state ints. Three extra getters return major_name, video_url and front_img
 * under the names getTitle, getUrl and getCoverRealPath. These getters have no fields of their
 * own, so changing the underlying field changes what they return. Parceling in both directions
 * goes through ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class VolunteerInfo implements Parcelable, IFuckBean {
    /**
     * collection_state and match_state are ints that read 0 until set, and this class attaches no
     * meaning to any value of them.
     */
    private int collection_state;
    private String front_img;
    private String id;
    private String major_name;
    /**
     * major_scores and similar_list stay null until set, so callers must check for null before
     * iterating. Their setters keep the given list itself, not a copy.
     */
    private List<MajorScores> major_scores;
    private int major_type;
    private int match_state;
    private String nature_code;
    /**
     * recruit_num is an int, so a missing count and a count of zero both read 0.
     */
    private int recruit_num;
    private String remark;
    private String school_name;
    private List<EasyPro> similar_list;
    private String subject_name;
    private String video_url;

    public int getCollection_state() {
        return collection_state;
    }

    public void setCollection_state(int collection_state) {
        this.collection_state = collection_state;
    }

    public String getFront_img() {
        return front_img;
    }

    public void setFront_img(String front_img) {
        this.front_img = front_img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public List<MajorScores> getMajor_scores() {
        return major_scores;
    }

    public void setMajor_scores(List<MajorScores> major_scores) {
        this.major_scores = major_scores;
    }

    public int getMajor_type() {
        return major_type;
    }

    public void setMajor_type(int major_type) {
        this.major_type = major_type;
    }

    public int getMatch_state() {
        return match_state;
    }

    public void setMatch_state(int match_state) {
        this.match_state = match_state;
    }

    public String getNature_code() {
        return nature_code;
    }

    public void setNature_code(String nature_code) {
        this.nature_code = nature_code;
    }

    public int getRecruit_num() {
        return recruit_num;
    }

    public void setRecruit_num(int recruit_num) {
        this.recruit_num = recruit_num;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public List<EasyPro> getSimilar_list() {
        return similar_list;
    }

    public void setSimilar_list(List<EasyPro> similar_list) {
        this.similar_list = similar_list;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * Returns major_name, so after setMajor_name("Physics") this returns "Physics". There is no
     * separate title to set.
     */
    public String getTitle() {
        return major_name;
    }

    /**
     * Returns video_url, so it is null whenever no video has been set.
     */
    public String getUrl() {
        return video_url;
    }

    /**
     * Returns front_img as it is, without changing the path.
     */
    public String getCoverRealPath() {
        return front_img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Hands the whole object to ModelParcel.write, and flags is not used.
        ModelParcel.write(dest, this);
    }

    /**
     * Comes from ModelParcel.creator for this class, so both directions share the helper.
     */
    public static final Creator<VolunteerInfo> CREATOR = ModelParcel.creator(VolunteerInfo.class);
}
