/*
 * Holds one row of score figures for a school: eleven int fields plus a province String. It is
 * Parcelable and is the element type of the list in ScoreModelTypeData, which parcels each row
 * through writeToParcel and rebuilds it through CREATOR. The accessors only read and write the
 * fields.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ScoreModelTypeScoreData implements Parcelable{

    private int bat;
    private int controlline;
    private int id;
    private String province;
    private int school_id;
    private int score_avg;
    private int score_top;
    private int scove_min;
    private int status;
    private int total;
    private int type;
    private int year;

    public int getBat() {
        return bat;
    }

    public void setBat(int bat) {
        this.bat = bat;
    }

    public int getControlline() {
        return controlline;
    }

    public void setControlline(int controlline) {
        this.controlline = controlline;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public int getScore_avg() {
        return score_avg;
    }

    public void setScore_avg(int score_avg) {
        this.score_avg = score_avg;
    }

    public int getScore_top() {
        return score_top;
    }

    public void setScore_top(int score_top) {
        this.score_top = score_top;
    }

    public int getScove_min() {
        return scove_min;
    }

    public void setScove_min(int scove_min) {
        this.scove_min = scove_min;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }


    @Override
    public int describeContents() {
        // Zero, since none of the parcelled fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the twelve fields in declaration order; province is the only String and comes
        // fourth.
        dest.writeInt(this.bat);
        dest.writeInt(this.controlline);
        dest.writeInt(this.id);
        dest.writeString(this.province);
        dest.writeInt(this.school_id);
        dest.writeInt(this.score_avg);
        dest.writeInt(this.score_top);
        dest.writeInt(this.scove_min);
        dest.writeInt(this.status);
        dest.writeInt(this.total);
        dest.writeInt(this.type);
        dest.writeInt(this.year);
    }

    public ScoreModelTypeScoreData() {
    }

    protected ScoreModelTypeScoreData(Parcel in) {
        // Mirrors writeToParcel step for step; reading the String out of place would misread every
        // int that follows it.
        this.bat = in.readInt();
        this.controlline = in.readInt();
        this.id = in.readInt();
        this.province = in.readString();
        this.school_id = in.readInt();
        this.score_avg = in.readInt();
        this.score_top = in.readInt();
        this.scove_min = in.readInt();
        this.status = in.readInt();
        this.total = in.readInt();
        this.type = in.readInt();
        this.year = in.readInt();
    }

    /**
     * ScoreModelTypeData passes this to createTypedArrayList to rebuild its list items.
     */
    public static final Parcelable.Creator<ScoreModelTypeScoreData> CREATOR = new Parcelable.Creator<ScoreModelTypeScoreData>() {
        @Override
        public ScoreModelTypeScoreData createFromParcel(Parcel source) {
            return new ScoreModelTypeScoreData(source);
        }

        @Override
        public ScoreModelTypeScoreData[] newArray(int size) {
            // Returns a null-filled array of the given size.
            return new ScoreModelTypeScoreData[size];
        }
    };
}
