/*
 * Holds a title, a list of image URLs and a remark, and parcels them in that order. The list is
 * written with writeStringList and read back with createStringArrayList, so a null list comes back
 * as null.
 */
package com.melvozo.student.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UploadHBB implements Parcelable{

    private String title;
    private ArrayList<String> imageUrls;
    private String remark;

    public String getTitle() {return title;}

    public void setTitle(String title) {this.title = title;}

    public ArrayList<String> getImageUrls() {return imageUrls;}

    public void setImageUrls(ArrayList<String> imageUrls) {this.imageUrls = imageUrls;}

    public String getRemark() {return remark;}

    public void setRemark(String remark) {this.remark = remark;}

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // A null list is written as a length of -1. createStringArrayList turns that back into
        // null rather than an empty list.
        dest.writeStringList(this.imageUrls);
        dest.writeString(this.remark);
    }

    public UploadHBB() {}

    protected UploadHBB(Parcel in) {
        this.title = in.readString();
        // Builds a new ArrayList from the Parcel. It must come between the title and remark reads
        // to match writeToParcel.
        this.imageUrls = in.createStringArrayList();
        this.remark = in.readString();
    }

    public static final Creator<UploadHBB> CREATOR = new UploadHBBCreator();
}
