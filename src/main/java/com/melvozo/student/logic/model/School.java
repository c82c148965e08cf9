/*
 * Holds one school entry: names, location, classification, media paths, share and video links,
 * several integer flags and counters, and two boolean states. Every field has a plain getter and
 * setter. A few extra accessors give other names for stored values: getTitle reads school_name,
 * getUrl reads video_url, and is_att has two getters. Instances move between Android components as
 * a Parcelable, with both writing and rebuilding handed to ModelParcel for this class.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class School implements Parcelable, IFuckBean {
    private String address;
    private String attns;
    /**
     * The int fields, such as bat, danzhao, id, is_dz, is_join_metting and receive_id, start at 0
     * until set, so a 0 cannot be told apart from a value that was never given.
     */
    private int bat;
    private String classify;
    private String collegeLevel;
    private String connect_type;
    private String coverRealPath;
    private int danzhao;
    private String fees_bonuses;
    private String graduates_employment;
    private int id;
    private String imageRealPath;
    private int is_dz;
    private int is_join_metting;
    private String logoRealPath;
    private String province_name;
    private int receive_id;
    private String regis;
    private String remark;
    /**
     * Kept as a String, separate from the int id field; the two are set independently and nothing
     * here keeps them in step.
     */
    private String school_id;
    private String school_name;
    private String school_property;
    private String score_avg;
    private String share_url;
    private String tag;
    private String videoImageRealPath;
    private String video_url;
    /**
     * is_att and is_reg start false, so an unset state reads the same as false.
     */
    private boolean is_att;
    private boolean is_reg;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAttns() {
        return attns;
    }

    public void setAttns(String attns) {
        this.attns = attns;
    }

    public int getBat() {
        return bat;
    }

    public void setBat(int bat) {
        this.bat = bat;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getCollegeLevel() {
        return collegeLevel;
    }

    public void setCollegeLevel(String collegeLevel) {
        this.collegeLevel = collegeLevel;
    }

    public String getConnect_type() {
        return connect_type;
    }

    public void setConnect_type(String connect_type) {
        this.connect_type = connect_type;
    }

    public String getCoverRealPath() {
        return coverRealPath;
    }

    public void setCoverRealPath(String coverRealPath) {
        this.coverRealPath = coverRealPath;
    }

    public int getDanzhao() {
        return danzhao;
    }

    public void setDanzhao(int danzhao) {
        this.danzhao = danzhao;
    }

    public String getFees_bonuses() {
        return fees_bonuses;
    }

    public void setFees_bonuses(String fees_bonuses) {
        this.fees_bonuses = fees_bonuses;
    }

    public String getGraduates_employment() {
        return graduates_employment;
    }

    public void setGraduates_employment(String graduates_employment) {
        this.graduates_employment = graduates_employment;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Parses the text with Integer.parseInt, so "42" sets id to 42. Null, an empty string, text
     * with a leading space such as " 42", non-digit text, or a number beyond the int range throws
     * NumberFormatException and leaves id unchanged.
     */
    public void setId(String id) {
        this.id = Integer.parseInt(id);
    }

    public String getImageRealPath() {
        return imageRealPath;
    }

    public void setImageRealPath(String imageRealPath) {
        this.imageRealPath = imageRealPath;
    }

    public int getIs_dz() {
        return is_dz;
    }

    public void setIs_dz(int is_dz) {
        this.is_dz = is_dz;
    }

    public int getIs_join_metting() {
        return is_join_metting;
    }

    public void setIs_join_metting(int is_join_metting) {
        this.is_join_metting = is_join_metting;
    }

    public String getLogoRealPath() {
        return logoRealPath;
    }

    public void setLogoRealPath(String logoRealPath) {
        this.logoRealPath = logoRealPath;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public int getReceive_id() {
        return receive_id;
    }

    public void setReceive_id(int receive_id) {
        this.receive_id = receive_id;
    }

    public String getRegis() {
        return regis;
    }

    public void setRegis(String regis) {
        this.regis = regis;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getSchool_property() {
        return school_property;
    }

    public void setSchool_property(String school_property) {
        this.school_property = school_property;
    }

    public String getScore_avg() {
        return score_avg;
    }

    public void setScore_avg(String score_avg) {
        this.score_avg = score_avg;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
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

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * isIs_att and is_att both read the same field, so either name returns what setIs_att stored.
     */
    public boolean isIs_att() {
        return is_att;
    }

    public boolean is_att() {
        return is_att;
    }

    public void setIs_att(boolean is_att) {
        this.is_att = is_att;
    }

    /**
     * This is the only getter for is_reg; there is no isIs_reg form as there is for is_att.
     */
    public boolean is_reg() {
        return is_reg;
    }

    public void setIs_reg(boolean is_reg) {
        this.is_reg = is_reg;
    }

    /**
     * Delegates to getSchool_name, so the title is always the school name and follows any later
     * setSchool_name call.
     */
    public String getTitle() {
        return getSchool_name();
    }

    /**
     * Returns the same video_url as getVideo_url.
     */
    public String getUrl() {
        return video_url;
    }

    /**
     * Returns 0 because the object reports no file descriptors among its contents.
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
     * Android looks for a public static CREATOR field to rebuild a School from a Parcel. Building
     * it from the same ModelParcel helper that writeToParcel uses keeps reading and writing paired
     * for this class.
     */
    public static final Creator<School> CREATOR = ModelParcel.creator(School.class);
}
