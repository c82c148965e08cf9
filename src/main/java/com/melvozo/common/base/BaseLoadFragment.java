/*
 * Fragment counterpart of the list base: it hosts a RecyclerView in a pull-to-refresh layout with
 * an empty view, and loads data from a first-visible hook. The adapter is created in onCreate with
 * the host activity as context and this fragment as item-click and value-change listener, so
 * buildConfig only registers holder mappings into that adapter and stores the config.
 * setupRecyclerView and setupRefreshLayout read the stored config and need the views bound.
 * getData, onRefresh and onLoadMore are left empty for subclasses, and onRequest routes into
 * onRefresh.
 */
package com.melvozo.common.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melvozo.common.util.OnValueChangeListener;
import com.melvozo.common.util.Preconditions;
import com.melvozo.common.util.RecyclerConfig;
import com.melvozo.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Map;

public abstract class BaseLoadFragment extends BaseFragment implements BaseViewHolder.OnItemClickListener,
        OnValueChangeListener, OnRefreshLoadMoreListener {
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view_txt)
    protected TextView mEmptyViewTxt;
    @BindView(R.id.empty_img)
    protected ImageView mEmptyImg;
    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    protected LinearLayout emptyView;
    @BindView(R.id.vLine4)
    protected View vLine4;
    protected RecyclerAdapter mAdapter;
    private boolean isVisible;
    private boolean isPrepared;
    private RecyclerConfig mRecyclerConfig;

    /**
     * Null until buildConfig has run.
     */
    private RecyclerConfig getRecyclerConfig() {
        return mRecyclerConfig;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the view exists, so it is ready when buildConfig registers holders.
        // getActivity supplies the Context that every holder is constructed with.
        mAdapter = new RecyclerAdapter(getActivity());
        mAdapter.setValueChangeListener(this);
        mAdapter.setItemClickListener(this);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Data is requested from the base class's first-visible callback, not from onViewCreated.
        getData();
    }

    public void onValueChanged(List<Object> object) {

    }

    public void buildConfig(RecyclerConfig recyclerConfig) {
        // Registration follows the map's iteration order, and the index at which each item class
        // is registered becomes its view type.
        Map<Class, Class<? extends BaseViewHolder>> holderMapping = recyclerConfig.getHolderMapping();
        if (!holderMapping.isEmpty()) {
            for (Map.Entry<Class, Class<? extends BaseViewHolder>> entry : holderMapping.entrySet()) {
                mAdapter.registerViewHolder(entry.getKey(), entry.getValue());
            }
        }
        mRecyclerConfig = recyclerConfig;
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
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        RecyclerView.ItemAnimator animator = recyclerConfig.getItemAnimator();
        if (animator != null) {
            mRecyclerView.setItemAnimator(animator);
        }
        RecyclerView.ItemDecoration scrollListener = recyclerConfig.getScrollListener();
        if (scrollListener != null) {
            mRecyclerView.addItemDecoration(scrollListener);
        }

    }

    public void setupRefreshLayout() {
        RecyclerConfig recyclerConfig = getRecyclerConfig();
        Preconditions.checkNotNull(recyclerConfig);
        boolean isEnabled = recyclerConfig.isEnabled();
        // With refresh disabled no listener is set, so neither onRefresh nor onLoadMore is reached
        // through this setup.
        mRefreshLayout.setEnableRefresh(isEnabled);
        if (isEnabled) {
            mRefreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }


    @Override
    public void onItemClick(int position, View v) {

    }

    /**
     * 刷新listener
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * 加载listener
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    public void setLoadType(Boolean isLoadMore) {
        mRefreshLayout.setEnableLoadMore(isLoadMore);
    }

    /**
     * 结束加载更多，并设置是否已无更多数据。
     */
    public void setNoMoreData(boolean isNoMore) {
        // Ends load-more first, then records whether more data exists. Unlike finishLoadmore, the
        // second call needs mRefreshLayout bound.
        finishLoadmore();
        mRefreshLayout.setNoMoreData(isNoMore);
    }

    public void finishLoadmore() {
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadMore();
    }

    public void finishRefresh() {
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
    }

    /**
     * 隐藏空布局
     */
    protected void hideEmpty() {
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
    }

    public void showNoData() {
        showEmptyView(R.mipmap.img_search_empty, getString(R.string.empty));
    }

    /**
     * isHasBar true hides vLine4 and false shows it; the empty view is shown exactly as in
     * showNoData().
     */
    public void showNoData(boolean isHasBar) {
        showEmptyView(R.mipmap.img_search_empty, getString(R.string.empty));
        vLine4.setVisibility(isHasBar ? View.GONE : View.VISIBLE);
    }

    public void showEmptyView(int emptyImage, String emptyTips) {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            mEmptyImg.setImageResource(emptyImage);
            // Unlike the activity version, the text is always set, so an empty tip replaces the
            // previous text.
            mEmptyViewTxt.setText(emptyTips);
        }
    }

    /**
     * 加载数据
     */
    protected void getData() {

    }

    @Override
    public void onRequest() {
        super.onRequest();
        // A request from the base class is handled as a refresh of the bound layout.
        onRefresh(mRefreshLayout);
    }

    /**
     * 重新请求数据接口
     */
    @Override
    public void reLoadData() {

    }

}
