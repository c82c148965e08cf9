/*
 * Shows a refreshable list of live sessions that are playing now. getLivePlayingList clears the
 * adapter, requests the list, and setData parses the JSON array into LiveBean items, showing the
 * empty state when none come back. Tapping a row opens its web page in DetailsWebActivity. Load
 * more is switched off, so refresh is the only way to reload.
 */
package com.melvozo.student.main.home.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvozo.common.base.BaseLoadActivity;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.retrofit.DialogObserver;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.RecyclerConfig;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.student.R;
import com.melvozo.student.bean.LiveBean;
import com.melvozo.student.main.home.holder.LiveAllViewHolder;
import com.melvozo.student.web.DetailsWebActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;

public class LiveIngActivity extends BaseLoadActivity {

    /**
     * Filled in by LiveIngActivity_ViewBinding.
     */
    @BindView(R.id.tv_heading)
    MediumBoldTextView mTvHeading;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_ing;
    }

    @Override
    protected void onInit() {
        super.onInit();
        mTvHeading.setText("直播中");
        refreshLayout.setBackgroundResource(R.color.white);

        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        builder.bindHolder(LiveBean.class, LiveAllViewHolder.class);
        builder.setItemDecoration(new LinearLayoutManager(activity));
        builder.setEnabled(true);
        buildConfig(builder.build());

        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(false);//不开启加载更多
        getLivePlayingList();
    }

    @SuppressLint("CheckResult")
    private void getLivePlayingList() {
        // The list is cleared before the request, so a refresh replaces the rows instead of adding
        // to them.
        mAdapter.clear();
        HashMap<String, Object> map = new HashMap<>();
        ApiService.getIndexService().getLivePlaying(PostJsonBody.create(new Gson().toJson(map)))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        finishRefresh();
                        setData(o.toString());
                    }
                });
    }

    private void setData(String str) {
        // The TypeToken keeps the full List<LiveBean> type so Gson builds LiveBean elements. A
        // null or empty result shows the no-data state.
        List<LiveBean> infoList = new Gson().fromJson(str, new TypeToken<List<LiveBean>>() {
        }.getType());
        if (CommonUtil.isListEmpty(infoList))
            showNoData();
        else
            hideEmpty();
        mAdapter.setItems(infoList, true);
    }

    @Override
    public void onItemClick(int position, View parentView) {
        super.onItemClick(position, parentView);
        // The cast holds because LiveBean is the only item class bound to a holder here.
        LiveBean item = (LiveBean) mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("url", item.h5Url);
        // A blank live name becomes a single space before it is passed as the page title.
        bundle.putString("title", TextUtils.isEmpty(item.liveName) ? " " : item.liveName);
        startActivity(DetailsWebActivity.class, bundle);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getLivePlayingList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
