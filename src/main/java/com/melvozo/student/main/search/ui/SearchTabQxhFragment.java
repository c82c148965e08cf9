/*
 * Lists account search results using the same cursor paging as the other search tabs, and lets the
 * user follow or unfollow an account from the list. Paging goes through getQxhList and setData,
 * using pageEvent, pageCallback and the mRequestSeq check that drops replies to superseded
 * requests. Follow taps arrive as an EventBus message carrying followId and isFollowed. toFollowed
 * then requires login and calls followQxh or cancelFollow. On success it broadcasts the outcome
 * and stores followId in the adapter's qxhId extra before redrawing. qxhId is reset to -1 at
 * setup, on refresh and on a new keyword.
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
import com.melvozo.common.util.ToastUtils;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.main.home.bean.FollowBean;
import com.melvozo.student.main.search.bean.SearchQxhModel;
import com.melvozo.student.main.search.holder.SearchNumViewHolder;
import com.melvozo.student.main.search.holder.SearchQxhViewHolder;
import com.melvozo.student.main.ui.LoginActivity;
import com.melvozo.student.util.LoginUtils;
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

public class SearchTabQxhFragment extends SearchTabFragment {

    public String mKeyword;
    // 0 loads the first page, 1 loads the next page
    public int pageEvent;
    /**
     * Cursor returned by the server and echoed back on load-more; cleared to empty on refresh and
     * on a new keyword.
     */
    public String pageCallback = "";

    /**
     * Lets the framework recreate the fragment; mKeyword is then filled in later by setKeyword or
     * the keyword event.
     */
    public SearchTabQxhFragment() {
    }

    public SearchTabQxhFragment(String keyword) {
        mKeyword = keyword;
    }

    @Override
    protected int getContentView() {
        return R.layout.base_refresh_layout_2;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard avoids EventBus throwing on a second register call when the view is recreated
        // for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRefreshLayout.setBackgroundResource(R.color.white);
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        // Rows are typed by class: a String is the count header and a FollowBean is an account
        // row.
        builder.bindHolder(String.class, SearchNumViewHolder.class);
        builder.bindHolder(FollowBean.class, SearchQxhViewHolder.class);
        builder.setItemDecoration(new LinearLayoutManager(activity));
        builder.setEnabled(true);
        buildConfig(builder.build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(false);
        // Unlike the live and news tabs, isQxh is false here; qxhId starts at -1 and becomes an
        // account id only after a successful follow or unfollow.
        mAdapter.putExtra("isQxh", false);
        mAdapter.putExtra("qxhId", -1);
        getQxhList();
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
        // isFollowed 0 means the account is not followed yet, so shouldFollow is true and the call
        // follows it; any other value unfollows.
        if ("follow_click_home_search".equals(event.getMessage())) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                toFollowed(bundle.getInt("followId"), bundle.getInt("isFollowed") == 0);
            }
        } else if ("set_search_keyword".equals(event.getMessage())) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                mKeyword = bundle.getString("keyword");
                pageEvent = 0;
                pageCallback = "";
                mAdapter.clear();
                // A new keyword resets qxhId with the rest of the paging state, so a toggled id
                // from the old results is not carried over.
                mAdapter.putExtra("qxhId", -1);
                mAdapter.putExtra("isLow", false);
                getQxhList();
            }
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        Object item = mAdapter.getItem(position);
        // The header row is a String and is skipped; only account rows open a detail page.
        if (!(item instanceof FollowBean)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", ((FollowBean) item).h5Url);
        startActivity(DetailsWebActivity.class, bundle);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageEvent = 0;
        pageCallback = "";
        mAdapter.putExtra("qxhId", -1);
        mAdapter.putExtra("isLow", false);
        getQxhList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The cursor from the last reply is kept, so the next page follows on from it.
        pageEvent = 1;
        getQxhList();
    }

    @Override
    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    private void getQxhList() {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", mKeyword);
        params.put("pageEvent", pageEvent);
        params.put("pageCallback", pageCallback);
        params.put("pageSize", 10);
        // Numbering each request lets the callbacks tell whether a newer one was sent since. For
        // example, with requests 2 and 3 in flight, only the reply to 3 updates the list.
        final int seq = ++mRequestSeq;
        ApiService.getIndexService()
                .searchQxh(PostJsonBody.create(new Gson().toJson(params)))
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
                        // Every error gets the base handling, but a stale one does not stop the
                        // indicators of the current request.
                        if (seq != mRequestSeq) {
                            return;
                        }
                        finishRefresh();
                        finishLoadmore();
                    }
                });
    }

    private void setData(String result) {
        SearchQxhModel bean = new Gson().fromJson(result, SearchQxhModel.class);
        List<FollowBean> listData = new ArrayList<>();
        if (bean != null) {
            if (bean.page != null) {
                pageCallback = bean.page.pageCallback;
                // For example, hasNextPage 1 enables load-more with isLow false, and hasNextPage 0
                // disables it with isLow true.
                setLoadType(bean.page.hasNextPage == 1);
                mAdapter.putExtra("isLow", bean.page.hasNextPage == 0);
            }
            listData = bean.qxhList;
            // First-page replies replace the list and add the count header; load-more replies skip
            // the clear and the header.
            if (pageEvent == 0) {
                mAdapter.clear();
                // No accounts on a first page shows the no-data view and blocks load-more whatever
                // hasNextPage said.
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
            // A null parse result leaves listData as the empty list and shows the no-data view.
            setLoadType(false);
            showNoData(true);
        }
        mAdapter.putExtra("keyword", mKeyword);
        mAdapter.setItems(listData, false);
    }

    // Follows the account when shouldFollow is true, otherwise cancels the follow
    private void toFollowed(final int followId, final boolean shouldFollow) {
        // Without login the user sees a toast, is sent to the login screen, and no follow request
        // is made.
        if (!LoginUtils.getInstance().isLogin()) {
            ToastUtils.showShortText(getContext(), "需要登录!");
            startActivity(LoginActivity.class);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        if (LoginUtils.getInstance().isLogin()) {
            params.put("userId", "" + LoginUtils.getInstance().getUserId());
        }
        // Both endpoints take a list of ids, and this list holds exactly one.
        List<Integer> ids = new ArrayList<>();
        ids.add(followId);
        if (shouldFollow) {
            // The follow endpoint receives the list under qxhId, while the cancel endpoint
            // receives it under id.
            params.put("qxhId", ids);
            ApiService.getUserService()
                    .followQxh(PostJsonBody.create(new Gson().toJson(params)))
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult())
                    .subscribe(new CommonObserver<Object>(this) {
                        @Override
                        public void onNext(Object result) {
                            ToastUtils.showShortText(SearchTabQxhFragment.this.getContext(), "关注成功");
                            // Posted on the default EventBus so other subscribers learn that a
                            // follow succeeded.
                            EventBus.getDefault().post(new MessageEvent("followed_success"));
                            // followId becomes the adapter's qxhId extra, and notifyDataSetChanged
                            // rebinds every row so the rows are redrawn with it.
                            mAdapter.putExtra("qxhId", followId);
                            mAdapter.notifyDataSetChanged();
                        }

                        // Errors get only the base handling; the adapter and the list stay as they
                        // were.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        } else {
            params.put("id", ids);
            ApiService.getUserService()
                    .cancelFollow(PostJsonBody.create(new Gson().toJson(params)))
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult())
                    .subscribe(new CommonObserver<Object>(this) {
                        @Override
                        public void onNext(Object result) {
                            ToastUtils.showShortText(SearchTabQxhFragment.this.getContext(), "取消关注成功");
                            // cancel_followed_success is broadcast the same way as a follow, so
                            // subscribers can tell the two outcomes apart.
                            EventBus.getDefault().post(new MessageEvent("cancel_followed_success"));
                            // As with a follow, the id is stored and all rows are rebound.
                            mAdapter.putExtra("qxhId", followId);
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }
}
