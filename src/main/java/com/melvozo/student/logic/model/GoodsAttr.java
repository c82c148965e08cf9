/*
 * Carries three strings and flattens them into a Parcel in the order goods_code, goods_obj_code,
 * goods_obj_relate. GoodsAttrCreator reads them back in that same order.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsAttr implements Parcelable {
	/**
	 * Evaluates to the simple class name, GoodsAttr, and keeps following the class if it is
	 * renamed.
	 */
	public static final String TAG = GoodsAttr.class.getSimpleName();
	private String goods_code;
	private String goods_obj_code;
	private String goods_obj_relate;
	
	public String getGoods_code() {
		return goods_code;
	}
	
	public void setGoods_code(String goods_code) {
		this.goods_code = goods_code;
	}
	
	public String getGoods_obj_code() {
		return goods_obj_code;
	}
	
	public void setGoods_obj_code(String goods_obj_code) {
		this.goods_obj_code = goods_obj_code;
	}
	
	public String getGoods_obj_relate() {
		return goods_obj_relate;
	}
	
	public void setGoods_obj_relate(String goods_obj_relate) {
		this.goods_obj_relate = goods_obj_relate;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.goods_code);
		dest.writeString(this.goods_obj_code);
		dest.writeString(this.goods_obj_relate);
	}
	
	public GoodsAttr() {
	}
	
	/**
	 * Each readString must match the writeString at the same position in writeToParcel; null
	 * values come back as null.
	 */
	protected GoodsAttr(Parcel in) {
		this.goods_code = in.readString();
		this.goods_obj_code = in.readString();
		this.goods_obj_relate = in.readString();
	}
	
	public static final Parcelable.Creator<GoodsAttr> CREATOR = new GoodsAttrCreator();
}
