/*
 * Groups a batch number and name with one list of ScoreModelTypeScoreData and one of MajorModel,
 * and makes the whole group parcelable. The constructor and setters store the lists by reference,
 * so later changes a caller makes to a list it passed in show up here.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Admission implements Parcelable {
    private int batch;
    private String batchName;
    private List<ScoreModelTypeScoreData> typeDatas;
    private List<MajorModel> majorModels;

    public Admission(int batch, String batchName, List<ScoreModelTypeScoreData> typeDatas, List<MajorModel> majorModels) {
        this.batch = batch;
        this.batchName = batchName;
        this.typeDatas = typeDatas;
        this.majorModels = majorModels;
    }

    public int getBatch() {
        return batch;
    }

    public void setBatch(int batch) {
        this.batch = batch;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public List<ScoreModelTypeScoreData> getTypeDatas() {
        return typeDatas;
    }

    public void setTypeDatas(List<ScoreModelTypeScoreData> typeDatas) {
        this.typeDatas = typeDatas;
    }

    public List<MajorModel> getMajorModels() {
        return majorModels;
    }

    public void setMajorModels(List<MajorModel> majorModels) {
        this.majorModels = majorModels;
    }

    public Admission() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList stores an element count and then each element through its own writeToParcel;
     * a null list is written as a count of -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.batch);
        dest.writeString(this.batchName);
        dest.writeTypedList(this.typeDatas);
        dest.writeTypedList(this.majorModels);
    }

    /**
     * createTypedArrayList turns a -1 count back into null, so a null list survives the round
     * trip, while an empty list comes back as a new empty ArrayList; each element type supplies
     * its own CREATOR.
     */
    protected Admission(Parcel in) {
        this.batch = in.readInt();
        this.batchName = in.readString();
        this.typeDatas = in.createTypedArrayList(ScoreModelTypeScoreData.CREATOR);
        this.majorModels = in.createTypedArrayList(MajorModel.CREATOR);
    }

    public static final Parcelable.Creator<Admission> CREATOR = new Parcelable.Creator<Admission>() {
        @Override
        public Admission createFromParcel(Parcel source) {
            return new Admission(source);
        }

        @Override
        public Admission[] newArray(int size) {
            return new Admission[size];
        }
    };
}
