/*
 * Lists followable entries with a photo, name, subtitle and a follow button styled by isFollowed.
 * The adapter never changes follow state itself. A click posts "follow_click_more" on EventBus
 * with the entry's id and current state, and a row only changes when setData supplies new beans.
 */
package com.melvozo.student.main.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.main.home.bean.FollowBean;
import com.melvozo.student.util.GlideUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoreFollowedAdapter extends BaseQuickAdapter<FollowBean, BaseViewHolder> {
	public int qxhId;
	public List<FollowBean> mData;

	public MoreFollowedAdapter(Context context, @Nullable List<FollowBean> data) {
		super(R.layout.item_more_followed_rv, data);
		mContext = context;
		mData = data;
	}

	/**
	 * Followed and unfollowed states each get their own text, background and text color, so all
	 * three always match.
	 */
	private void setTvFollow(BaseViewHolder helper, boolean isFollowed) {
		helper.setText(R.id.tvFollow, isFollowed ? "已关注" : "关注");
		helper.setBackgroundRes(R.id.tvFollow, isFollowed ? R.drawable.bg_shape_d8_20 : R.drawable.bg_common_e7ef_20);
		helper.setTextColor(R.id.tvFollow, CommonUtil.getColor2(mContext, isFollowed ? R.color.color_656 : R.color.colorTheme));
	}

	/**
	 * Refills the constructor's list in place, so it must be non-null and mutable, then redraws
	 * every row.
	 */
	public void setData(List<FollowBean> list) {
		mData.clear();
		mData.addAll(list);
		notifyDataSetChanged();
	}

	public void setQxhId(int id) {
		qxhId = id;
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder helper, FollowBean item) {
		RoundedImageView ivFollowing = helper.getView(R.id.ivFollowing);

		GlideUtil.load(mContext, ivFollowing, item.photo, R.mipmap.common_img_login);
		helper.setText(R.id.tvSchoolName, item.qxhName);
		helper.setText(R.id.tvSubtitle, item.qxhTitle);
		// Only a value of 1 counts as followed; 0 or any other value shows the unfollowed style.
		setTvFollow(helper, item.isFollowed == 1);

		helper.getView(R.id.tvFollow).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Fast repeated taps are dropped, so one tap posts a single event.
				if (CommonUtil.isFastClick()) {
					return;
				}

				Bundle bundle = new Bundle();
				bundle.putInt("followId", item.qxhId);
				bundle.putInt("isFollowed", item.isFollowed);
				EventBus.getDefault().post(new MessageEvent(bundle, "follow_click_more"));
			}
		});
	}
}
