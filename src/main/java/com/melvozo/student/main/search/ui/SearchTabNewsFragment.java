/*
 * Shows article search results in a pull-to-refresh list. Results come one cursor page at a time.
 * Refresh, load-more and the set_search_keyword event set pageEvent and pageCallback and then call
 * getNewsList. That method posts the query and numbers it with mRequestSeq, so only the reply to
 * the latest request reaches setData. setData reads the next cursor and hasNextPage from the page
 * block. On a first page it also replaces the list with a count header row followed by the
 * InfoFlowBean rows.
 */
package com.melvozo.student.main.search.ui;

import android.os.Bundle;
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
import com.melvozo.student.bean.InfoFlowBean;
import com.melvozo.student.main.search.bean.SearchNewsModel;
import com.melvozo.student.main.search.holder.SearchNewsViewHolder;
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

public class SearchTabNewsFragment extends SearchTabFragment {

    public String mKeyword;
    // 0 loads the first page, 1 loads the next page
    public int pageEvent;
    /**
     * Server-issued cursor from the previous reply; reset to empty whenever paging restarts at the
     * first page.
     */
    public String pageCallback = "";

    /**
     * Needed so the framework can recreate the fragment; the keyword then comes later from
     * setKeyword or the event.
     */
    public SearchTabNewsFragment() {
    }

    public SearchTabNewsFragment(String keyword) {
        mKeyword = keyword;
    }

    @Override
    protected int getContentView() {
        return R.layout.base_refresh_layout_2;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isRegistered avoids the exception EventBus raises when a subscriber registers twice, for
        // example after the view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRefreshLayout.setBackgroundResource(R.color.white);
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        // Holders are chosen by item class: the String count header uses SearchNumViewHolder and
        // articles use SearchNewsViewHolder.
        builder.bindHolder(String.class, SearchNumViewHolder.class);
        builder.bindHolder(InfoFlowBean.class, SearchNewsViewHolder.class);
        builder.setItemDecoration(new LinearLayoutManager(activity));
        builder.setEnabled(true);
        buildConfig(builder.build());
        setupRefreshLayout();
        setupRecyclerView();
        // Load-more starts disabled; setData turns it on only when hasNextPage is 1.
        setLoadType(false);
        mAdapter.putExtra("isQxh", true);
        getNewsList();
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
        // Other messages on the bus are ignored; a missing bundle also leaves the current results
        // untouched.
        if ("set_search_keyword".equals(event.getMessage())) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                mKeyword = bundle.getString("keyword");
                pageEvent = 0;
                pageCallback = "";
                mAdapter.clear();
                mAdapter.putExtra("isLow", false);
                getNewsList();
            }
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        Bundle bundle = new Bundle();
        Object object = mAdapter.getItem(position);
        // Taps on the String header row fail this check and open nothing.
        if (object instanceof InfoFlowBean) {
            InfoFlowBean bean = (InfoFlowBean) object;
            bundle.putString("url", bean.h5Url);
            startActivity(DetailsWebActivity.class, bundle);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh and a new keyword share the same reset: first-page mode, empty cursor and isLow
        // false.
        pageEvent = 0;
        pageCallback = "";
        mAdapter.putExtra("isLow", false);
        getNewsList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageEvent 1 tells the server to continue from pageCallback instead of starting over.
        pageEvent = 1;
        getNewsList();
    }

    @Override
    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    private void getNewsList() {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", mKeyword);
        params.put("pageEvent", pageEvent);
        params.put("pageCallback", pageCallback);
        params.put("pageSize", 10);
        // Storing the number before subscribing lets the callbacks compare it later. For example,
        // if two loads take 7 and 8, the reply to 7 finds mRequestSeq == 8 and is skipped.
        final int seq = ++mRequestSeq;
        // bindUntilEvent ends the stream at the fragment's DESTROY event, so replies after that
        // are not delivered to these callbacks.
        ApiService.getIndexService()
                .searchNews(PostJsonBody.create(new Gson().toJson(params)))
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
                        // Base error handling runs first for any failure; the indicators are
                        // stopped only when this is still the current request.
                        if (seq != mRequestSeq) {
                            return;
                        }
                        finishRefresh();
                        finishLoadmore();
                    }
                });
    }

    private void setData(String result) {
        SearchNewsModel bean = new Gson().fromJson(result, SearchNewsModel.class);
        List<InfoFlowBean> listData = new ArrayList<>();
        if (bean != null) {
            if (bean.page != null) {
                pageCallback = bean.page.pageCallback;
                // hasNextPage drives two flags at once. For example, a value of 1 enables
                // load-more with isLow false, and a value of 0 disables it with isLow true.
                setLoadType(bean.page.hasNextPage == 1);
                mAdapter.putExtra("isLow", bean.page.hasNextPage == 0);
            }
            listData = bean.articleList;
            if (pageEvent == 0) {
                mAdapter.clear();
                // An empty first page clears the list, shows the no-data view and blocks
                // load-more.
                if (CommonUtil.isListEmpty(listData)) {
                    setLoadType(false);
                    showNoData(true);
                } else {
                    hideEmpty();
                    // result count header row
                    mAdapter.addItem("" + bean.totalNum + "个");
                }
            } else {
                // Load-more replies only hide the empty view; the header row from the first page
                // is not added again.
                hideEmpty();
            }
        } else {
            // When the body parses to null, listData remains the empty list from above and the
            // no-data view is shown.
            setLoadType(false);
            showNoData(true);
        }
        mAdapter.putExtra("keyword", mKeyword);
        mAdapter.setItems(listData, false);
    }
}
