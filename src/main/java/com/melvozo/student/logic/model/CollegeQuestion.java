/*
 * Holds six int fields plus the tags and title strings and passes them through an Android Parcel.
 * writeToParcel writes the six ints first, then tags, then title, and the protected Parcel
 * constructor reads them back in that order. CollegeQuestionCreator, held in CREATOR, calls that
 * constructor.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CollegeQuestion implements Parcelable {

    /**
     * Derived from the class name when the class is initialized.
     */
    public static final String TAG = CollegeQuestion.class.getSimpleName();
    public static final Creator<CollegeQuestion> CREATOR = new CollegeQuestionCreator();

    private int    good_num;
    private int    id;
    private int    neg_num;
    private int    scan_num;
    private int    school_id;
    private int    show_order;
    /**
     * Kept as one string; no code here splits or parses it.
     */
    private String tags;
    private String title;


    public int getGood_num() {
        return good_num;
    }

    public void setGood_num(int good_num) {
        this.good_num = good_num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNeg_num() {
        return neg_num;
    }

    public void setNeg_num(int neg_num) {
        this.neg_num = neg_num;
    }

    public int getScan_num() {
        return scan_num;
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public int getShow_order() {
        return show_order;
    }

    public void setShow_order(int show_order) {
        this.show_order = show_order;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(good_num);
        dest.writeInt(id);
        dest.writeInt(neg_num);
        dest.writeInt(scan_num);
        dest.writeInt(school_id);
        dest.writeInt(show_order);
        dest.writeString(tags);
        dest.writeString(title);
    }

    /**
     * Leaves every int at zero and both strings null.
     */
    public CollegeQuestion() {
    }

    /**
     * Reads the six ints and then the two strings, in exactly the sequence writeToParcel uses.
     */
    protected CollegeQuestion(Parcel in) {
        good_num = in.readInt();
        id = in.readInt();
        neg_num = in.readInt();
        scan_num = in.readInt();
        school_id = in.readInt();
        show_order = in.readInt();
        tags = in.readString();
        title = in.readString();
    }
}
