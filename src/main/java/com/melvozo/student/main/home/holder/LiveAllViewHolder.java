/*
 * Renders one live-session row from a LiveBean as a session already on air. The logo, title and
 * speaker are filled in, while the date, watch count and countdown are hidden. The action text and
 * tag are fixed, and a trailing placeholder shows only under the last row.
 */
package com.melvozo.student.main.home.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.common.base.BaseViewHolder;
import com.melvozo.common.base.RecyclerAdapter;
import com.melvozo.student.R;
import com.melvozo.student.bean.LiveBean;
import com.melvozo.student.util.GlideUtil;
import com.melvozo.student.view.DetailTimerView;

/**
 * 全部直播
 */
public class LiveAllViewHolder extends BaseViewHolder<LiveBean> {

    @BindView(R.id.ivLiveIcon)
    RoundedImageView        mIvLiveIcon;
    @BindView(R.id.tvTag)
    TextView                mTvTag;
    @BindView(R.id.tvLiveTitle)
    TextView                mTvLiveTitle;
    @BindView(R.id.tvLiveDate)
    TextView                mTvLiveDate;
    @BindView(R.id.tvPresenter)
    TextView                mTvPresenter;
    @BindView(R.id.dtvLive)
    DetailTimerView         mDtvLive;
    @BindView(R.id.tvWatchNum)
    TextView                mTvWatchNum;
    @BindView(R.id.tvReservePlayback)
    TextView                mTvReservePlayback;
    @BindView(R.id.llCountdown)
    LinearLayout            llCountdown;
    @BindView(R.id.vPlaceholder)
    View vPlaceholder;

    public LiveAllViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_live_theme_item);
    }

    /**
     * Returns "--" for null or empty text, so the speaker line never ends blank.
     */
    private String getEmptyString(String content) {
        return TextUtils.isEmpty(content)?"--":content;
    }

    @Override
    public void bindTo(int position, LiveBean model, RecyclerAdapter adapter) {
        // GlideUtil loads the logo with common_img_login as the fallback image.
        GlideUtil.load(mContext, mIvLiveIcon, model.logo, R.mipmap.common_img_login);
        mTvLiveTitle.setText(model.liveName);
        // Only the last position gets the placeholder: with five items, position 4 shows it and
        // positions 0 to 3 hide it.
        vPlaceholder.setVisibility( position == (adapter.getItemCount()-1)?View.VISIBLE:View.GONE);

        mTvLiveDate.setVisibility(View.GONE);

        // With speaker null or empty, the line reads 主讲人：--.
        mTvPresenter.setText("主讲人："+getEmptyString(model.speaker));
        mTvWatchNum.setVisibility(View.GONE);
        mTvReservePlayback.setText("进入");
        mTvTag.setText("直播中");
        // INVISIBLE rather than GONE keeps the countdown's space in the layout.
        llCountdown.setVisibility(View.INVISIBLE);
    }

}
