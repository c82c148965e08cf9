/*
 * A RelativeLayout that measures itself with the width spec in both dimensions, so its height
 * comes from its width; the constructors only forward to the parent.
 */
package com.melvozo.student.common.ui.linerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ContrastRelativeLayout extends RelativeLayout {

	public ContrastRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public ContrastRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ContrastRelativeLayout(Context context) {
		super(context);
	}

	// Height follows the width spec, so the layout is measured square
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

}
