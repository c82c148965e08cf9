/*
 * Shows followed entries as an icon and a name per row. Each photo loads through GlideUtil with a
 * shared fallback image.
 */
package com.melvozo.student.main.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvozo.student.R;
import com.melvozo.student.main.home.bean.FollowBean;
import com.melvozo.student.util.GlideUtil;

import java.util.List;

public class HomeFollowedAdapter extends BaseQuickAdapter<FollowBean, BaseViewHolder> {
	List<FollowBean> mData;

	public HomeFollowedAdapter(Context context, @Nullable List<FollowBean> data) {
		super(R.layout.item_home_followed_rv, data);
		mContext = context;
		mData = data;
	}

	@Override
	protected void convert(BaseViewHolder helper, FollowBean item) {
		// Only the row at position 0 has the placeholder checked. Every later row clears it, which
		// matters because holders are recycled between positions.
		helper.setChecked(R.id.vPlaceholder, helper.getPosition() == 0);

		ImageView ivTabIcon = helper.getView(R.id.ivTabIcon);
		GlideUtil.load(mContext, ivTabIcon, item.photo, R.mipmap.common_img_login);
		helper.setText(R.id.tvFollowedName, item.name);
	}
}
