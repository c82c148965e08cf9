/*
 * Base for list screens that show a RecyclerView inside a pull-to-refresh layout, with an
 * empty-state view. A subclass calls buildConfig with a RecyclerConfig first; it creates the
 * adapter and stores the config. setupRecyclerView and setupRefreshLayout then read that stored
 * config, so they must run after it. Refresh and load-more gestures arrive at onRefresh and
 * onLoadMore, which do nothing here and are meant for subclasses, and reLoadData routes into
 * onRefresh. The finish, hide and show helpers close the loading indicators or toggle the empty
 * view once results are known.
 */
package com.melvozo.common.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melvozo.common.util.Preconditions;
import com.melvozo.common.util.RecyclerConfig;
import com.melvozo.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Map;

/**
 * Receives item clicks from every holder the adapter creates, and becomes the refresh and
 * load-more listener once setupRefreshLayout enables refresh.
 */
public abstract class BaseLoadActivity extends BaseActivity implements BaseViewHolder.OnItemClickListener,
        OnRefreshLoadMoreListener {
    @BindView(R.id.flRecycler)
    protected FrameLayout mFlRecycler;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.empty_view_txt)
    protected TextView mEmptyViewTxt;
    @BindView(R.id.empty_view)
    protected LinearLayout emptyView;
    @BindView(R.id.empty_img)
    protected ImageView mEmptyImg;
    protected RecyclerAdapter mAdapter;

    /**
     * Set only by buildConfig; until then it is null and getRecyclerConfig returns null.
     */
    private RecyclerConfig mRecyclerConfig;

    protected void buildConfig(RecyclerConfig recyclerConfig) {
        // A factory supplied by the config takes precedence; otherwise a default factory is built
        // with this activity as the Context that holder constructors receive.
        if (recyclerConfig.getViewHolderFactory() != null) {
            mAdapter = new RecyclerAdapter(recyclerConfig.getViewHolderFactory());
        } else {
            mAdapter = new RecyclerAdapter(this);
        }
        // Set before any holder exists, because the adapter hands the listener to each holder only
        // at the moment it creates it.
        mAdapter.setItemClickListener(this);
        // Registration follows the map's iteration order, and the position at which each item
        // class is registered becomes its view type: the first entry gets type 0, the second type
        // 1.
        Map<Class, Class<? extends BaseViewHolder>> holderMapping = recyclerConfig.getHolderMapping();
        if (!holderMapping.isEmpty()) {
            for (Map.Entry<Class, Class<? extends BaseViewHolder>> entry : holderMapping.entrySet()) {
                mAdapter.registerViewHolder(entry.getKey(), entry.getValue());
            }
        }
        mRecyclerConfig = recyclerConfig;
    }
    @Override
    public void onItemClick(int position, View v) {

    }

    protected RecyclerConfig getRecyclerConfig() {
        return mRecyclerConfig;
    }

    protected void setupRecyclerView() {
        mRecyclerView.setAdapter(mAdapter);
        RecyclerConfig recyclerConfig = getRecyclerConfig();
        // The config's getItemDecoration supplies the layout manager; without one the list uses a
        // vertical LinearLayoutManager.
        RecyclerView.LayoutManager layoutManager = recyclerConfig.getItemDecoration();
        if (layoutManager != null) {
            mRecyclerView.setLayoutManager(layoutManager);
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        RecyclerView.ItemAnimator animator = recyclerConfig.getItemAnimator();
        if (animator != null) {
            mRecyclerView.setItemAnimator(animator);
        }
        // Despite its name this is the config's item decoration; it is added on top of any
        // decoration already on the list.
        RecyclerView.ItemDecoration scrollListener = recyclerConfig.getScrollListener();
        if (scrollListener != null) {
            mRecyclerView.addItemDecoration(scrollListener);
        }

    }

    public void setupRefreshLayout() {
        RecyclerConfig recyclerConfig = getRecyclerConfig();
        Preconditions.checkNotNull(recyclerConfig);
        boolean isEnabled = recyclerConfig.isEnabled();
        // Load-more is not touched here. With refresh disabled no listener is registered, so this
        // setup routes neither onRefresh nor onLoadMore to the activity.
        refreshLayout.setEnableRefresh(isEnabled);
        if (isEnabled) {
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }


    /**
     * The null checks let these run after the views are unbound, when they do nothing.
     */
    public void finishLoadmore() {
        if (refreshLayout != null)
            refreshLayout.finishLoadMore();
    }

    public void finishRefresh() {
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    /**
     * 设置是否可以下拉刷新
     */
    public void setRefresh(Boolean isRefresh) {
        refreshLayout.setEnableRefresh(isRefresh);
    }


    /**
     * 下拉刷新/上提加载更多
     */
    public void setLoadType(Boolean isLoadMore) {
        refreshLayout.setEnableLoadMore(isLoadMore);
    }


    /**
     * 隐藏空布局
     */
    protected void hideEmpty() {
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
    }

    public void showNoData() {
        // Default empty state: the search-empty image with the shared empty string resource.
        showEmptyView(R.mipmap.img_search_empty, getString(R.string.empty));
    }

    public void showNoData(int imgRes, String tips) {
        showEmptyView(imgRes, tips);
    }

    public void showEmptyView(int emptyImage, String emptyTips) {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            mEmptyImg.setImageResource(emptyImage);
            // A null or empty tip keeps whatever text the view already shows.
            if (!TextUtils.isEmpty(emptyTips))
                mEmptyViewTxt.setText(emptyTips);
        }
    }

    public void showEmptyView(String emptyTips) {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            // Text-only variant: the image is hidden rather than replaced.
            mEmptyImg.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(emptyTips))
                mEmptyViewTxt.setText(emptyTips);
        }
    }

    /**
     * 设置recyclerView分割线
     */
    public void setDividerItemDecoration(int color) {
        // The argument is used as a drawable resource id for the divider. Each call adds one more
        // vertical divider decoration.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, color));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
    }


    /**
     * 刷新加载更多listener
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * 结束加载更多，并设置是否已无更多数据。
     */
    public void setNoMoreData(boolean isNoMore) {
        // Needs bound views: finishLoadmore is guarded, but setNoMoreData is then called on
        // refreshLayout directly.
        finishLoadmore();
        refreshLayout.setNoMoreData(isNoMore);
    }

    /**
     * 重新请求数据接口
     */
    @Override
    public void reLoadData() {
        // A retry is handled as a refresh, so subclasses serve both from onRefresh. The passed
        // layout is null if the views are unbound.
        onRefresh(refreshLayout);
    }


}
