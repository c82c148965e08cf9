/*
 * Binds a single LiveBean to a recommended-live row, with status deciding the tag, the action
 * button's text and visibility, and the countdown. Status 2 shows a countdown to the start time,
 * and when it ends it posts a "live_end_of_countdown" MessageEvent on EventBus. Any other status
 * stops the timer and hides the countdown area. Clicks on the content, view-all and action views
 * all go to bindOtherListener.
 */
package com.melvozo.student.main.home.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.common.base.BaseViewHolder;
import com.melvozo.common.base.RecyclerAdapter;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.bean.LiveBean;
import com.melvozo.student.util.GlideUtil;
import com.melvozo.student.view.DetailTimerView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//直播ViewHolder
public class LiveViewHolder extends BaseViewHolder<LiveBean> {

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
    @BindView(R.id.tvLiveTime)
    TextView tvLiveTime;

    public LiveViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_recommend_live);
    }

    @Override
    public void bindTo(int position, LiveBean liveBean, RecyclerAdapter adapter) {
        // leveStartTimeStamp is read by Date as epoch milliseconds. This short label shows only
        // month and day, while the date line below adds hour and minute.
        tvLiveTime.setText(CommonUtil.formatDate(new Date(liveBean.leveStartTimeStamp),"MM月dd日"));
        GlideUtil.load(mContext, mIvLiveIcon, liveBean.logo,R.mipmap.common_img_login);
        mTvLiveTitle.setText(liveBean.liveName);
        // The full date line is hidden while the session is live (status 3) and shown for every
        // other status.
        mTvLiveDate.setVisibility(liveBean.status == 3 ? View.GONE : View.VISIBLE);
        mTvLiveDate.setText("直播时间：" + CommonUtil.formatDate(new Date(liveBean.leveStartTimeStamp), "MM月dd日 HH:mm"));
        // Status 2 gives the preview tag and 3 the live tag. Every other value, including
        // unexpected ones, gives the playback tag.
        switch (liveBean.status) {
            case 2:
                mTvTag.setText("预告");
                break;
            case 3:
                mTvTag.setText("直播中");
                break;
            default:
                mTvTag.setText("回放");
        }
        mTvPresenter.setText("主讲人：" + getEmptyString(liveBean.speaker));
        // The watch count is always hidden, whatever the status.
        mTvWatchNum.setVisibility(View.GONE);
        switch (liveBean.status) {
            case 2:
                // For status 2 the text follows hasSubscribe. However, the button is hidden for
                // status 2 a few lines below, so this text is not seen.
                mTvReservePlayback.setText(liveBean.hasSubscribe ? "已预约" : "预约");
                break;
            case 3:
                mTvReservePlayback.setText("进入");
                break;
            default:
                mTvReservePlayback.setText("回放");
        }
        mTvReservePlayback.setVisibility(liveBean.status == 2 ? View.GONE : View.VISIBLE);

        // Calling stop() in the else branch keeps a reused row from running a countdown set up for
        // an earlier item.
        if (liveBean.status == 2) {
            // The timer gets both leveStartTime and serverTime, then starts counting.
            mDtvLive.setEndDate(liveBean.leveStartTime, liveBean.serverTime);
            mDtvLive.start();
            mDtvLive.setOnFinishListener(new DetailTimerView.OnFinishListener() {
                @Override
                public void onFinish() {
                    // Any EventBus subscriber to this message key is told that a countdown has
                    // reached its end.
                    EventBus.getDefault().post(new MessageEvent("live_end_of_countdown"));
                }
            });
        } else {
            mDtvLive.stop();
        }
        // INVISIBLE rather than GONE keeps the countdown's space in the layout, so rows of every
        // status keep the same height.
        llCountdown.setVisibility(liveBean.status == 2 ? View.VISIBLE : View.INVISIBLE);
    }
    /**
     * Splits on a space and returns the first part only when there are exactly two parts. For
     * example, "a b" gives "a", "a b c" is returned whole, and null or empty gives "--".
     */
    private String getDate(String sourceData){
        if (!TextUtils.isEmpty(sourceData)){
            List<String> list=CommonUtil.splitToList(sourceData," ","");
            return list.size()==2?list.get(0):sourceData;
        }else {
            return "--";
        }
    }
    /**
     * Turns null or an empty string into "--" so a label never ends in blank text.
     */
    private String getEmptyString(String str){
        return TextUtils.isEmpty(str)?"--":str;
    }

    /**
     * One handler serves three views; bindOtherListener receives the clicked view and decides what
     * to do with it.
     */
    @OnClick({R.id.llLiveContent, R.id.tvViewAll, R.id.tvReservePlayback})
    public void onViewClicked(View view) {
        bindOtherListener(view);
    }
}
