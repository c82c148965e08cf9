/*
 * Shows a paged list of live sessions in one of two modes, chosen by the "liveType" intent extra:
 * 2 loads the reservation list and 6 loads the playback list. onInit registers for EventBus,
 * configures the recycler and asks for the first page. onRefresh and onLoadMore set the paging
 * state in pageEvent and pageCallback before calling getLivePlayList again. Every response goes
 * through setData, which stores the server's next cursor, turns load-more on or off from
 * hasNextPage and hands the items to the adapter. A "live_reserve_back" event carrying a liveId
 * sends the reservation request, and its outcome reaches the adapter as the "liveId" extra.
 */
package com.melvozo.student.main.home.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melvozo.common.base.BaseLoadActivity;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.retrofit.CommonObserver;
import com.melvozo.common.retrofit.DialogObserver;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.RecyclerConfig;
import com.melvozo.common.util.ToastUtils;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.main.home.bean.LiveReserveBackModel;
import com.melvozo.student.main.home.bean.LiveThemeBean;
import com.melvozo.student.main.home.holder.LiveReserveViewHolder;
import com.melvozo.student.main.ui.LoginActivity;
import com.melvozo.student.util.LoginUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播回放/预约
 */
public class LiveReservePlaybackActivity extends BaseLoadActivity {
    @BindView(R.id.tv_heading)
    MediumBoldTextView mTvHeading;
    /**
     * List mode read from the intent in onInit, defaulting to 2. Only 2 and 6 send a request in
     * getLivePlayList and pick a list in setData, so any other value loads nothing.
     */
    private int mLiveType;
    /**
     * 0 for a first page (initial load or refresh) and 1 after a load-more. It is sent to the
     * server, and setData uses it to tell the adapter whether the items begin a new list.
     */
    private int pageEvent;
    /**
     * Cursor the server returns with each page, sent back on the next request. onRefresh empties
     * it so paging starts again from the beginning.
     */
    private String pageCallback = "";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_ing;
    }

    /**
     * Sends pageEvent, pageCallback and a fixed page size of 10 to the endpoint that matches
     * mLiveType, and both branches pass the response's string form to setData.
     * bindUntilEvent(DESTROY) ties each subscription to the activity's lifetime.
     */
    private void getLivePlayList() {
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("pageEvent", pageEvent);
        postMap.put("pageCallback", pageCallback);
        postMap.put("pageSize", 10);
        if (mLiveType == 2) {
            ApiService.getIndexService().getLiveReserveList(PostJsonBody.create(new Gson().toJson(postMap))).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult(false))
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }

                        @Override
                        public void onNext(Object response) {
                            // Both the refresh and load-more indicators are stopped, because this
                            // one request serves either gesture.
                            finishRefresh();
                            finishLoadmore();
                            dismiss();
                            setData(response.toString());
                        }
                    });
        } else if (mLiveType == 6) {//直播回放
            ApiService.getIndexService().getLivePlaybackList(PostJsonBody.create(new Gson().toJson(postMap))).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult(false))
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }

                        @Override
                        public void onNext(Object response) {
                            finishRefresh();
                            finishLoadmore();
                            dismiss();
                            setData(response.toString());
                        }
                    });
        }
    }

    //预约直播
    private void getSubscribeLive(String liveId) {
        // When not logged in, the user is prompted and sent to the login screen, and no request is
        // sent.
        if (!LoginUtils.getInstance().isLogin()) {
            ToastUtils.showShortText(this, "需要登录!");
            startActivity(LoginActivity.class);
            return;
        }
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("liveId", liveId);
        ApiService.getUserService().subscribeLive(PostJsonBody.create(new Gson().toJson(postMap))).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On failure the adapter's liveId extra is emptied and the whole list is
                        // redrawn.
                        mAdapter.putExtra("liveId", "");
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(Object response) {
                        finishRefresh();
                        // Other subscribers are told of the reservation first, then the list is
                        // redrawn with the reserved id set as the adapter's liveId extra.
                        EventBus.getDefault().post(new MessageEvent("live_reserve_success"));
                        mAdapter.putExtra("liveId", liveId);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Parses the JSON into LiveReserveBackModel. If the model is null, list stays the new empty
     * list and the empty view is left as it was. Example: a page with hasNextPage = 1 and
     * pageCallback "abc" enables load-more and stores "abc" for the next onLoadMore.
     */
    private void setData(String json) {
        LiveReserveBackModel backModel = new Gson().fromJson(json, LiveReserveBackModel.class);
        List<LiveThemeBean> list = new ArrayList<>();
        if (backModel != null) {
            if (backModel.page != null) {
                pageCallback = backModel.page.pageCallback;
                setLoadType(backModel.page.hasNextPage == 1);
            }

            //直播预约
            if (mLiveType == 2) {
                list = backModel.livePlayGoingList;
            }

            //直播回放
            if (mLiveType == 6) {
                list = backModel.livePlayBackList;
            }
            if (CommonUtil.isListEmpty(list)) {
                // The empty view appears whenever the selected list has no items, and this
                // includes a load-more page that comes back empty.
                showNoData(R.mipmap.img_mine_empty,CommonUtil.getString2(this,R.string.no_data));
            } else {
                hideEmpty();
            }
        }
        // pageEvent == 0 tells the adapter that these items form a first page.
        mAdapter.setItems(list, pageEvent == 0);
    }

    /**
     * Runs on the main thread. Only "live_reserve_back" with a non-null bundle does anything. Its
     * "liveId" is null when the key is absent, and it is passed on unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        //直播预约
        if ("live_reserve_back".equals(event.getAction())) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                String liveId = bundle.getString("liveId");
                getSubscribeLive(liveId);
            }
        } else if ("reserve_playback_user_action_browse".equals(event.getAction())) {
            // browse events need no handling here
        }
    }

    @Override
    protected void onInit() {
        super.onInit();
        //注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (getIntent() != null) {
            mLiveType = getIntent().getIntExtra("liveType", 2);
        }

        // Any value other than 2 gets the playback heading, although only 6 actually loads
        // playback data.
        mTvHeading.setText(mLiveType == 2 ? "直播预约" : "直播回放");

        // Binds LiveThemeBean items to LiveReserveViewHolder rows in a linear list before the
        // refresh layout and recycler are set up.
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        builder.bindHolder(LiveThemeBean.class, LiveReserveViewHolder.class);
        builder.setItemDecoration(new LinearLayoutManager(activity));
        builder.setEnabled(true);
        buildConfig(builder.build());

        setupRefreshLayout();
        setupRecyclerView();
        // Load-more starts disabled, and setData enables it once the server reports another page.
        setLoadType(false);

        getLivePlayList();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                App.removeActivity(this);
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh goes back to the first page and clears the cursor, so the server does not
        // continue from an old position.
        pageEvent = 0;
        pageCallback = "";
        getLivePlayList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more keeps the stored cursor and marks the request as a follow-up page.
        pageEvent = 1;
        getLivePlayList();
    }
}
