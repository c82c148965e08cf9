/*
 * Binds live session rows: cover, title, start time, presenter, a reserve-or-playback button and,
 * for status 2, a countdown. A reservation is toggled in two steps: setLiveId stores the session
 * id, and the next bind of that row flips its hasSubscribe once. Clicks never change state here;
 * they post EventBus events, or open a web page for status 6.
 */
package com.melvozo.student.main.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.bean.LiveBean;
import com.melvozo.student.util.GlideUtil;
import com.melvozo.student.view.DetailTimerView;
import com.melvozo.student.web.DetailsWebActivity;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveReserveItemAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {
	List<LiveBean> mData;
	/**
	 * Pending id whose row flips its reservation on its next bind; empty means nothing is pending.
	 */
	public String liveId = "";

	public LiveReserveItemAdapter(Context context, @Nullable List<LiveBean> data) {
		super(R.layout.item_live_theme_item, data);
		mContext = context;
		mData = data;
	}

	/**
	 * Null or empty text becomes "--", so the presenter line never ends blank.
	 */
	private String getEmptyString(String value) {
		if (TextUtils.isEmpty(value)) {
			return "--";
		} else {
			return value;
		}
	}

	/**
	 * Does not redraw; the flip only happens once the caller rebinds the matching row.
	 */
	public void setLiveId(String id) {
		liveId = id;
	}

	@Override
	protected void convert(BaseViewHolder helper, LiveBean item) {
		RoundedImageView ivLiveIcon = helper.getView(R.id.ivLiveIcon);
		DetailTimerView dtvLive = helper.getView(R.id.dtvLive);

		GlideUtil.load(mContext, ivLiveIcon, item.logo, R.mipmap.common_img_login);
		helper.setText(R.id.tvLiveTitle, item.liveName);
		helper.setText(R.id.tvLiveDate, "直播时间：" + CommonUtil.formatDate(
				new Date(item.leveStartTimeStamp), "MM月dd日 HH:mm"));
		// The start time is hidden only for status 3.
		helper.setVisible(R.id.tvLiveDate, !(item.status == 3));
		helper.setText(R.id.tvPresenter, "主讲人：" + getEmptyString(item.speaker));
		helper.setChecked(R.id.tvWatchNum, false);

		// The item whose reservation was just toggled flips its state once
		if (item.status == 2
				&& !TextUtils.isEmpty(liveId)
				&& liveId.equals(item.liveId)) {
			// The flip mutates the bean itself, and clearing liveId stops a later bind from
			// flipping it back. It runs before the label and the click handler so both see the new
			// state.
			item.hasSubscribe = !item.hasSubscribe;
			liveId = "";
		}

		// Status 2 rows pick one of two reservation labels by hasSubscribe; every other status
		// shows the playback label.
		helper.setText(R.id.tvReservePlayback, item.status == 2 ? (item.hasSubscribe ? "已预约" : "预约") : "回放");
		helper.setChecked(R.id.tvReservePlayback, item.status != 2);
		helper.getView(R.id.tvReservePlayback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only an unreserved status 2 row posts the reserve event with its liveId. A
				// reserved status 2 row, or any status other than 2 or 6, does nothing.
				if (item.status == 2 && !item.hasSubscribe) {
					Bundle bundle = new Bundle();
					bundle.putString("liveId", item.liveId);
					EventBus.getDefault().post(new MessageEvent(bundle, "live_reserve_back"));
				} else if (item.status == 6) {
					Intent intent = new Intent(mContext, DetailsWebActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("url", item.h5Url);
					// A single space stands in for an empty name, so the title extra is never
					// empty.
					bundle.putString("title", TextUtils.isEmpty(item.liveName) ? " " : item.liveName);
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				}
			}
		});

		helper.setText(R.id.tvTag, item.status == 2 ? "预告" : "回放");
		helper.setVisible(R.id.llCountdown, item.status == 2);
		if (item.status == 2) {
			// The timer counts toward leveStartTimeStamp, measured against serverTime rather than
			// the device clock.
			dtvLive.setEndDate(item.leveStartTimeStamp, item.serverTime);
			dtvLive.start();
			dtvLive.setOnFinishListener(new DetailTimerView.OnFinishListener() {
				@Override
				public void onFinish() {
					EventBus.getDefault().post(new MessageEvent("live_end_of_countdown"));
				}
			});
		}
	}
}
