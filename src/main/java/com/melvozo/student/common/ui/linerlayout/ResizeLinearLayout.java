/*
 * Reports the soft keyboard showing or hiding by watching this layout's own height. The screen
 * height is read once at construction; each size change posts a check comparing old and new height
 * to that value, and the check tells the listener STATE_SHOW or STATE_HIDE.
 */
package com.melvozo.student.common.ui.linerlayout;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.melvozo.student.common.ui.linerlayout.interf.OnSoftKeyboardChangeListener;
import com.melvozo.student.tools.helper.DensityUtils;

public class ResizeLinearLayout extends LinearLayout {
	public static final int STATE_HIDE = 0;
	public static final int STATE_SHOW = 1;
	int screenHeight;
	private Handler handler = new Handler();
	OnSoftKeyboardChangeListener softKeyboardChangeListener;

	public OnSoftKeyboardChangeListener getSoftKeyboardChangeListener() {
		return softKeyboardChangeListener;
	}

	public void setSoftKeyboardChangeListener(
			OnSoftKeyboardChangeListener softKeyboardChangeListener) {
		this.softKeyboardChangeListener = softKeyboardChangeListener;
	}

	public ResizeLinearLayout(Context context) {
		this(context, null);
	}

	public ResizeLinearLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ResizeLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		this.screenHeight =  DensityUtils.getScreenHeight(getContext());
	}

	@Override
	protected void onSizeChanged(int w, final int h, int oldw, final int oldh) {
		// The check is posted to the handler, so it runs after this size change has been passed on
		// to the parent; h and oldh are final so the runnable can capture them.
		handler.post(new Runnable() {

			@Override
			public void run() {
				// A shrink of more than screenHeight / 3.5 is taken as the soft keyboard showing
				if (oldh - h > screenHeight / 3.5) {
					// E.g. with screenHeight 1920 the threshold is about 548.6, so a drop from
					// 1800 to 1100 (700) counts as showing.
					if (softKeyboardChangeListener != null) {
						softKeyboardChangeListener.OnStateChange(STATE_SHOW);
					}
				} else {
					// Any growth, or a smaller shrink, reports hide; the first layout, with oldh
					// 0, gives a negative difference and lands here.
					if (softKeyboardChangeListener != null) {
						softKeyboardChangeListener.OnStateChange(STATE_HIDE);
					}
				}
			}
		});
		super.onSizeChanged(w, h, oldw, oldh);
	}

}
