/*
 * Binds one followable account row: avatar, name, sketch, and a follow button styled by
 * isFollowed. Tapping the button changes nothing here. It only posts a follow_click_all event with
 * the account id and the current isFollowed. An id placed in the adapter extra qxhId makes the
 * next bind of the matching row flip its flag, which is how a toggle made elsewhere reaches the
 * row.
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

public class AllFollowedViewHolder extends BaseViewHolder<FollowBean> {

    @BindView(R.id.ivFollowing)
    RoundedImageView mIvFollowing;
    @BindView(R.id.tvSchoolName)
    TextView mTvSchoolName;
    @BindView(R.id.tvSubtitle)
    TextView mTvSubtitle;
    @BindView(R.id.tvFollow)
    TextView mTvFollow;

    public AllFollowedViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_all_followed);
    }

    @Override
    public void bindTo(int position, FollowBean bean, RecyclerAdapter adapter) {
        // A value of -1 means no toggle is pending. Any other value is compared against this row's
        // id.
        int qxhId = (int) adapter.getExtra("qxhId");
        // The bind of the item whose id equals qxhId flips isFollowed, writing into the bean
        // itself, and resets the extra so later rebinds keep the flipped state.
        if (qxhId != -1 && qxhId == bean.id) {
            bean.isFollowed = bean.isFollowed == 0 ? 1 : 0;
            adapter.putExtra("qxhId", -1);
        }

        GlideUtil.load(mContext, mIvFollowing, bean.photo, R.mipmap.common_img_login);
        mTvSchoolName.setText(bean.name);
        mTvSubtitle.setText(bean.sketch);
        // Styles the row from the value that may have just been flipped, so the new state shows in
        // this same bind.
        setTvFollow(bean.isFollowed == 1);

        // A new listener is set on each bind. It reads bean when tapped, so it sends the current
        // isFollowed even after a toggle.
        mTvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without posting when CommonUtil.isFastClick() reports true.
                if (CommonUtil.isFastClick()) return;

                Bundle bundle = new Bundle();
                bundle.putInt("followId", bean.id);//传递的学号信息Id
                bundle.putInt("isFollowed", bean.isFollowed);
                EventBus.getDefault().post(new MessageEvent(bundle, "follow_click_all"));
            }
        });
    }

    /**
     * Switches text, text colour and background together, so all three always match the follow
     * state passed in.
     */
    private void setTvFollow(boolean follow) {
        mTvFollow.setText(follow ? "已关注" : "关注");
        mTvFollow.setTextColor(CommonUtil.getColor2(mContext, follow ? R.color.color_656 : R.color.colorTheme));
        mTvFollow.setBackgroundResource(follow ? R.drawable.bg_shape_d8_20 : R.drawable.bg_common_e7ef_20);
    }

}
