/*
 * Holds a compact teacher summary of ten fields and moves it between Android components in a
 * Parcel. Objects come from the no-argument constructor with setters, from the all-fields
 * constructor, or from CREATOR, which rebuilds them from a Parcel that writeToParcel wrote. Both
 * sides handle the fields in the same order, with is_praise carried as one byte.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TeacherSummaryModel implements Parcelable{
	private int account_id;//老师的账号id
	private int id;//老师id   int
	private boolean is_praise;//是否点赞
	private String name;//姓名  String
	private String pic;//老师图像地址  String
	private int praise;//点赞总数   int
	private String remark_url;//介绍地址   String
	private String tag;//标签   String
	private int type;//老师类型   int
 	private int is_collection;
 	
    /**
     * Returns the same is_praise field as isIs_praise further down. Both read one value, so a
     * change through setIs_praise shows in both.
     */
    public boolean is_praise() {
		return is_praise;
	}

    public int getIs_collection() {
		return is_collection;
	}

	public void setIs_collection(int is_collection) {
		this.is_collection = is_collection;
	}

	/**
	 * Reads in the order writeToParcel writes. is_praise comes from one byte, where non-zero means
	 * true. is_collection is read as a plain int, not a boolean.
	 */
	protected TeacherSummaryModel(Parcel in) {
        account_id = in.readInt();
        id = in.readInt();
        is_praise = in.readByte() != 0;
        name = in.readString();
        pic = in.readString();
        praise = in.readInt();
        remark_url = in.readString();
        tag = in.readString();
        type = in.readInt();
        is_collection = in.readInt();
    }

	public TeacherSummaryModel() {
	}
	/**
	 * Parameters follow the field order, and each value is stored as given with no checks.
	 */
	public TeacherSummaryModel(int account_id, int id, boolean is_praise,
			String name, String pic, int praise, String remark_url, String tag,
			int type,int is_collection) {
		super();
		this.account_id = account_id;
		this.id = id;
		this.is_praise = is_praise;
		this.name = name;
		this.pic = pic;
		this.praise = praise;
		this.remark_url = remark_url;
		this.tag = tag;
		this.type = type;
		this.is_collection = is_collection;
	}
	/**
	 * These accessors read or write a single field directly, so null strings and negative counts
	 * pass through unchanged.
	 */
	public int getAccount_id() {
		return account_id;
	}
	public void setAccount_id(int account_id) {
		this.account_id = account_id;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public boolean isIs_praise() {
		return is_praise;
	}
	public void setIs_praise(boolean is_praise) {
		this.is_praise = is_praise;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public int getPraise() {
		return praise;
	}
	public void setPraise(int praise) {
		this.praise = praise;
	}
	public String getRemark_url() {
		return remark_url;
	}
	public void setRemark_url(String remark_url) {
		this.remark_url = remark_url;
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	@Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(account_id);
        parcel.writeInt(id);
        // is_praise is the only boolean in the layout and is written as byte 1 or 0. It sits
        // third, after the two leading ints and before the name string.
        parcel.writeByte((byte) (is_praise ? 1 : 0));
        parcel.writeString(name);
        parcel.writeString(pic);
        parcel.writeInt(praise);
        parcel.writeString(remark_url);
        parcel.writeString(tag);
        parcel.writeInt(type);
        parcel.writeInt(is_collection);
    }

    /**
     * Android rebuilds objects through this field by its name, so it must stay public static final
     * and named CREATOR.
     */
    public static final Parcelable.Creator<TeacherSummaryModel> CREATOR = new Parcelable.Creator<TeacherSummaryModel>() {
        @Override
        public TeacherSummaryModel createFromParcel(Parcel in) {
            return new TeacherSummaryModel(in);
        }

        @Override
        public TeacherSummaryModel[] newArray(int size) {
            return new TeacherSummaryModel[size];
        }
    };
}
