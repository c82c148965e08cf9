/*
 * Shows search results with the keyword highlighted in each name, plus a follow button. A follow
 * click posts "follow_click_search" with the entry's id and current state. setQxhId marks an entry
 * whose isFollowed flips once on its next bind, and setData replaces results and clears any
 * pending flip.
 */
package com.melvozo.student.main.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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

public class QxhSearchAdapter extends BaseQuickAdapter<FollowBean, BaseViewHolder> {
	public List<FollowBean> mData;
	public String mKeyword;
	/**
	 * A value of -1 means no flip is pending.
	 */
	public int qxhId;

	public QxhSearchAdapter(Context context, @Nullable List<FollowBean> data) {
		super(R.layout.item_qxh_search_rv, data);
		mContext = context;
		mData = data;
	}

	private void setTvFollow(BaseViewHolder helper, boolean isFollowed) {
		helper.setText(R.id.tvFollow, isFollowed ? "已关注" : "关注");
		helper.setBackgroundRes(R.id.tvFollow, isFollowed ? R.drawable.bg_shape_d8_20 : R.drawable.bg_common_e7ef_20);
		helper.setTextColor(R.id.tvFollow, CommonUtil.getColor2(mContext, isFollowed ? R.color.color_656 : R.color.colorTheme));
	}

	public void setData(List<FollowBean> list, String keyword) {
		// New results drop any pending flip left from the previous search.
		qxhId = -1;
		mData.clear();
		mData.addAll(list);
		mKeyword = keyword;
		notifyDataSetChanged();
	}

	public void setQxhId(int id) {
		qxhId = id;
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder helper, FollowBean item) {
		// The item whose follow state was just changed flips it
		if (qxhId != -1 && qxhId == item.qxhId) {
			// For example, if qxhId is 7, a row with qxhId 7 and isFollowed 0 becomes 1, and qxhId
			// returns to -1 so later binds keep it. Any value other than 0 becomes 0.
			item.isFollowed = item.isFollowed == 0 ? 1 : 0;
			qxhId = -1;
		}
		RoundedImageView ivFollowing = helper.getView(R.id.ivFollowing);

		GlideUtil.load(mContext, ivFollowing, item.photo, R.mipmap.common_img_login);
		helper.setText(R.id.tvSchoolName, item.qxhName);
		helper.setText(R.id.tvSubtitle, item.qxhTitle);
		// Wraps every occurrence of the keyword in a font tag so Html.fromHtml colors it. With
		// keyword "ab", the name "xaby" shows "ab" colored.
		helper.setText(R.id.tvSchoolName, Html.fromHtml(item.qxhName.replace(mKeyword, "<font color= \"#FF2449\">"+mKeyword+"</font>")));
		setTvFollow(helper, item.isFollowed == 1);

		helper.getView(R.id.tvFollow).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CommonUtil.isFastClick()) {
					return;
				}

				Bundle bundle = new Bundle();
				bundle.putInt("followId", item.qxhId);
				// The flip above has already run, so the event carries the state the row now
				// shows.
				bundle.putInt("isFollowed", item.isFollowed);
				EventBus.getDefault().post(new MessageEvent(bundle, "follow_click_search"));
			}
		});
	}
}
