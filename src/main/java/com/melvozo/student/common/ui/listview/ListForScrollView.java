/*
 * ListView that measures to its full content height for use inside a scrolling parent, with its
 * touch handling switched by a layout attribute. It has only the attribute constructor, so it can
 * be created only with an AttributeSet.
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
 *
 */
@SuppressLint("Recycle")
public class ListForScrollView extends ListView {
	/**
	 * 是否已经测量过
	 */
	private boolean isMeasure;

	private boolean isInterceptTouch = true;
	public ListForScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.ListForScrollView);
		// Index 0 is the first attribute of the ListForScrollView styleable; when it is absent the
		// value defaults to true.
		isInterceptTouch = a.getBoolean(0, true);
		a.recycle();
	}



	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 6 is 33554431, an AT_MOST bound that fits a MeasureSpec and lets
		// the list measure all its rows.
		int mExpandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 6, View.MeasureSpec.AT_MOST);
		// 设置测量状态
		setMeasure(true);
		super.onMeasure(widthMeasureSpec, mExpandSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// 已经经过测量工作状态变更
		setMeasure(false);
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// True takes every touch from the child rows for the list itself. False leaves touches to
		// the children, and onTouchEvent then declines them so the parent can handle them.
		return isInterceptTouch;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return isInterceptTouch?super.onTouchEvent(ev):false;
	}

	public boolean isMeasure() {
		return isMeasure;
	}

	public void setMeasure(boolean isMeasure) {
		this.isMeasure = isMeasure;
	}
}
