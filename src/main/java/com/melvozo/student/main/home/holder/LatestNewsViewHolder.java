/*
 * Shows a latest-news header with the model string as its title, plus a follow-more link whose
 * visibility comes from the adapter's isMoreFollowed extra.
 */
package com.melvozo.student.main.home.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvozo.common.base.BaseViewHolder;
import com.melvozo.common.base.RecyclerAdapter;
import com.melvozo.student.R;

/**
 * 最新资讯
 */
public class LatestNewsViewHolder extends BaseViewHolder<String> {

    @BindView(R.id.tvLatestNews)
    TextView mTvLatestNews;
    @BindView(R.id.tvFollowMore)
    TextView mTvFollowMore;

    public LatestNewsViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_latest_news);
    }

    @Override
    public void bindTo(int position, String model, RecyclerAdapter adapter) {
        // Unlike the hot-recommend holder, this unboxes the extra on every bind, so the adapter
        // must always store a non-null Boolean under this key.
        Boolean isMoreFollowed = (Boolean) adapter.getExtra("isMoreFollowed");
        mTvLatestNews.setText(model);
        mTvFollowMore.setVisibility(isMoreFollowed?View.VISIBLE:View.GONE);
    }

    /**
     * Follow-more clicks go to bindOtherListener of the base holder.
     */
    @OnClick(R.id.tvFollowMore)
    public void onViewClicked(View view) {
        bindOtherListener(view);
    }
}
