/*
 * Groups a list of ScoreModelTypeScoreData under an int bat and a name, and parcels the whole
 * group: writeToParcel writes bat, name and then the list, and the Parcel constructor reads them
 * back in that order.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ScoreModelTypeData implements Parcelable {
    private int bat;
    private String name;
    private List<ScoreModelTypeScoreData> data;

    public void setBat(int bat) {
        this.bat = bat;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBat() {
        return bat;
    }

    public String getName() {
        return name;
    }

    public List<ScoreModelTypeScoreData> getData() {
        return data;
    }

    public void setData(List<ScoreModelTypeScoreData> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bat);
        dest.writeString(this.name);
        // writeTypedList writes the size and then each element through its own writeToParcel; a
        // null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.data);
    }

    public ScoreModelTypeData() {
    }

    protected ScoreModelTypeData(Parcel in) {
        this.bat = in.readInt();
        this.name = in.readString();
        // Rebuilds each item with the element CREATOR and returns a new ArrayList, not the list
        // instance that was written.
        this.data = in.createTypedArrayList(ScoreModelTypeScoreData.CREATOR);
    }

    public static final Parcelable.Creator<ScoreModelTypeData> CREATOR = new Parcelable.Creator<ScoreModelTypeData>() {
        @Override
        public ScoreModelTypeData createFromParcel(Parcel source) {
            return new ScoreModelTypeData(source);
        }

        @Override
        public ScoreModelTypeData[] newArray(int size) {
            return new ScoreModelTypeData[size];
        }
    };
}
