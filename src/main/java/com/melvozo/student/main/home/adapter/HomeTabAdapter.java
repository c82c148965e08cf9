/*
 * Binds home tab entries, each with an icon and a name, and widens the tabs when the list is
 * short.
 */
package com.melvozo.student.main.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvozo.student.R;
import com.melvozo.student.main.home.bean.HomeTabBean;
import com.melvozo.student.util.GlideUtil;

import java.util.List;

public class HomeTabAdapter extends BaseQuickAdapter<HomeTabBean, BaseViewHolder> {
	List<HomeTabBean> mData;

	public HomeTabAdapter(Context context, @Nullable List<HomeTabBean> data) {
		super(R.layout.item_home_tab_rv, data);
		mContext = context;
		mData = data;
	}

	@Override
	protected void convert(BaseViewHolder helper, HomeTabBean item) {
		ImageView ivTabIcon = helper.getView(R.id.ivTabIcon);
		// A non-empty remote icon URL wins. Otherwise the local resource in img is set as the
		// background, so only one image source is used.
		if (!TextUtils.isEmpty(item.icon)) {
			GlideUtil.load(mContext, ivTabIcon, item.icon, R.mipmap.common_img_login);
		} else {
			ivTabIcon.setBackgroundResource(item.img);
		}
		helper.setText(R.id.tvTypeName, item.name);

		// With four or fewer tabs, say three, each tab gets match-parent width and zero margins.
		// With five or more, the layout's own params stay.
		if (mData.size() <= 4) {
			LinearLayout llTab = helper.getView(R.id.llTab);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(0,0,0,0);
			llTab.setLayoutParams(params);
		}
	}
}
