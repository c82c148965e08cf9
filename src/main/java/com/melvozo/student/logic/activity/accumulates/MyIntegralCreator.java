/*
 * Builds MyIntegral instances from a Parcel through its protected constructor, which is reachable
 * from the same package, and allocates typed arrays.
 */
package com.melvozo.student.logic.activity.accumulates;

import android.os.Parcel;
import android.os.Parcelable;

final class MyIntegralCreator implements Parcelable.Creator<MyIntegral> {
	@Override
	public MyIntegral createFromParcel(Parcel source) {
		return new MyIntegral(source);
	}

	@Override
	public MyIntegral[] newArray(int size) {
		return new MyIntegral[size];
	}
}
