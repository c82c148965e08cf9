/*
 * Holds a parsed points reply: the balance, a deduction text, a rules URL and the list of point
 * records. Each record is a ListBean with a time, an amount, a row number and a rule name. The
 * activity builds it from the data part of the API reply. It is declared Parcelable, with CREATOR
 * delegating to MyIntegralCreator, which calls the Parcel constructor.
 */
package com.melvozo.student.logic.activity.accumulates;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyIntegral implements Parcelable {

	public static final String TAG1 = MyIntegral.class.getSimpleName();
	public static final String TAG = "MyIntegral";
	/**
	 * Passed as the format argument of the dikou_txt string resource.
	 */
	private String deduction;
	private int integral;
	/**
	 * Read by both the rules link and the exchange screen in the activity.
	 */
	private String rule_url;

	private List<ListBean> list;

	public MyIntegral() {
	}

	public MyIntegral(String deduction, int integral, String rule_url, List<ListBean> list) {
		this.deduction = deduction;
		this.integral = integral;
		this.rule_url = rule_url;
		this.list = list;
	}

	public String getDeduction() {
		return deduction;
	}

	public void setDeduction(String deduction) {
		this.deduction = deduction;
	}

	public int getIntegral() {
		return integral;
	}

	public void setIntegral(int integral) {
		this.integral = integral;
	}

	public String getRule_url() {
		return rule_url;
	}

	public void setRule_url(String rule_url) {
		this.rule_url = rule_url;
	}

	public List<ListBean> getList() {
		return list;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	public static class ListBean {

		/**
		 * Epoch milliseconds, which the activity formats as yyyy-MM-dd.
		 */
		private long create_time;
		/**
		 * Signed amount for one record; the activity prefixes positive values with a plus sign.
		 */
		private int integral;
		private int rownum;
		private String rule_name;

		public long getCreate_time() {
			return create_time;
		}

		public void setCreate_time(long create_time) {
			this.create_time = create_time;
		}

		public int getIntegral() {
			return integral;
		}

		public void setIntegral(int integral) {
			this.integral = integral;
		}

		public int getRownum() {
			return rownum;
		}

		public void setRownum(int rownum) {
			this.rownum = rownum;
		}

		public String getRule_name() {
			return rule_name;
		}

		public void setRule_name(String rule_name) {
			this.rule_name = rule_name;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	/**
	 * Called by MyIntegralCreator.createFromParcel to build an instance from a Parcel.
	 */
	protected MyIntegral(Parcel in) {
	}

	public static final Creator<MyIntegral> CREATOR = new MyIntegralCreator();
}
