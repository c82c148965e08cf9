/*
 * Renders a row of followed types and marks as selected the one whose typeId equals mTypeId.
 * setData replaces the contents and the selection together, while setTypeId moves only the
 * selection. Both redraw every row so the highlight follows.
 */
package com.melvozo.student.main.home.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvozo.student.R;
import com.melvozo.student.main.home.bean.FollowedType;

import java.util.List;

public class FollowedTypeAdapter extends BaseQuickAdapter<FollowedType, BaseViewHolder> {
	public List<FollowedType> mData;
	/**
	 * Starts empty, so no row is selected until an id is supplied.
	 */
	public String mTypeId = "";
	
	public FollowedTypeAdapter(Context context, @Nullable List<FollowedType> data) {
		super(R.layout.item_followed_type_rv, data);
		mContext = context;
		mData = data;
	}

	public void setData(List<FollowedType> list, String id) {
		mTypeId = id;
		// Refills the constructor's list in place rather than replacing it, so that list must be
		// non-null and mutable.
		mData.clear();
		mData.addAll(list);
		notifyDataSetChanged();
	}

	public void setTypeId(String id) {
		mTypeId = id;
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder helper, FollowedType item) {
		LinearLayout llFollowedType = helper.getView(R.id.llFollowedType);
		TextView tvTypeName = helper.getView(R.id.tvTypeName);

		// The container and the label both take the selected state, so their selector drawables
		// switch together.
		llFollowedType.setSelected(mTypeId.equals(item.typeId));
		tvTypeName.setSelected(mTypeId.equals(item.typeId));
		helper.setText(R.id.tvTypeName, item.typeName);
	}
}
