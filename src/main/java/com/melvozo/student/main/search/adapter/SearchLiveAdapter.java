/*
 * Binds LiveBean items to live-session search rows, with the search keyword shown in red inside
 * each title. The status code drives each row: 2 is treated as upcoming with a running countdown,
 * 3 as live, and any other value as a replay. A tap on the action button either posts an EventBus
 * reservation event or opens DetailsWebActivity on the item's h5Url. liveId, set through
 * setLiveId, flips the reserved flag of the matching upcoming item on its next bind and is then
 * emptied.
 */
package com.melvozo.student.main.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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

/**
 * 搜索-直播直播
 */
public class SearchLiveAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {

    /**
     * A pending toggle target. Only an item with status 2 and an equal liveId is affected, and
     * only once.
     */
    public String liveId = "";//点击预约的直播id
    List<LiveBean> mData;
    public String mKeyword = "";

    /**
     * Only stores the id and does not notify the adapter, so the flip happens only when the
     * matching row is next bound.
     */
    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public SearchLiveAdapter(Context context, @Nullable List<LiveBean> data, String keyword) {
        super(R.layout.item_search_live, data);
        this.mContext = context;
        this.mData = data;
        this.mKeyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LiveBean item) {
        RoundedImageView ivLiveIcon = (RoundedImageView) helper.getView(R.id.ivLiveIcon);
        DetailTimerView dtvLive = (DetailTimerView) helper.getView(R.id.dtvLive);
        GlideUtil.load(mContext, ivLiveIcon, item.logo, R.mipmap.common_img_login);
        // Every occurrence of the keyword is wrapped in a font tag. For example, keyword "art" in
        // "Smart art" becomes "Sm<font…>art</font> <font…>art</font>", and Html.fromHtml renders
        // both occurrences red.
        helper.setText(R.id.tvLiveTitle,
                Html.fromHtml(item.liveName.replace(mKeyword, "<font color= \"#FF2449\">"
                        + mKeyword + "</font>")));
        // Date treats leveStartTimeStamp as epoch milliseconds and formats it as month, day, hour
        // and minute. The next line hides this text while status is 3.
        helper.setText(R.id.tvLiveDate,
                "直播时间：" + CommonUtil.formatDate(new Date(item.leveStartTimeStamp), "MM月dd日 HH:mm"));
        helper.setVisible(R.id.tvLiveDate, item.status != 3);
        helper.setText(R.id.tvPresenter, "主讲人：" + getEmptyString(item.speaker));
        helper.setText(R.id.tvWatchNum, item.watchNumber + "人观看");
        helper.setGone(R.id.tvWatchNum, item.status != 2);//观看人数-未开始直播不展示
        // Emptying liveId right after the flip stops later rebinds of the same row from toggling
        // it back.
        if (item.status == 2 && !TextUtils.isEmpty(liveId) && liveId.equals(item.liveId)) {
            item.hasSubscribe = !item.hasSubscribe;
            liveId = "";
        }
        // Label choice: status 2 subscribed gives "已预约", status 2 not subscribed gives "预约",
        // status 3 gives "进入", and any other status gives "回放".
        helper.setText(R.id.tvReservePlayback,
                item.status == 2 ? (item.hasSubscribe ? "已预约" : "预约") : (item.status == 3 ? "进入" : "回放"));
        helper.setGone(R.id.tvReservePlayback, item.status != 2);
        // A new listener is set on each bind and captures this row's item, so a recycled view acts
        // on its current item.
        helper.getView(R.id.tvReservePlayback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an upcoming, unreserved item posts the reservation event with its liveId.
                // Every other case, including an upcoming item already reserved, opens the web
                // page.
                if (item.status == 2 && !item.hasSubscribe) {
                    Bundle bundle = new Bundle();
                    bundle.putString("liveId", item.liveId);
                    EventBus.getDefault().post(new MessageEvent(bundle, "live_reserve_back"));
                } else {
                    Intent intent = new Intent(mContext, DetailsWebActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", item.h5Url);
                    // An empty or null liveName is replaced with a single space for the page
                    // title.
                    bundle.putString("title", TextUtils.isEmpty(item.liveName) ? " " : item.liveName);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
        // The tag mirrors the status split: 2 gives "预告", 3 gives "直播中", and anything else gives
        // "回放".
        helper.setText(R.id.tvTag, item.status == 2 ? "预告" : (item.status == 3 ? "直播中" : "回放"));
        helper.setVisible(R.id.llCountdown, item.status == 2);//未开始
        // Upcoming rows start the countdown from the start timestamp and the item's serverTime,
        // and the finish listener posts a countdown-ended event.
        if (item.status == 2) {
            dtvLive.setEndDate(item.leveStartTimeStamp, item.serverTime);
            dtvLive.start();
            dtvLive.setOnFinishListener(new DetailTimerView.OnFinishListener() {
                @Override
                public void onFinish() {
                    EventBus.getDefault().post(new MessageEvent("live_end_of_countdown"));
                }
            });
        } else {
            // Stopping matters because a recycled view may come from an upcoming row whose timer
            // and finish listener would otherwise keep running.
            dtvLive.stop();
        }
    }

    /**
     * Returns "--" when the string is null or empty, so the presenter line never ends with a bare
     * label.
     */
    private String getEmptyString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "--";
        } else {
            return str;
        }
    }

}
