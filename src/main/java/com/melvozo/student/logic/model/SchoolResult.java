/*
 * Holds a result record that pairs three ScoreResult values (greater0, greater15, less5) with a
 * purchase flag and a goods code, plus a DataBean carrying three lists of TCollegeModel under
 * matching names. Instances are built empty and filled by setters, built by the all-fields
 * constructor, or rebuilt from a Parcel through CREATOR. writeToParcel and the Parcel constructor
 * handle the same fields in the same order, so a round trip restores the three ScoreResult values,
 * the flag and the code, while getData returns null on the rebuilt object.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SchoolResult implements Parcelable {

    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Written by setBuy, setIsBuy and the full constructor, all assigning this one field, and read
     * through isBuy().
     */
    private boolean isBuy;

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    /**
     * The first parameter is the nested DataBean type, spelled fully qualified, and is stored as
     * data without copying the object.
     */
    public SchoolResult(com.melvozo.student.logic.model.SchoolResult.DataBean schools, ScoreResult greater0, ScoreResult greater15, ScoreResult less5, boolean isBuy, String code) {
        this.data = schools;
        this.greater0 = greater0;
        this.greater15 = greater15;
        this.less5 = less5;
        this.isBuy = isBuy;
        this.goods_code = code;
    }

    public SchoolResult() {
    }

    public static final Parcelable.Creator<SchoolResult> CREATOR = new Parcelable.Creator<SchoolResult>() {
        @Override
        public SchoolResult createFromParcel(Parcel source) {
            return new SchoolResult(source);
        }

        @Override
        public SchoolResult[] newArray(int size) {
            return new SchoolResult[size];
        }
    };

    // data is not parcelled
    protected SchoolResult(Parcel in) {
        // Reads in exactly the order writeToParcel writes: three ScoreResult values, the flag
        // byte, then the code; reordering either side misaligns every field after the change.
        greater0 = in.readParcelable(ScoreResult.class.getClassLoader());
        greater15 = in.readParcelable(ScoreResult.class.getClassLoader());
        less5 = in.readParcelable(ScoreResult.class.getClassLoader());
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel emits for
        // the flag.
        isBuy = in.readByte() != 0;
        goods_code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts a null ScoreResult and readParcelable returns null for it, so
        // unset values survive the round trip as null.
        dest.writeParcelable(greater0, flags);
        dest.writeParcelable(greater15, flags);
        dest.writeParcelable(less5, flags);
        dest.writeByte(isBuy ? (byte) 1 : (byte) 0);
        dest.writeString(goods_code);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the parcelled contents.
        return 0;
    }

    private ScoreResult greater0;
    private ScoreResult greater15;
    private ScoreResult less5;

    private String goods_code;

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public ScoreResult getGreater0() {
        return greater0;
    }

    public void setGreater0(ScoreResult greater0) {
        this.greater0 = greater0;
    }

    public ScoreResult getGreater15() {
        return greater15;
    }

    public void setGreater15(ScoreResult greater15) {
        this.greater15 = greater15;
    }

    public ScoreResult getLess5() {
        return less5;
    }

    public void setLess5(ScoreResult less5) {
        this.less5 = less5;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setIsBuy(boolean buy) {
        isBuy = buy;
    }

    /**
     * Not Parcelable and set only through setData or the full constructor, so it lives only on
     * instances built in memory.
     */
    public static class DataBean {

        private List<TCollegeModel> greater0VipSchool;
        private List<TCollegeModel> greater15VipSchool;
        private List<TCollegeModel> less5VipSchool;

        public List<TCollegeModel> getGreater0VipSchool() {
            return greater0VipSchool;
        }

        public void setGreater0VipSchool(List<TCollegeModel> greater0VipSchool) {
            this.greater0VipSchool = greater0VipSchool;
        }

        public List<TCollegeModel> getGreater15VipSchool() {
            return greater15VipSchool;
        }

        public void setGreater15VipSchool(List<TCollegeModel> greater15VipSchool) {
            this.greater15VipSchool = greater15VipSchool;
        }

        public List<TCollegeModel> getLess5VipSchool() {
            return less5VipSchool;
        }

        public void setLess5VipSchool(List<TCollegeModel> less5VipSchool) {
            this.less5VipSchool = less5VipSchool;
        }
    }


}
