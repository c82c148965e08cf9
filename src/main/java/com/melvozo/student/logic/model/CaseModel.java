/*
 * Holds ten fields (mostly strings, plus a create_time long and the group_id and id ints) and
 * flattens them into an Android Parcel and back. writeToParcel and the protected Parcel
 * constructor walk the fields in the same fixed order. CaseModelCreator, exposed as CREATOR, calls
 * that constructor when the platform unmarshals. create_timeString and shortCreateTime are plain
 * strings stored beside create_time; no code here derives either one from the long, so setting one
 * leaves the others unchanged.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CaseModel implements Parcelable {
    private String abroadGoodsName;
    private String content;
    private long create_time;
    private String create_timeString;
    private String goods_code;
    private int group_id;
    private int id;
    private String  img_url;
    private String shortCreateTime;
    private String stu_name;

    public CaseModel() {
    }

    /**
     * Stores every argument as given; the three time fields are not checked against each other.
     */
    public CaseModel(String abroadGoodsName, String content, long create_time, String create_timeString, String goods_code, int group_id, int id, String img_url, String shortCreateTime, String stu_name) {
        this.abroadGoodsName = abroadGoodsName;
        this.content = content;
        this.create_time = create_time;
        this.create_timeString = create_timeString;
        this.goods_code = goods_code;
        this.group_id = group_id;
        this.id = id;
        this.img_url = img_url;
        this.shortCreateTime = shortCreateTime;
        this.stu_name = stu_name;
    }

    /**
     * The read order is String, String, long, String, String, int, int, String, String, String,
     * and writeToParcel must write in exactly that sequence, or values land in the wrong fields.
     */
    protected CaseModel(Parcel in) {
        abroadGoodsName = in.readString();
        content = in.readString();
        create_time = in.readLong();
        create_timeString = in.readString();
        goods_code = in.readString();
        group_id = in.readInt();
        id = in.readInt();
        img_url = in.readString();
        shortCreateTime = in.readString();
        stu_name = in.readString();
    }

    public String getAbroadGoodsName() {
        return abroadGoodsName;
    }

    public void setAbroadGoodsName(String abroadGoodsName) {
        this.abroadGoodsName = abroadGoodsName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getCreate_timeString() {
        return create_timeString;
    }

    public void setCreate_timeString(String create_timeString) {
        this.create_timeString = create_timeString;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getShortCreateTime() {
        return shortCreateTime;
    }

    public void setShortCreateTime(String shortCreateTime) {
        this.shortCreateTime = shortCreateTime;
    }

    public String getStu_name() {
        return stu_name;
    }

    public void setStu_name(String stu_name) {
        this.stu_name = stu_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(abroadGoodsName);
        dest.writeString(content);
        dest.writeLong(create_time);
        dest.writeString(create_timeString);
        dest.writeString(goods_code);
        dest.writeInt(group_id);
        dest.writeInt(id);
        dest.writeString(img_url);
        dest.writeString(shortCreateTime);
        dest.writeString(stu_name);
    }

    /**
     * Android looks up this public static final field by name; it delegates to CaseModelCreator.
     */
    public static final Creator<CaseModel> CREATOR = new CaseModelCreator();
}
