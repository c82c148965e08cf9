/*
 * Binds one live-session search result, with the item's status value deciding most of the row.
 * Status 2 shows a countdown to the start time and hides the watch count and bottom button. Status
 * 3 hides the date line and switches the tag and button text. Any other status keeps the default
 * tag and button text. Every occurrence of the search keyword in the title is wrapped in an HTML
 * font tag and rendered with Html.fromHtml. The last row also shows the tvLow marker when the
 * adapter's isLow extra is true.
 */
package com.melvozo.student.main.search.holder;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.common.base.BaseViewHolder;
import com.melvozo.common.base.RecyclerAdapter;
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

public class SearchLiveViewHolder extends BaseViewHolder<LiveBean> {

    @BindView(R.id.ivLiveIcon)
    RoundedImageView mIvLiveIcon;
    @BindView(R.id.tvTag)
    TextView mTvTag;
    @BindView(R.id.tvLiveTitle)
    TextView mTvLiveTitle;
    @BindView(R.id.tvLiveDate)
    TextView mTvLiveDate;
    @BindView(R.id.tvPresenter)
    TextView mTvPresenter;
    @BindView(R.id.dtvLive)
    DetailTimerView mDtvLive;
    @BindView(R.id.tvWatchNum)
    TextView mTvWatchNum;
    @BindView(R.id.tvReservePlayback)
    TextView mTvReservePlayback;
    @BindView(R.id.llCountdown)
    LinearLayout llCountdown;
    @BindView(R.id.tvLow)
    TextView tvLow;


    public SearchLiveViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_search_live);
    }

    @Override
    public void bindTo(int position, final LiveBean value, RecyclerAdapter adapter) {
        // The isLow extra must hold a Boolean, because unboxing a missing value throws
        // NullPointerException. Only the last position shows the marker: with 10 items, only
        // position 9.
        boolean isLow = (boolean) adapter.getExtra("isLow");
        if (isLow && position == adapter.getItemCount() - 1) {
            tvLow.setVisibility(View.VISIBLE);
        } else {
            tvLow.setVisibility(View.GONE);
        }
        GlideUtil.load(mContext, mIvLiveIcon, value.logo, R.mipmap.common_img_login);
        String keyword = (String) adapter.getExtra("keyword");
        // String.replace is case-sensitive and wraps every match. For keyword "AI" and title "AI
        // and AI", both occurrences get the font tag. liveName and keyword must not be null.
        String replace = value.liveName.replace(keyword, "<font color= \"#FF2449\">" + keyword + "</font>");
        mTvLiveTitle.setText(Html.fromHtml(replace));
        //设置直播时间
        mTvLiveDate.setVisibility(value.status != 3 ? View.VISIBLE : View.GONE);
        String dateLabel ="直播时间：";
        // Date reads leveStartTimeStamp as epoch milliseconds, and the label keeps only month,
        // day, hour and minute.
        String dq = CommonUtil.formatDate(new Date(value.leveStartTimeStamp), "MM月dd日 HH:mm");
        mTvLiveDate.setText(dateLabel+dq);

        //设置顶部图标标签
        String tag = "回放";
        // Statuses other than 2 and 3 keep the default tag.
        if (value.status == 2) {
            tag = "预告";
        } else if (value.status == 3) {
            tag = "直播中";
        }
        mTvTag.setText(tag);
        //设置主讲人
        String presenter = "主讲人：" + getEmptyString(value.speaker);
        mTvPresenter.setText(presenter);
        //设置观看人数
        mTvWatchNum.setVisibility(value.status == 2 ? View.GONE : View.VISIBLE);
        mTvWatchNum.setText(value.watchNumber + "人观看");
        //设置底部按钮
        String publish = "回放";
        // Status 2 picks its text from hasSubscribe, status 3 gets its own text, and any other
        // status keeps the default.
        if (value.status == 2) {
            publish = value.hasSubscribe ? "已预约" : "预约";
        } else if (value.status == 3) {
            publish = "进入";
        }
        mTvReservePlayback.setText(publish);
        mTvReservePlayback.setVisibility(value.status == 2 ? View.GONE : View.VISIBLE);
        // A new listener is set on every bind, so it always captures the value currently shown,
        // even in a recycled holder.
        mTvReservePlayback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Only a status-2 item that is not yet subscribed posts a reserve event with its
                // liveId; every other case opens the item's h5Url in a web page.
                if (value.status == 2 && !value.hasSubscribe) {
                    bundle.putString("liveId", value.liveId);
                    EventBus.getDefault().post(new MessageEvent(bundle, "live_reserve_back"));
                } else {
                    bundle.putString("url", value.h5Url);
                    // The title falls back to a single space when liveName is empty.
                    bundle.putString("title", TextUtils.isEmpty(value.liveName) ? " " : value.liveName);
                    startActivity(DetailsWebActivity.class, bundle);
                }
            }
        });
        //设置倒计时时间  开始时间
        if (value.status == 2) {
            // The timer gets both the start timestamp and the item's serverTime, and is restarted
            // on each status-2 bind.
            mDtvLive.setEndDate(value.leveStartTimeStamp, value.serverTime);
            mDtvLive.start();
            mDtvLive.setOnFinishListener(new DetailTimerView.OnFinishListener() {
                @Override
                public void onFinish() {
                    // The event carries no payload; it only signals that a countdown reached zero.
                    EventBus.getDefault().post(new MessageEvent("live_end_of_countdown"));
                }
            });
        } else {
            // Stopping here keeps a recycled row from running a countdown left over from an
            // earlier status-2 item.
            mDtvLive.stop();
        }
        // INVISIBLE rather than GONE keeps the countdown's space in the layout for all other
        // statuses.
        llCountdown.setVisibility(value.status == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    private String getDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            List<String> list = CommonUtil.splitToList(date, " ", "");
            if (list.size() == 2) {
                return list.get(0);
            }
            return date;
        }
        return "--";
    }

    /**
     * Substitutes "--" for null or empty text.
     */
    private String getEmptyString(String str) {
        return TextUtils.isEmpty(str) ? "--" : str;
    }
}
