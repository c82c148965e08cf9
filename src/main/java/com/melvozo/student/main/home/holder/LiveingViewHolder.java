/*
 * Binds a LiveingBean's livePlayingList into a nested list. Up to four items fill a four-column
 * grid; five or more scroll sideways in a single row. Tapping an item opens DetailsWebActivity
 * with its h5Url and name. The view-all link is shown when livePlayingHasNext is true, and its
 * taps go to bindOtherListener.
 */
package com.melvozo.student.main.home.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvozo.common.base.BaseViewHolder;
import com.melvozo.common.base.RecyclerAdapter;
import com.melvozo.student.R;
import com.melvozo.student.bean.LiveBean;
import com.melvozo.student.main.home.adapter.LiveingAdapter;
import com.melvozo.student.main.home.bean.LiveingBean;
import com.melvozo.student.web.DetailsWebActivity;

//直播ViewHolder
public class LiveingViewHolder extends BaseViewHolder<LiveingBean> {

    @BindView(R.id.tvViewAll)
    TextView tvViewAll;
    @BindView(R.id.llLive)
    LinearLayout llLive;
    @BindView(R.id.rvLive)
    RecyclerView rvLive;

    public LiveingViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_home_liveing);
    }

    @Override
    public void bindTo(int position, LiveingBean liveingBean, RecyclerAdapter adapter) {
        // livePlayingList must not be null, because size() is called on it directly below.
        LiveingAdapter liveingAdapter = new LiveingAdapter(mContext, liveingBean.livePlayingList);
        // With 3 items the grid has four columns, leaving one slot empty. With 5 items the
        // horizontal linear layout is used so the row scrolls.
        if (liveingBean.livePlayingList.size() <= 4) {
            rvLive.setLayoutManager(new GridLayoutManager(mContext, 4));
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvLive.setLayoutManager(linearLayoutManager);
        }
        tvViewAll.setVisibility(liveingBean.livePlayingHasNext ? View.VISIBLE : View.GONE);
        // A new adapter and layout manager are set on every bind, so a recycled row drops the
        // previous bean's list.
        rvLive.setAdapter(liveingAdapter);
        liveingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the nested adapter's own data and is cast to LiveBean.
                LiveBean liveBean = (LiveBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, DetailsWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", liveBean.h5Url);
                // A null or empty liveName becomes a single space as the page title.
                bundle.putString("title", TextUtils.isEmpty(liveBean.liveName) ? " " : liveBean.liveName);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    @OnClick(R.id.tvViewAll)
    public void onViewClicked(View view) {
        bindOtherListener(view);
    }
}
