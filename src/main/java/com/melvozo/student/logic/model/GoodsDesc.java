/*
 * Holds five strings and two float prices and passes them through a Parcel. The fields are written
 * in the order descr, goods_code, price_origin, price_sell, success_notice, title, unit, and
 * GoodsDescCreator reads them back in the same order.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsDesc implements Parcelable{
	private String descr;
	private String goods_code;
	private float price_origin;
	private float price_sell;
	private String success_notice;
	private String title;
	private String unit;
	
	public String getDescr() {
		return descr;
	}
	
	public void setDescr(String descr) {
		this.descr = descr;
	}
	
	public String getGoods_code() {
		return goods_code;
	}
	
	public void setGoods_code(String goods_code) {
		this.goods_code = goods_code;
	}
	
	public float getPrice_origin() {
		return price_origin;
	}
	
	public void setPrice_origin(float price_origin) {
		this.price_origin = price_origin;
	}
	
	public float getPrice_sell() {
		return price_sell;
	}
	
	public void setPrice_sell(float price_sell) {
		this.price_sell = price_sell;
	}
	
	public String getSuccess_notice() {
		return success_notice;
	}
	
	public void setSuccess_notice(String success_notice) {
		this.success_notice = success_notice;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getUnit() {
		return unit;
	}
	
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * Leaves the strings null and both prices at 0.0f.
	 */
	public GoodsDesc() {
	}

	protected GoodsDesc(Parcel in) {
		this.descr = in.readString();
		this.goods_code = in.readString();
		// The two prices sit between the second and third strings. readFloat must line up with
		// writeFloat at this position, or every later field reads the wrong bytes.
		this.price_origin = in.readFloat();
		this.price_sell = in.readFloat();
		this.success_notice = in.readString();
		this.title = in.readString();
		this.unit = in.readString();
	}

	public static final Parcelable.Creator<GoodsDesc> CREATOR = new GoodsDescCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes in the same order the Parcel constructor reads; flags is ignored, and the two floats
	 * are the only non-string values.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.descr);
		dest.writeString(this.goods_code);
		dest.writeFloat(this.price_origin);
		dest.writeFloat(this.price_sell);
		dest.writeString(this.success_notice);
		dest.writeString(this.title);
		dest.writeString(this.unit);
	}
}
