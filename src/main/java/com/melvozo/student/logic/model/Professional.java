/*
 * Holds one record of nineteen string and int fields, each with a getter and setter, and lets
 * Android pass it inside a Parcel. An instance starts either empty from the no-arg constructor and
 * is filled by setters, or from a Parcel through CREATOR. writeToParcel and the Parcel constructor
 * list every field in the same fixed order, from category_code to subjectName. That shared order
 * is the only thing that ties each value to its field on the receiving side.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Professional implements Parcelable {

    /**
     * The platform uses this to rebuild instances from a Parcel. newArray sizes typed arrays when
     * a Parcel holds several of them.
     */
    public static final Creator<Professional> CREATOR = new Creator<Professional>() {
        @Override
        public Professional createFromParcel(Parcel in) {
            return new Professional(in);
        }

        @Override
        public Professional[] newArray(int size) {
            return new Professional[size];
        }
    };

    public int getCollection_state() {
        return collection_state;
    }

    public void setCollection_state(int collection_state) {
        this.collection_state = collection_state;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    /**
     * schools is an int, unlike the string-typed ranking and degree, so it is parceled with
     * writeInt and readInt.
     */
    public int getSchools() {
        return schools;
    }

    public void setSchools(int schools) {
        this.schools = schools;
    }

    private String category_code;
    private String category_name;
    private int id;
    private String name;
    private String parent_code;
    private String ranking;
    private String remark;
    private int status;
    private String summary;
    private int total;
    private int type;
    private int wage;
    private int schools;
    private String degree;
    private int collection_state;
    private int match_state;
    private String nature_code;

    public void setCategory_code(String category_code) {
        this.category_code = category_code;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_code(String parent_code) {
        this.parent_code = parent_code;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWage(int wage) {
        this.wage = wage;
    }

    public String getCategory_code() {
        return category_code;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParent_code() {
        return parent_code;
    }

    public String getRanking() {
        return ranking;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public int getWage() {
        return wage;
    }

    /**
     * Reads the nineteen values in exactly the order writeToParcel writes them. psubjectName and
     * subjectName are read last even though they are declared further down, which Java allows for
     * instance fields. Switching one call's type, for example readString for id, would misalign
     * every value after it.
     */
    protected Professional(Parcel in) {
        category_code = in.readString();
        category_name = in.readString();
        id = in.readInt();
        name = in.readString();
        parent_code = in.readString();
        ranking = in.readString();
        remark = in.readString();
        status = in.readInt();
        summary = in.readString();
        total = in.readInt();
        type = in.readInt();
        wage = in.readInt();
        schools = in.readInt();
        degree = in.readString();
        collection_state = in.readInt();
        match_state = in.readInt();
        nature_code = in.readString();
        psubjectName = in.readString();
        subjectName = in.readString();
    }

    /**
     * Leaves strings null and ints 0. An instance parceled in that state keeps its nulls, since
     * Parcel.writeString and readString carry null through.
     */
    public Professional() {

    }

    public int getMatch_state() {
        return match_state;
    }

    public void setMatch_state(int match_state) {
        this.match_state = match_state;
    }

    public String getNature_code() {
        return nature_code;
    }

    public void setNature_code(String nature_code) {
        this.nature_code = nature_code;
    }

    /**
     * Declared late but still part of the parcel layout, at its final two positions.
     */
    private String psubjectName;
    private String subjectName;

    public String getPsubjectName() {
        return psubjectName;
    }

    public void setPsubjectName(String psubjectName) {
        this.psubjectName = psubjectName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor. A new field needs a write here and a read there at the same
     * index, otherwise the receiving object gets every following value shifted by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category_code);
        dest.writeString(category_name);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(parent_code);
        dest.writeString(ranking);
        dest.writeString(remark);
        dest.writeInt(status);
        dest.writeString(summary);
        dest.writeInt(total);
        dest.writeInt(type);
        dest.writeInt(wage);
        dest.writeInt(schools);
        dest.writeString(degree);
        dest.writeInt(collection_state);
        dest.writeInt(match_state);
        dest.writeString(nature_code);
        dest.writeString(psubjectName);
        dest.writeString(subjectName);
    }


}
