/*
 * Carries what one web screen needs as plain fields with getters and setters. The two-argument
 * constructor fills only title and url, which leaves the share fields and authorization null and
 * external false. Parceling goes through ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a web screen shows: the page title and address, the share text, image and address, the
 * Authorization header for the page, and whether the page is outside the app's site.
 */
public class WebObject implements Parcelable {
    /**
     * A fixed public name for this class, readable without an instance.
     */
    public static final String TAG = "WebObject";

    private String title;
    private String url;
    private String shareUrl;
    private String shareTxt;
    private String imageUrl;
    /**
     * Holds the header value itself, separate from url, and stays null unless setAuthorization is
     * called.
     */
    private String authorization;
    /**
     * external is false by default, so a page counts as inside the site unless setExternal(true)
     * is called.
     */
    private boolean external;

    /**
     * Leaves every String null and external false, for callers that fill fields through the
     * setters.
     */
    public WebObject() {
    }

    public WebObject(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTxt() {
        return shareTxt;
    }

    public void setShareTxt(String shareTxt) {
        this.shareTxt = shareTxt;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public boolean isExternal() {
        return external;
    }

    public void setExternal(boolean external) {
        this.external = external;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object goes to ModelParcel.write, and flags is dropped.
        ModelParcel.write(dest, this);
    }

    /**
     * Built once by ModelParcel.creator, so writing and reading share one helper.
     */
    public static final Creator<WebObject> CREATOR = ModelParcel.creator(WebObject.class);
}
