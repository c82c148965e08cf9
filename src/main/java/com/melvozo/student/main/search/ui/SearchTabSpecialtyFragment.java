/*
 * Lists majors matching a search keyword one page at a time, headed by a total count, and opens a
 * major's detail page when a row is tapped. pageEvent and pageCallback are the paging state shared
 * by every entry point. The initial load, refresh, load-more and the keyword event from the event
 * bus all set them and call getSpecialtyList. Its reply reaches setData only if it belongs to the
 * newest request. setData then stores the next cursor, toggles load-more and fills the adapter.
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
import com.melvozo.student.bean.PageBean;
import com.melvozo.student.main.search.bean.SearchSpecialtyModel;
import com.melvozo.student.main.search.bean.SpecialtyBean;
import com.melvozo.student.main.search.holder.SearchNumViewHolder;
import com.melvozo.student.main.search.holder.SearchSpecialtyViewHolder;
import com.melvozo.student.web.NewDetailsWebActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchTabSpecialtyFragment extends SearchTabFragment {
    /**
     * 0 requests the first page and makes setData rebuild the list with a header; 1 requests the
     * page after pageCallback.
     */
    public int pageEvent;
    /**
     * Server-issued cursor for the next page. It is emptied whenever paging restarts.
     */
    public String pageCallback = "";
    public String mKeyword;

    public SearchTabSpecialtyFragment() {
    }

    public SearchTabSpecialtyFragment(String keyword) {
        this.mKeyword = keyword;
    }

    private void getSpecialtyList() {
        Map<String, Object> param = new HashMap<>();
        param.put("keyword", mKeyword);
        param.put("pageEvent", pageEvent);
        param.put("pageCallback", pageCallback);
        param.put("pageSize", 10);
        // Bumping the shared counter marks this as the newest request, and both callbacks below
        // compare against it. A reply from request 5 that arrives after request 6 has been sent is
        // ignored.
        final int seq = ++mRequestSeq;

        ApiService.getIndexService().searchSpecialty(PostJsonBody.create(new Gson().toJson(param)))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        // The base class still handles every error; only the refresh and load-more
                        // indicators are left alone for stale replies.
                        super.onError(throwable);
                        if (seq != mRequestSeq) {
                            return;
                        }

                        finishRefresh();
                        finishLoadmore();
                    }

                    @Override
                    public void onNext(Object object) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        finishRefresh();
                        finishLoadmore();

                        // The result object's string form is the JSON that setData parses.
                        setData(object.toString());
                    }
                });
    }

    private void setData(String result) {
        SearchSpecialtyModel mResult = new Gson().fromJson(result, SearchSpecialtyModel.class);
        List<SpecialtyBean> data = new ArrayList<>();
        if (mResult != null) {
            PageBean bean = mResult.page;
            if (bean != null) {
                pageCallback = bean.pageCallback;
                // A value of 1 keeps load-more available; any other value turns it off.
                setLoadType(bean.hasNextPage == 1);
                mAdapter.putExtra("isLow", mResult.page.hasNextPage == 0);
            }
            // Majors arrive under majorList in the reply.
            data = mResult.majorList;
            // On a first page the list is rebuilt: it is left empty with the no-data view when
            // there are no majors. Otherwise it starts with a header such as "12个" for totalNum
            // 12.
            if (pageEvent == 0) {
                mAdapter.clear();
                if (CommonUtil.isListEmpty(data)) {
                    setLoadType(false);
                    showNoData(true);
                } else {
                    hideEmpty();
                    mAdapter.addItem(mResult.totalNum + "个");
                }
            } else {
                hideEmpty();
            }
        } else {
            setLoadType(false);
            showNoData(true);
        }
        // Both calls run whatever branch was taken above.
        mAdapter.putExtra("keyword", mKeyword);
        mAdapter.setItems(data, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Another screen changed the search keyword, so paging restarts and the first page is
        // fetched.
        if ("set_search_keyword".equals(messageEvent.getKey())) {
            Bundle bundle = messageEvent.getBundle();
            if (bundle != null) {
                mKeyword = bundle.getString("keyword");
                pageEvent = 0;
                pageCallback = "";
                mAdapter.clear();
                mAdapter.putExtra("isLow", false);
                getSpecialtyList();
            }
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        Bundle bundle = new Bundle();
        Object data = mAdapter.getItem(position);
        if (data instanceof SpecialtyBean) {
            bundle.putString("url", ((SpecialtyBean) data).h5Url);
            bundle.putString("title", "专业详情");
            startActivity(NewDetailsWebActivity.class, bundle);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Reuses the cursor saved from the previous reply.
        pageEvent = 1;
        getSpecialtyList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh empties the list at once, so old majors are not shown while the first page
        // loads; setData clears it again on reply before adding the header.
        pageEvent = 0;
        pageCallback = "";
        mAdapter.clear();
        mAdapter.putExtra("isLow", false);
        getSpecialtyList();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mRefreshLayout.setBackgroundResource(R.color.white);

        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        // The count header is a String and each row a SpecialtyBean, and each type is bound to its
        // own holder.
        builder.bindHolder(String.class, SearchNumViewHolder.class);
        builder.bindHolder(SpecialtyBean.class, SearchSpecialtyViewHolder.class);
        builder.setItemDecoration(new LinearLayoutManager(activity));
        builder.setEnabled(true);
        buildConfig(builder.build());

        setupRefreshLayout();
        setupRecyclerView();

        // Load-more stays off until the first reply says another page exists.
        setLoadType(false);
        mAdapter.putExtra("isQxh", true);
        getSpecialtyList();
    }

    @Override
    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    @Override
    protected int getContentView() {
        return R.layout.base_refresh_layout_2;
    }

}
