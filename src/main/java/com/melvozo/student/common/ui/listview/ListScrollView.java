/*
 * Does the same full-height measuring as ListForScrollView, with an AT_MOST bound of
 * Integer.MAX_VALUE >> 4 (134217727), and has the same attribute-controlled touch switch. It keeps
 * no measuring flag.
 */
package com.melvozo.student.common.ui.listview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.melvozo.student.R;

/**
 * 解决ListView与ScrollView的嵌套解决问题
 * 

 */
@SuppressLint("Recycle")
public class ListScrollView extends ListView {

	private boolean isInterceptTouch = true;
	public ListScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.ListForScrollView);
		// Reads index 0 of the ListForScrollView styleable, default true, so both classes share
		// one attribute.
		isInterceptTouch = a.getBoolean(0,true);
		a.recycle();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec,
				View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 4, View.MeasureSpec.AT_MOST));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return isInterceptTouch;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With the flag off, touches are declined so a parent can take them.
		return isInterceptTouch?super.onTouchEvent(ev):false;
	}


}
