/*
 * Holds the fields of one school record, covering its area, city and province codes and names, id,
 * name, status, total, web address and a sort letter, through plain getters and setters. It
 * travels between Android components as a Parcelable: writeToParcel writes all twelve fields in a
 * fixed order, the Parcel constructor reads them back in the same order, and CREATOR rebuilds
 * instances.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HighSchool implements Parcelable {
    private String area;
    private String area_name;
    private String city;
    private String city_name;
    private int id;
    private String province;
    private String province_name;
    private String school_name;
    private int status;
    private int total;
    private String weburl;
    /**
     * sortLetter is parcelled like every other field. It is written and read last, so it survives
     * being passed between components.
     */
    private String sortLetter;

    public void setArea(String area) {
        this.area = area;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getArea() {
        return area;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getCity() {
        return city;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public String getWeburl() {
        return weburl;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    /**
     * Leaves the ints at 0 and the Strings at null until the setters are called.
     */
    public HighSchool() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.area);
        dest.writeString(this.area_name);
        dest.writeString(this.city);
        dest.writeString(this.city_name);
        dest.writeInt(this.id);
        dest.writeString(this.province);
        dest.writeString(this.province_name);
        dest.writeString(this.school_name);
        dest.writeInt(this.status);
        dest.writeInt(this.total);
        dest.writeString(this.weburl);
        dest.writeString(this.sortLetter);
    }

    /**
     * CREATOR calls this to read the values back in the order writeToParcel wrote them. readString
     * returns null wherever null was written.
     */
    protected HighSchool(Parcel in) {
        this.area = in.readString();
        this.area_name = in.readString();
        this.city = in.readString();
        this.city_name = in.readString();
        this.id = in.readInt();
        this.province = in.readString();
        this.province_name = in.readString();
        this.school_name = in.readString();
        this.status = in.readInt();
        this.total = in.readInt();
        this.weburl = in.readString();
        this.sortLetter = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR when it rebuilds a HighSchool from a Parcel,
     * so it must stay public static final.
     */
    public static final Creator<HighSchool> CREATOR = new Creator<HighSchool>() {
        @Override
        public HighSchool createFromParcel(Parcel source) {
            return new HighSchool(source);
        }

        @Override
        public HighSchool[] newArray(int size) {
            return new HighSchool[size];
        }
    };
}
