/*
 * Supplies the rows of a main-screen list, choosing one of three layouts per item from the item's
 * type (0, 1, 2 or 3). Types 1 and 3 share the choose_college_item layout and the same holder
 * fields, while types 0 and 2 use their own layouts. One ViewHolder class carries slots for every
 * layout, and each inflated row keeps its holder in the view tag so that reused rows skip the
 * findViewById lookups. Only the slots that match the row's layout are filled.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.MainFragItemInfo;

import java.util.List;

public class MainFragCommonAdapter extends BaseAdapter {

	Context context;
	List<MainFragItemInfo> list;
	public MainFragCommonAdapter(Context context,
			List<MainFragItemInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the list index, so it changes if items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MainFragItemInfo mainFragItemInfo = list.get(position);
		ViewHolder viewHolder;
		//根据不同类型加载不通的布局
		if(mainFragItemInfo.getType() == 0){
			if(convertView == null){
				convertView = View.inflate(context, R.layout.fill_volunteer_item, null);
				viewHolder = new ViewHolder();
				viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
				viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.iv_icon.setImageResource(mainFragItemInfo.getDrawableRes());
			viewHolder.tv_title.setText(mainFragItemInfo.getMainTitle());
		}else if(mainFragItemInfo.getType() == 1){
			if(convertView == null){
				convertView = View.inflate(context, R.layout.choose_college_item, null);
				viewHolder = new ViewHolder();
				viewHolder.iv_icon1 = (ImageView) convertView.findViewById(R.id.iv_icon1);
				viewHolder.tv_title1 = (TextView) convertView.findViewById(R.id.tv_title1);
				viewHolder.ll_icon1 = (LinearLayout) convertView.findViewById(R.id.ll_icon1);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Only the item whose title equals this exact literal gets the fixed id on its
			// container. Other rows keep the id from the layout.
			if(mainFragItemInfo.getMainTitle().equals("智能选校")){
				viewHolder.ll_icon1.setId(R.id.zhinengxuanxiao);
			}
			viewHolder.iv_icon1.setImageResource(mainFragItemInfo.getDrawableRes());
			viewHolder.tv_title1.setText(mainFragItemInfo.getMainTitle());
		}else if(mainFragItemInfo.getType() == 2){
			// A reused row may have been inflated for another layout, in which case its holder has
			// no iv_icon2. Checking that field makes such a row be inflated fresh instead of
			// binding into null views.
			if(convertView == null || ((ViewHolder) convertView.getTag()).iv_icon2 == null){
				convertView = View.inflate(context, R.layout.select_professional_item, null);
				viewHolder = new ViewHolder();
				viewHolder.iv_icon2 = (ImageView) convertView.findViewById(R.id.iv_icon2);
				viewHolder.tv_title2 = (TextView) convertView.findViewById(R.id.tv_title2);
				viewHolder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.iv_icon2.setImageResource(mainFragItemInfo.getDrawableRes());
			viewHolder.tv_title2.setText(mainFragItemInfo.getMainTitle());
			// Only the type 2 layout has a description line, so getDesc is read just here.
			viewHolder.tv_desc.setText(mainFragItemInfo.getDesc());
		}else if(mainFragItemInfo.getType() == 3){
			if(convertView == null){
				convertView = View.inflate(context, R.layout.choose_college_item, null);
				viewHolder = new ViewHolder();
				viewHolder.iv_icon1 = (ImageView) convertView.findViewById(R.id.iv_icon1);
				viewHolder.tv_title1 = (TextView) convertView.findViewById(R.id.tv_title1);
				viewHolder.ll_icon1 = (LinearLayout) convertView.findViewById(R.id.ll_icon1);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.iv_icon1.setImageResource(mainFragItemInfo.getDrawableRes());
			viewHolder.tv_title1.setText(mainFragItemInfo.getMainTitle());
		}
		return convertView;
	}
	/**
	 * One holder type serves every layout. For a given row, only the group of fields that matches
	 * its layout is non-null.
	 */
	public static class ViewHolder{
		//填报志愿相关
		ImageView iv_icon;
		TextView tv_title;
		//选大学或专业相关
		ImageView iv_icon1;
		TextView tv_title1;
		LinearLayout ll_icon1;
		//选专业相关
		ImageView iv_icon2;
		TextView tv_title2;
		TextView tv_desc;
	}
}
