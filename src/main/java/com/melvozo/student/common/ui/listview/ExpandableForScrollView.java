/*
 * Expandable list whose measured height grows to fit all its rows, for use inside a scrolling
 * parent. isMeasure is true from onMeasure until the next onLayout.
 */
package com.melvozo.student.common.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * 解决ExpandableListView与ScrollView的嵌套解决问题
 * 
 *
 */
public class ExpandableForScrollView extends ExpandableListView {
	/**
	 * 是否已经测量过
	 */
	private boolean isMeasure;

	public ExpandableForScrollView(Context context) {
		super(context);
	}

	public ExpandableForScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandableForScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height spec becomes AT_MOST with Integer.MAX_VALUE >> 2, which is 536870911. That
		// still fits the 30 size bits of a MeasureSpec, so the list measures its full content
		// height.
		int mExpandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				View.MeasureSpec.AT_MOST);
		// 设置测量状态
		setMeasure(true);
		super.onMeasure(widthMeasureSpec, mExpandSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		// 已经经过测量工作状态变更
		setMeasure(false);
		super.onLayout(changed, left, top, right, bottom);
	}

	public boolean isMeasure() {
		return isMeasure;
	}

	public void setMeasure(boolean isMeasure) {
		this.isMeasure = isMeasure;
	}
}
