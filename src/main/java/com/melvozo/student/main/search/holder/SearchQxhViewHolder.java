/*
 * Fills one search-result row for a followable entry from a FollowBean: logo, name with the search
 * keyword highlighted, subtitle and a follow button. It shares state with the rest of the list
 * through adapter extras. "isLow" shows a footer on the last row, "keyword" drives the
 * highlighting, and "qxhId" marks one entry whose follow flag is flipped once on its next bind. A
 * tap on the button changes nothing here; it posts a "follow_click_home_search" event on the
 * default EventBus for a subscriber to act on.
 */
package com.melvozo.student.main.search.holder;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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

public class SearchQxhViewHolder extends BaseViewHolder<FollowBean> {

    @BindView(R.id.ivFollowing)
    RoundedImageView mIvFollowing;
    @BindView(R.id.tvSchoolName)
    TextView mTvSchoolName;
    @BindView(R.id.tvSubtitle)
    TextView mTvSubtitle;
    @BindView(R.id.tvFollow)
    TextView mTvFollow;
    @BindView(R.id.tvLow)
    TextView tvLow;

    public SearchQxhViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_search_qxh);
    }

    /**
     * Sets label, text colour and background together for the followed or unfollowed state; each
     * bind sets both ways, so a reused holder never keeps the previous row's style.
     */
    private void setTvFollow(boolean isFollow) {
        mTvFollow.setText(isFollow ? "已关注" : "关注");
        mTvFollow.setTextColor(CommonUtil.getColor2(mContext, isFollow ? R.color.color_656 : R.color.colorTheme));
        mTvFollow.setBackgroundResource(isFollow ? R.drawable.bg_shape_d8_20 : R.drawable.bg_common_e7ef_20);
    }

    @Override
    public void bindTo(int position, final FollowBean value, RecyclerAdapter adapter) {
        // The "isLow" extra must already hold a Boolean, since the cast unboxes it to a primitive.
        boolean isLow = (boolean) adapter.getExtra("isLow");
        // The footer shows only under the last row; with 10 items it appears at position 9 alone.
        tvLow.setVisibility(isLow && position == adapter.getItemCount() - 1 ? View.VISIBLE : View.GONE);
        // -1 means no pending toggle; any other value is the id of the entry whose flag should
        // flip.
        int questionId = (int) adapter.getExtra("qxhId");
        if (questionId != -1) {
            // Flips 0 to 1 or 1 to 0 on the matching row, then resets the extra to -1 so a later
            // rebind of the same row does not flip it back; e.g. qxhId 42 with isFollowed 0
            // becomes 1.
            if (questionId == value.qxhId) {
                value.isFollowed = value.isFollowed == 0 ? 1 : 0;
                adapter.putExtra("qxhId", -1);
            }
        }
        String keyword = (String) adapter.getExtra("keyword");
        // Plain case-sensitive replace of every occurrence, so name "ABxAB" with keyword "AB" gets
        // both copies wrapped in the highlight tag.
        String text = value.qxhName.replace(keyword, "<font color= \"#FF2449\">" + keyword + "</font>");
        GlideUtil.load(mContext, mIvFollowing, value.qxhLogo, R.mipmap.common_img_login);
        mTvSchoolName.setText(Html.fromHtml(text));
        mTvSubtitle.setText(value.qxhTitle);
        // Only 1 counts as followed; any other value shows the unfollowed style.
        setTvFollow(value.isFollowed == 1);
        mTvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the tap when CommonUtil.isFastClick returns true.
                if (CommonUtil.isFastClick()) return;
                // 关注
                Bundle bundle = new Bundle();
                bundle.putInt("followId", value.qxhId);
                // Sends the state from before the tap, not a toggled value.
                bundle.putInt("isFollowed", value.isFollowed);
                EventBus.getDefault().post(new MessageEvent(bundle, "follow_click_home_search"));
            }
        });
    }
}
