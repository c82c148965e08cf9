/*
 * Shows school search results for a keyword as a paged list, with a count header above the
 * schools. Each load sets pageEvent and pageCallback and then calls getSchoolList. A load can come
 * from the first view, a pull-to-refresh, a load-more or a keyword event on the event bus.
 * getSchoolList posts these values, and setData parses the reply, keeps the server's page cursor
 * and fills the adapter. Tapping a school opens its detail page in a web activity.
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
import com.melvozo.student.bean.SchoolBean;
import com.melvozo.student.main.search.bean.SearchSchoolModel;
import com.melvozo.student.main.search.holder.SearchNumViewHolder;
import com.melvozo.student.main.search.holder.SearchSchoolViewHolder;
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

public class SearchTabSchoolFragment extends SearchTabFragment {

    /**
     * 0 asks for the first page, and setData then clears the list; 1 asks for the page after
     * pageCallback.
     */
    public int pageEvent;
    /**
     * Cursor the server returns with each page. It is reset to empty whenever loading starts over
     * from the first page.
     */
    public String pageCallback = "";
    public String mKeyword;

    public SearchTabSchoolFragment() {
    }

    public SearchTabSchoolFragment(String keyword) {
        this.mKeyword = keyword;
    }

    private void getSchoolList() {
        Map<String, Object> param = new HashMap<>();
        param.put("keyword", mKeyword);
        param.put("pageEvent", pageEvent);
        param.put("pageCallback", pageCallback);
        param.put("pageSize", 10);
        // Each request takes a new number from the shared counter, and its reply is applied only
        // if no newer request has started. For example, with request 3 in flight a new keyword
        // sends 4; when 3 answers, 3 != 4, so that reply is dropped.
        final int seq = ++mRequestSeq;

        ApiService.getIndexService().searchSchool(PostJsonBody.create(new Gson().toJson(param)))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        // The base observer's error handling runs even for a stale reply; only the
                        // spinner reset is skipped.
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

                        // The reply is turned back into a JSON string so setData can parse it into
                        // the model.
                        setData(object.toString());
                    }
                });
    }

    private void setData(String result) {
        SearchSchoolModel mResult = new Gson().fromJson(result, SearchSchoolModel.class);
        List<SchoolBean> data = new ArrayList<>();
        if (mResult != null) {
            PageBean bean = mResult.page;
            if (bean != null) {
                pageCallback = bean.pageCallback;
                // Load-more stays enabled only while the server reports hasNextPage == 1.
                setLoadType(mResult.page.hasNextPage == 1);
                mAdapter.putExtra("isLow", mResult.page.hasNextPage == 0);
            }
            data = mResult.schoolList;
            // A first-page reply clears the list and puts a count header first. With totalNum 25
            // the header string is "25个", which the String holder shows.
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
        // These run in every branch, so the adapter always receives the keyword and the page's
        // schools.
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
        // A keyword change from elsewhere resets to the first page, empties the list and reloads.
        if ("set_search_keyword".equals(messageEvent.getKey())) {
            Bundle bundle = messageEvent.getBundle();
            if (bundle != null) {
                mKeyword = bundle.getString("keyword");
                pageEvent = 0;
                pageCallback = "";
                mAdapter.clear();
                mAdapter.putExtra("isLow", false);
                getSchoolList();
            }
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        Bundle bundle = new Bundle();
        Object data = mAdapter.getItem(position);
        if (data instanceof SchoolBean) {
            bundle.putString("url", ((SchoolBean) data).h5Url);
            bundle.putString("title", "学校详情");
            startActivity(NewDetailsWebActivity.class, bundle);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more keeps the stored pageCallback, so the server returns the page after it.
        pageEvent = 1;
        getSchoolList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The current items stay on screen here; setData clears them when the first-page reply
        // arrives.
        pageEvent = 0;
        pageCallback = "";
        mAdapter.putExtra("isLow", false);
        getSchoolList();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mRefreshLayout.setBackgroundResource(R.color.white);

        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        // Strings render as the count header and SchoolBean as rows, which is how the adapter
        // tells the two kinds apart.
        builder.bindHolder(String.class, SearchNumViewHolder.class);
        builder.bindHolder(SchoolBean.class, SearchSchoolViewHolder.class);
        builder.setItemDecoration(new LinearLayoutManager(activity));
        builder.setEnabled(true);
        buildConfig(builder.build());

        setupRefreshLayout();
        setupRecyclerView();

        // Load-more starts off until a reply reports a next page.
        setLoadType(false);
        mAdapter.putExtra("isQxh", true);
        getSchoolList();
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
