/*
 * Carries the data for one share action (a document id, several URLs, description text, title,
 * source and the wxpage/wxid values) between Android components, either as a Parcelable or through
 * Java serialization. Parcel writing and reading are split between writeToParcel and the protected
 * constructor, and the two must handle the fields in the same order. CREATOR is the entry point
 * the platform uses to rebuild an instance from a Parcel. Getters return the stored fields
 * unchanged, except getText, which substitutes a fixed default.
 */
package com.melvozo.student.share;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * @description: AppShareParam 分享参数
 * @name: com.melvozo.student.share
 */
public class AppShareParam implements Parcelable,Serializable {
    private  int id;//文档id
    private String imageUrl;//图片缩略图的url地址
    private String installUrl;//应用下载地址
    private String siteUrl;//网站的网址链接
    private String titleUrl;//标题的网络链接
    private String text;//文档的描述信息
    private String title;//文档的标题
    private String source;//分享内容来源平台
    private String wxpage;//微信小程序页面
    private String wxid;//微信小程序id

    public AppShareParam() {

    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInstallUrl() {
        return installUrl;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getSource() {
        return source;
    }

    public String getText() {
        // TextUtils.isEmpty is true for both null and "", so an unset or blank description reads
        // back as the fixed default; setText and writeToParcel still keep the raw value, so the
        // default exists only on read.
        if(TextUtils.isEmpty(text)){
            return "求学宝，帮你挑大学";
        }
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getWxid() {
        return wxid;
    }

    public String getWxpage() {
        return wxpage;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInstallUrl(String installUrl) {
        this.installUrl = installUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setWxid(String wxid) {
        this.wxid = wxid;
    }

    public void setWxpage(String wxpage) {
        this.wxpage = wxpage;
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the parcel holds no special objects such as file descriptors,
        // which fits since every field is an int or String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence here (id first, then the nine strings in declaration order) is the wire
        // format; adding, removing or reordering a write without the matching change in the Parcel
        // constructor shifts every later value into the wrong field.
        dest.writeInt(this.id);
        dest.writeString(this.imageUrl);
        dest.writeString(this.installUrl);
        dest.writeString(this.siteUrl);
        dest.writeString(this.titleUrl);
        dest.writeString(this.text);
        dest.writeString(this.title);
        dest.writeString(this.source);
        dest.writeString(this.wxpage);
        dest.writeString(this.wxid);
    }

    protected AppShareParam(Parcel in) {
        // Reads mirror writeToParcel one for one; a string written as null comes back as null, so
        // getters other than getText may return null after unparcelling.
        this.id = in.readInt();
        this.imageUrl = in.readString();
        this.installUrl = in.readString();
        this.siteUrl = in.readString();
        this.titleUrl = in.readString();
        this.text = in.readString();
        this.title = in.readString();
        this.source = in.readString();
        this.wxpage = in.readString();
        this.wxid = in.readString();
    }

    /**
     * Parcelable requires this public static field named CREATOR; createFromParcel delegates to
     * the protected constructor, and newArray only allocates an array of null slots.
     */
    public static final Parcelable.Creator<AppShareParam> CREATOR = new Parcelable.Creator<AppShareParam>() {
        @Override
        public AppShareParam createFromParcel(Parcel source) {
            return new AppShareParam(source);
        }

        @Override
        public AppShareParam[] newArray(int size) {
            return new AppShareParam[size];
        }
    };
}
