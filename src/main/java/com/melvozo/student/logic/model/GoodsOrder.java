/*
 * Holds a price and a title as strings, an int integral, a max_discount string and an int
 * max_integral. They are parceled in that field order, not in getter order, and GoodsOrderCreator
 * reads them back the same way.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsOrder implements Parcelable {
	/**
	 * A fixed literal, so unlike GoodsAttr.TAG it does not follow a rename of the class.
	 */
	public static final String TAG = "GoodsOrder";
	
	private String price;
	private String title;
	private int integral;
	private String max_discount;
	private int max_integral;
	
	public int getMax_integral() {
		return max_integral;
	}
	
	public void setMax_integral(int max_integral) {
		this.max_integral = max_integral;
	}
	
	public String getPrice() {
		return price;
	}
	
	public void setPrice(String price) {
		this.price = price;
	}
	
	public String getMax_discount() {
		return max_discount;
	}
	
	public void setMax_discount(String max_discount) {
		this.max_discount = max_discount;
	}
	
	public int getIntegral() {
		return integral;
	}
	
	public void setIntegral(int integral) {
		this.integral = integral;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * Leaves the strings null and both ints at 0.
	 */
	public GoodsOrder() {
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.price);
		dest.writeString(this.title);
		dest.writeInt(this.integral);
		dest.writeString(this.max_discount);
		dest.writeInt(this.max_integral);
	}
	
	/**
	 * Reads price, title, integral, max_discount and max_integral, matching writeToParcel. Strings
	 * and ints are interleaved, so a missed or extra read shifts each later value into the wrong
	 * type.
	 */
	protected GoodsOrder(Parcel in) {
		this.price = in.readString();
		this.title = in.readString();
		this.integral = in.readInt();
		this.max_discount = in.readString();
		this.max_integral = in.readInt();
	}
	
	public static final Parcelable.Creator<GoodsOrder> CREATOR = new GoodsOrderCreator();
}
