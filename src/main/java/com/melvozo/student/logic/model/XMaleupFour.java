/*
 * Parcelable holder of six Strings that Gson fills from the JSON keys "1" through "6" by way of
 * @SerializedName. writeToParcel and the Parcel constructor both go from value1 to value6 in
 * order, so the two must stay aligned. The class declares no public constructor, so code in this
 * class creates instances only through CREATOR. Keys missing from the JSON leave their fields
 * null.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class XMaleupFour implements Parcelable {
    @SerializedName("1")
    private String value1;
    @SerializedName("2")
    private String value2;
    @SerializedName("3")
    private String value3;
    @SerializedName("4")
    private String value4;
    @SerializedName("5")
    private String value5;
    @SerializedName("6")
    private String value6;

    /**
     * Reads the six strings in the order they are written below, and a value written as null comes
     * back null.
     */
    protected XMaleupFour(Parcel in) {
        value1 = in.readString();
        value2 = in.readString();
        value3 = in.readString();
        value4 = in.readString();
        value5 = in.readString();
        value6 = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value1);
        dest.writeString(this.value2);
        dest.writeString(this.value3);
        dest.writeString(this.value4);
        dest.writeString(this.value5);
        dest.writeString(this.value6);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator resolves to Parcelable.Creator because the class implements Parcelable;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<XMaleupFour> CREATOR = new Creator<XMaleupFour>() {
        @Override
        public XMaleupFour createFromParcel(Parcel in) {
            return new XMaleupFour(in);
        }

        @Override
        public XMaleupFour[] newArray(int size) {
            return new XMaleupFour[size];
        }
    };

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public String getValue4() {
        return value4;
    }

    public void setValue4(String value4) {
        this.value4 = value4;
    }

    public String getValue5() {
        return value5;
    }

    public void setValue5(String value5) {
        this.value5 = value5;
    }

    public String getValue6() {
        return value6;
    }

    public void setValue6(String value6) {
        this.value6 = value6;
    }
}
