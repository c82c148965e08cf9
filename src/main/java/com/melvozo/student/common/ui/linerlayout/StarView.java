/*
 * A horizontal row of equal-size star images. init reads the XML attributes into the fields, and
 * once inflation finishes setStarNum builds that many ImageViews, each showing the default image
 * with the configured size and margins.
 */
package com.melvozo.student.common.ui.linerlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvozo.student.R;

public class StarView extends LinearLayout{
	
	/**
	 * Width and height are in pixels and go straight into each star's LayoutParams; XML dimensions
	 * are truncated by the int cast.
	 */
	private int mImageWidth = 20;
	
	private int mImageHeight = 20;
	
	private int mDefaultImageId = R.drawable.ic_launcher;
	
	private int mClickImageId = R.drawable.ic_launcher;
	
	private int mMargin = 5;
	
	private int mStarNum = 5;       //星的数目
	
	private int mStarChoose = 3;  //默认选中的星的数目

	private boolean isClick = true;  //星点击是否可用
	
	public StarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context,attrs);
	}

	public StarView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		init(context, attrs);
	}

	/**
	 * This constructor skips init, so every field keeps its default value.
	 */
	public StarView(Context context) {
		super(context, null);
	}

	private void init(Context context, AttributeSet attrs){
		setOrientation(LinearLayout.HORIZONTAL);

		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StarView,0,0);
		int indexCount = typedArray.getIndexCount();
		// Only attributes actually set are visited, so absent ones keep the field defaults above.
		for (int i = 0; i < indexCount; i++) {
			int index = typedArray.getIndex(i);
			switch (index){
				case R.styleable.StarView_rbImageWidth:
					mImageWidth = (int) typedArray.getDimension(index,mImageWidth);
					break;
				case R.styleable.StarView_rbImageHeight:
					mImageHeight = (int) typedArray.getDimension(index,mImageHeight);
					break;
				case R.styleable.StarView_rbDefaultImage:
					mDefaultImageId = typedArray.getResourceId(index,mDefaultImageId);
					break;
				case R.styleable.StarView_rbClickImage:
					mClickImageId = typedArray.getResourceId(index,mClickImageId);
					break;
				case R.styleable.StarView_rbMargin:
					mMargin = (int) typedArray.getDimension(index,mMargin);
					break;
				case R.styleable.StarView_rbStarNum:
					mStarNum = typedArray.getInt(index,mStarNum);
					break;
				case R.styleable.StarView_rbStarChoose:
					mStarChoose = typedArray.getInt(index,mStarChoose);
					break;
			}
		}
		typedArray.recycle();
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// onFinishInflate runs only after XML inflation, so a view created in code shows no stars
		// until setStarNum is called.
		setStarNum(mStarNum);
	}
	
	public void setStarNum(int StarNum){
		// A count of zero or less leaves the current stars untouched; otherwise removeAllViews
		// makes repeated calls replace the row rather than append to it.
		if(StarNum > 0){
			removeAllViews();
			for (int i = 0; i < StarNum; i++) {
				ImageView image = new ImageView(getContext());
				LayoutParams layoutParams = new LayoutParams(mImageWidth,mImageHeight);
				// Margins on both sides put 2*mMargin between neighbours; e.g. five 20px stars
				// with margin 5 span 5*(20+10) = 150px.
				layoutParams.leftMargin = mMargin;
				layoutParams.rightMargin = mMargin;
				image.setLayoutParams(layoutParams);
				image.setImageResource(mDefaultImageId);
				addView(image);
			}
		}
	}
	
}
