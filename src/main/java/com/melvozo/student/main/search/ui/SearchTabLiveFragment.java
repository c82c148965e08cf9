/*
 * Shows live-stream search results in a pull-to-refresh list with cursor paging. onViewCreated
 * sets up the adapter and sends the first request. onRefresh, onLoadMore and the keyword event on
 * EventBus each reset or advance pageEvent and pageCallback, then call getLiveList, which posts
 * the keyword and cursor as JSON. A reply reaches setData only if its sequence number still equals
 * mRequestSeq, so a late reply to an older query cannot overwrite a newer one. setData stores the
 * next cursor, switches load-more on or off, and on a first page clears the list and adds a count
 * header row before the items.
 */
package com.melvozo.student.main.search.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.retrofit.CommonObserver;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.RecyclerConfig;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.bean.LiveBean;
import com.melvozo.student.main.search.bean.SearchLiveModel;
import com.melvozo.student.main.search.holder.SearchLiveViewHolder;
import com.melvozo.student.main.search.holder.SearchNumViewHolder;
import com.melvozo.student.web.DetailsWebActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchTabLiveFragment extends SearchTabFragment {

    public String mKeyword;
    // 0 loads the first page, 1 loads the next page
    public int pageEvent;
    /**
     * Cursor taken from page.pageCallback in the last reply and sent back on load-more; the empty
     * string asks for results from the start.
     */
    public String pageCallback = "";

    /**
     * The no-argument constructor lets the framework recreate the fragment; mKeyword then stays
     * unset until setKeyword or a keyword event supplies it.
     */
    public SearchTabLiveFragment() {
    }

    public SearchTabLiveFragment(String keyword) {
        mKeyword = keyword;
    }

    @Override
    protected int getContentView() {
        return R.layout.base_refresh_layout_2;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guarded because EventBus throws if the same subscriber registers twice, which would
        // happen if the view is recreated while this instance survives.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRefreshLayout.setBackgroundResource(R.color.white);
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        // The adapter picks a holder by item class: String items become the count header row and
        // LiveBean items become result rows.
        builder.bindHolder(String.class, SearchNumViewHolder.class);
        builder.bindHolder(LiveBean.class, SearchLiveViewHolder.class);
        builder.setItemDecoration(new LinearLayoutManager(activity));
        builder.setEnabled(true);
        buildConfig(builder.build());
        setupRefreshLayout();
        setupRecyclerView();
        // Load-more stays off until a reply reports hasNextPage == 1.
        setLoadType(false);
        mAdapter.putExtra("isQxh", true);
        getLiveList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // A new keyword restarts paging: the cursor is cleared, the list is emptied and isLow is
        // reset before the request goes out.
        if ("set_search_keyword".equals(event.getMessage())) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                mKeyword = bundle.getString("keyword");
                pageEvent = 0;
                pageCallback = "";
                mAdapter.clear();
                mAdapter.putExtra("isLow", false);
                getLiveList();
            }
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        Bundle bundle = new Bundle();
        Object object = mAdapter.getItem(position);
        // The header row is a String, so this check makes taps on it do nothing.
        if (object instanceof LiveBean) {
            LiveBean bean = (LiveBean) object;
            bundle.putString("url", bean.h5Url);
            // An empty name becomes a single space, so the detail screen never gets an empty
            // title.
            bundle.putString("title", TextUtils.isEmpty(bean.liveName)? " " : bean.liveName);
            startActivity(DetailsWebActivity.class, bundle);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageEvent = 0;
        pageCallback = "";
        mAdapter.putExtra("isLow", false);
        getLiveList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageCallback is kept, so the server continues after the last page received.
        pageEvent = 1;
        getLiveList();
    }

    @Override
    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    private void getLiveList() {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", mKeyword);
        params.put("pageEvent", pageEvent);
        params.put("pageCallback", pageCallback);
        params.put("pageSize", 10);
        // Each request takes the next number. For example, a refresh takes seq 4 and a keyword
        // change then takes seq 5; when the seq 4 reply arrives it no longer matches and is
        // dropped.
        final int seq = ++mRequestSeq;
        ApiService.getIndexService()
                .searchLive(PostJsonBody.create(new Gson().toJson(params)))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        finishRefresh();
                        finishLoadmore();
                        setData(result.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError runs for every failure, but only the newest request stops
                        // the refresh and load-more indicators.
                        if (seq != mRequestSeq) {
                            return;
                        }
                        finishRefresh();
                        finishLoadmore();
                    }
                });
    }

    private void setData(String result) {
        SearchLiveModel bean = new Gson().fromJson(result, SearchLiveModel.class);
        List<LiveBean> listData = new ArrayList<>();
        if (bean != null) {
            if (bean.page != null) {
                pageCallback = bean.page.pageCallback;
                // With hasNextPage 1, load-more is on and isLow is false; with hasNextPage 0,
                // setLoadType(false) runs and isLow is true.
                setLoadType(bean.page.hasNextPage == 1);
                mAdapter.putExtra("isLow", bean.page.hasNextPage == 0);
            }
            listData = bean.liveList;
            // This code clears the adapter only for a first-page reply; a load-more reply leaves
            // the existing rows in place.
            if (pageEvent == 0) {
                mAdapter.clear();
                // An empty first page shows the no-data view and turns load-more off, even if the
                // server said another page exists.
                if (CommonUtil.isListEmpty(listData)) {
                    setLoadType(false);
                    showNoData(true);
                } else {
                    hideEmpty();
                    // result count header row
                    mAdapter.addItem("" + bean.totalNum + "个");
                }
            } else {
                hideEmpty();
            }
        } else {
            // A null parse result, such as from an empty body, is treated like an empty first
            // page, and listData stays the empty list.
            setLoadType(false);
            showNoData(true);
        }
        mAdapter.putExtra("keyword", mKeyword);
        mAdapter.setItems(listData, false);
    }
}
