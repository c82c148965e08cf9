/*
 * Binds a FollowBean to a row with a logo, name, subtitle and a follow button whose text, color
 * and background reflect isFollowed. A tap does not change the row itself. It posts a follow_click
 * MessageEvent on the default EventBus with the bean's id and current isFollowed. The row's state
 * flips only on a later bind where the adapter extra qxhId equals the bean's id.
 */
package com.melvozo.student.main.home.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.common.base.BaseViewHolder;
import com.melvozo.common.base.RecyclerAdapter;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.main.home.bean.FollowBean;
import com.melvozo.student.util.GlideUtil;

import org.greenrobot.eventbus.EventBus;

public class NotFollowingViewHolder extends BaseViewHolder<FollowBean> {

    @BindView(R.id.ivFollowing)
    RoundedImageView mIvFollowing;
    @BindView(R.id.tvSchoolName)
    TextView mTvSchoolName;
    @BindView(R.id.tvSubtitle)
    TextView mTvSubtitle;
    @BindView(R.id.tvFollow)
    TextView mTvFollow;

    public NotFollowingViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_not_following);
    }

    /**
     * For true: the followed label, color_656 text and the bg_shape_d8_20 background. For false:
     * the follow label in colorTheme on bg_common_e7ef_20.
     */
    private void setTvFollow(boolean followed){
        mTvFollow.setText(followed ? "已关注":"关注");
        mTvFollow.setTextColor(CommonUtil.getColor2(mContext,followed? R.color.color_656:R.color.colorTheme));
        mTvFollow.setBackgroundResource(followed ? R.drawable.bg_shape_d8_20: R.drawable.bg_common_e7ef_20);
    }
    @Override
    public void bindTo(int position, FollowBean value, RecyclerAdapter adapter) {
        // -1 means no toggle is pending. For example, qxhId 42 flips only the bean whose id is 42.
        int qxhId = (int) adapter.getExtra("qxhId");
        // Flips isFollowed inside the bean itself, once: the extra is reset so later rebinds keep
        // the flipped state.
        if (qxhId != -1 && qxhId == value.id){
            value.isFollowed = value.isFollowed == 0 ? 1 :0;
            adapter.putExtra("qxhId", -1);
        }
        GlideUtil.load(mContext, mIvFollowing, value.qxhLogo, R.mipmap.common_img_login);
        mTvSchoolName.setText(value.qxhName);
        mTvSubtitle.setText(value.qxhTitle);
        setTvFollow(value.isFollowed == 1);
        // Each bind sets a new listener, which replaces the old one. The click therefore reads the
        // bean now bound to this reused row.
        mTvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that CommonUtil.isFastClick flags return early and post nothing.
                if (CommonUtil.isFastClick()) return;
                Bundle bundle = new Bundle();
                bundle.putInt("followId", value.id);
                // Sends the state as it is before any change, so a row not yet followed sends 0.
                bundle.putInt("isFollowed", value.isFollowed);
                EventBus.getDefault().post(new MessageEvent(bundle, "follow_click"));
            }
        });
    }
}
