/*
 * Shows each live session as its logo, loaded through GlideUtil with a fallback image, and the
 * organization name.
 */
package com.melvozo.student.main.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvozo.student.R;
import com.melvozo.student.bean.LiveBean;
import com.melvozo.student.util.GlideUtil;

import java.util.List;

public class LiveingAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {
	List<LiveBean> mData;

	public LiveingAdapter(Context context, @Nullable List<LiveBean> data) {
		super(R.layout.item_home_liveing_rv, data);
		mContext = context;
		mData = data;
	}

	@Override
	protected void convert(BaseViewHolder helper, LiveBean item) {
		ImageView ivLiveIcon = helper.getView(R.id.ivLiveIcon);
		GlideUtil.load(mContext, ivLiveIcon, item.logo, R.mipmap.common_img_login);
		// The label shows organizationName, not the session name.
		helper.setText(R.id.tvTypeName, item.organizationName);
	}
}
