/*
 * Holds three ints and two strings in a mutable bean that Android can flatten into a Parcel and
 * rebuild, so instances can travel in Intents or Bundles. The Parcel constructor and writeToParcel
 * must handle the fields in exactly the same order, and CREATOR is what the framework calls to
 * reach that constructor.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AbroadMajor1 implements Parcelable {
    private int depth;
    private int id;
    private String name;
    private int recruit_num;
    private String code;

    public AbroadMajor1() {
    }

    public AbroadMajor1(int depth, int id, String name, int recruit_num, String code) {
        this.depth = depth;
        this.id = id;
        this.name = name;
        this.recruit_num = recruit_num;
        this.code = code;
    }

    /**
     * Reads depth, id, name, recruit_num and code in the order writeToParcel wrote them;
     * reordering only one side shifts every later read, so a string slot would be read as an int.
     */
    protected AbroadMajor1(Parcel in) {
        this.depth = in.readInt();
        this.id = in.readInt();
        this.name = in.readString();
        this.recruit_num = in.readInt();
        this.code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.depth);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.recruit_num);
        dest.writeString(this.code);
    }

    /**
     * Zero means none of the flattened fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AbroadMajor1> CREATOR = new Parcelable.Creator<AbroadMajor1>() {
        @Override
        public AbroadMajor1 createFromParcel(Parcel source) {
            return new AbroadMajor1(source);
        }

        @Override
        public AbroadMajor1[] newArray(int size) {
            return new AbroadMajor1[size];
        }
    };

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRecruit_num() {
        return recruit_num;
    }

    public void setRecruit_num(int recruit_num) {
        this.recruit_num = recruit_num;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
