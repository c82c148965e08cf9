/*
 * Holds three int counts and three lists of ZhiYeBean, named cross, holland and mbti, and passes
 * them through an Android Parcel. writeToParcel writes the three ints and then the three lists
 * with writeTypedList. CpingResultModelCreator, exposed as CREATOR, calls the protected Parcel
 * constructor, which reads them back in the same order and rebuilds each list with
 * ZhiYeBean.CREATOR. The class also declares Serializable alongside Parcelable.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class CpingResultModel implements Parcelable, Serializable {

    /**
     * The counts are stored independently of the lists, and nothing here keeps crossCount equal to
     * crossZhiYe.size() or does the same for the other pairs.
     */
    private int crossCount;
    private int hollandCount;
    private int mbtiCount;
    private List<ZhiYeBean> crossZhiYe;
    private List<ZhiYeBean> hollandZhiYe;
    private List<ZhiYeBean> mbtiZhiYe;

    /**
     * The counts come first and the lists follow in cross, holland, mbti order. The list
     * references are stored without copying.
     */
    public CpingResultModel(int crossCount, int hollandCount, int mbtiCount, List<ZhiYeBean> crossZhiYe, List<ZhiYeBean> hollandZhiYe, List<ZhiYeBean> mbtiZhiYe) {
        this.crossCount = crossCount;
        this.hollandCount = hollandCount;
        this.mbtiCount = mbtiCount;
        this.crossZhiYe = crossZhiYe;
        this.hollandZhiYe = hollandZhiYe;
        this.mbtiZhiYe = mbtiZhiYe;
    }

    public CpingResultModel() {
    }

    /**
     * Reads in writeToParcel order. A list written as null comes back null, because
     * createTypedArrayList returns null when it reads the -1 count.
     */
    protected CpingResultModel(Parcel in) {
        this.crossCount = in.readInt();
        this.hollandCount = in.readInt();
        this.mbtiCount = in.readInt();
        // All three lists use the same CREATOR, so only their position tells them apart. Swapping
        // two reads here would quietly exchange lists without any type error.
        this.crossZhiYe = in.createTypedArrayList(ZhiYeBean.CREATOR);
        this.hollandZhiYe = in.createTypedArrayList(ZhiYeBean.CREATOR);
        this.mbtiZhiYe = in.createTypedArrayList(ZhiYeBean.CREATOR);
    }

    public int getCrossCount() {
        return crossCount;
    }

    public void setCrossCount(int crossCount) {
        this.crossCount = crossCount;
    }

    public int getHollandCount() {
        return hollandCount;
    }

    public void setHollandCount(int hollandCount) {
        this.hollandCount = hollandCount;
    }

    public int getMbtiCount() {
        return mbtiCount;
    }

    public void setMbtiCount(int mbtiCount) {
        this.mbtiCount = mbtiCount;
    }

    public List<ZhiYeBean> getCrossZhiYe() {
        return crossZhiYe;
    }

    public void setCrossZhiYe(List<ZhiYeBean> crossZhiYe) {
        this.crossZhiYe = crossZhiYe;
    }

    public List<ZhiYeBean> getHollandZhiYe() {
        return hollandZhiYe;
    }

    public void setHollandZhiYe(List<ZhiYeBean> hollandZhiYe) {
        this.hollandZhiYe = hollandZhiYe;
    }

    public List<ZhiYeBean> getMbtiZhiYe() {
        return mbtiZhiYe;
    }

    public void setMbtiZhiYe(List<ZhiYeBean> mbtiZhiYe) {
        this.mbtiZhiYe = mbtiZhiYe;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes crossCount, hollandCount and mbtiCount, then the cross, holland and mbti lists. This
     * sequence must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.crossCount);
        parcel.writeInt(this.hollandCount);
        parcel.writeInt(this.mbtiCount);
        parcel.writeTypedList(this.crossZhiYe);
        parcel.writeTypedList(this.hollandZhiYe);
        parcel.writeTypedList(this.mbtiZhiYe);
    }

    /**
     * Android looks this field up by the name CREATOR when it unparcels a CpingResultModel.
     */
    public static final Parcelable.Creator<CpingResultModel> CREATOR = new CpingResultModelCreator();
}
