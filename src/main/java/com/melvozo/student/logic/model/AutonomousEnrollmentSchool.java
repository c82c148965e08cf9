/*
 * Holds one school entry: name, address, remark, tag, several image and video paths, news title
 * and summary, procedure text, and three boolean flags. Every field is a plain getter and setter
 * pair with no checks, and the whole record travels through Parcels by way of ModelParcel. A
 * static TAG string sits beside the fields.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class AutonomousEnrollmentSchool implements Parcelable {
    /**
     * All strings stay exactly as sent and default to null, so display code must handle a missing
     * address, path or text.
     */
    private String address;
    /**
     * Several fields end in RealPath or hold image and video links. Each is separate, so a missing
     * cover says nothing about the logo or the video image.
     */
    private String coverRealPath;
    private String freedom_news_summary;
    private String freedom_news_title;
    private String freedom_recruit_image;
    private String freedom_recruit_procedure;
    private String freedom_recruit_video;
    private String id;
    private String logoRealPath;
    private String remark;
    private String school_name;
    private String tag;
    private String videoImageRealPath;
    /**
     * zzjz_id and has_zzjz are separate fields and nothing here ties them, so zzjz_id may be null
     * or set whatever the flag says.
     */
    private String zzjz_id;
    /**
     * These flags are booleans, unlike the int flags in other records, and read false when the
     * answer omits them.
     */
    private boolean has_zzjz;
    private boolean has_zzwt;
    private boolean is_att_zz;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCoverRealPath() {
        return coverRealPath;
    }

    public void setCoverRealPath(String coverRealPath) {
        this.coverRealPath = coverRealPath;
    }

    public String getFreedom_news_summary() {
        return freedom_news_summary;
    }

    public void setFreedom_news_summary(String freedom_news_summary) {
        this.freedom_news_summary = freedom_news_summary;
    }

    public String getFreedom_news_title() {
        return freedom_news_title;
    }

    public void setFreedom_news_title(String freedom_news_title) {
        this.freedom_news_title = freedom_news_title;
    }

    public String getFreedom_recruit_image() {
        return freedom_recruit_image;
    }

    public void setFreedom_recruit_image(String freedom_recruit_image) {
        this.freedom_recruit_image = freedom_recruit_image;
    }

    public String getFreedom_recruit_procedure() {
        return freedom_recruit_procedure;
    }

    public void setFreedom_recruit_procedure(String freedom_recruit_procedure) {
        this.freedom_recruit_procedure = freedom_recruit_procedure;
    }

    public String getFreedom_recruit_video() {
        return freedom_recruit_video;
    }

    public void setFreedom_recruit_video(String freedom_recruit_video) {
        this.freedom_recruit_video = freedom_recruit_video;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogoRealPath() {
        return logoRealPath;
    }

    public void setLogoRealPath(String logoRealPath) {
        this.logoRealPath = logoRealPath;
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getVideoImageRealPath() {
        return videoImageRealPath;
    }

    public void setVideoImageRealPath(String videoImageRealPath) {
        this.videoImageRealPath = videoImageRealPath;
    }

    public String getZzjz_id() {
        return zzjz_id;
    }

    public void setZzjz_id(String zzjz_id) {
        this.zzjz_id = zzjz_id;
    }

    public boolean isHas_zzjz() {
        return has_zzjz;
    }

    public void setHas_zzjz(boolean has_zzjz) {
        this.has_zzjz = has_zzjz;
    }

    public boolean isHas_zzwt() {
        return has_zzwt;
    }

    public void setHas_zzwt(boolean has_zzwt) {
        this.has_zzwt = has_zzwt;
    }

    public boolean isIs_att_zz() {
        return is_att_zz;
    }

    public void setIs_att_zz(boolean is_att_zz) {
        this.is_att_zz = is_att_zz;
    }

    /**
     * A static constant equal to the class's simple name; as a static field it belongs to no
     * instance.
     */
    public static final String TAG = "AutonomousEnrollmentSchool";

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Hands writing to ModelParcel.write, while CREATOR below uses ModelParcel.creator with this
     * class. The two must stay paired for a Parcel to read back what was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<AutonomousEnrollmentSchool> CREATOR = ModelParcel.creator(AutonomousEnrollmentSchool.class);
}
