/*
 * Shows a hot-recommend section header whose text is the model string, or only a placeholder when
 * the string is empty. Whether the follow-more link appears is read from the adapter's
 * isMoreFollowed extra.
 */
package com.melvozo.student.main.home.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvozo.common.base.BaseViewHolder;
import com.melvozo.common.base.RecyclerAdapter;
import com.melvozo.student.R;

/**
 * 热门推荐
 */
public class HotRecommendViewHolder extends BaseViewHolder<String> {

    @BindView(R.id.tvRecommend)
    TextView mTvRecommend;
    @BindView(R.id.tvFollowMore)
    TextView mTvFollowMore;
    @BindView(R.id.vPlaceholder)
    View     mVPlaceholder;

    public HotRecommendViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_hot_recommend);
    }

    @Override
    public void bindTo(int position, String model, RecyclerAdapter adapter) {
        // The extra is cast to Boolean and unboxed only in the non-empty branch below, so there
        // the adapter must hold a non-null Boolean under this key.
        Boolean isMoreFollowed = (Boolean) adapter.getExtra("isMoreFollowed");
        mTvRecommend.setText(model);
        // For a null or empty model only the placeholder is visible. Otherwise the title shows,
        // and the follow-more link follows the extra.
        if (TextUtils.isEmpty(model)) {
            mVPlaceholder.setVisibility(View.VISIBLE);
            mTvRecommend.setVisibility(View.GONE);
            mTvFollowMore.setVisibility(View.GONE);
        } else {
            mVPlaceholder.setVisibility(View.GONE);
            mTvRecommend.setVisibility(View.VISIBLE);
            mTvFollowMore.setVisibility(isMoreFollowed?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Follow-more clicks go to bindOtherListener of the base holder.
     */
    @OnClick(R.id.tvFollowMore)
    public void onViewClicked(View view) {
        bindOtherListener(view);
    }
}
