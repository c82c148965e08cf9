/*
 * LinearLayout that creates one child per adapter position when setAdapter is called, instead of
 * recycling rows as a ListView does. The click and touch listeners are only stored and returned by
 * the getters; setOnTouchListener does not pass its listener on to the view.
 */
package com.melvozo.student.common.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.tools.helper.DensityUtils;

/**
 * 自定义布局
 * 
 *
 */
public class MsgListView extends LinearLayout {
	private ListAdapter adapter;
	private OnClickListener onClickListener = null;
	private OnTouchListener onTouchListener = null;
	private LayoutInflater inflater;
	public MsgListView(Context context) {
		super(context);
		inflater=LayoutInflater.from(context);
	}

	public MsgListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater=LayoutInflater.from(context);
	}

	public void bindLinearLayout() {

		int count = adapter.getCount();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				// Each row is built fresh with no convertView or parent, and its id is its
				// position.
				View v = adapter.getView(i, null, null);	
				v.setId(i);
				addView(v);
				// After row 1 is added, a 40 dp text view goes to index 0. With 3 rows the
				// children end up as text view, row 0, row 1, row 2; with fewer than 2 rows no
				// text view is added.
				if(i==1){//最近联系人
					LayoutParams params=new LayoutParams(LayoutParams.FILL_PARENT, DensityUtils.dp2px(getContext(), 40.0F));
					TextView  view=(TextView)inflater.inflate(R.layout.view_recent_contact, null);
					view.setLayoutParams(params);
					addView(view,0);
				}
				
			}
		}
	}
		/**
	 * 清除所有Views条目
	 */
	public void clearViews(){
		this.removeAllViews();
	}
	
	public ListAdapter getAdpater(){
		return adapter;
	}
	
	public OnTouchListener getOnTouchListener() {
		return onTouchListener;
	}

	public OnClickListener getOnclickListner() {
		return onClickListener;
	}

	public void setAdapter(ListAdapter adapter) {
		this.adapter = adapter;
		// Rows are appended to existing children, so call clearViews first when replacing the
		// adapter.
		bindLinearLayout();
	}

	@Override
	public void setOnTouchListener(OnTouchListener onTouchListener) {
		this.onTouchListener = onTouchListener;
	}

	public void setOnclickLinstener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
}
