/*
 * Shows the user's paged article browsing history in a refreshable list and opens the article page
 * when a row is tapped. onInit sets the list up to draw InfoFlowBean rows with
 * FollowNewsViewHolder, then asks for the first page. onRefresh and onLoadMore reset or keep the
 * paging state and call getBrowseHistoryList, which passes each response to setData. The server's
 * pageCallback cursor is kept between calls and sent back to get the next page. pageEvent tells
 * setData whether it is handling the first page or a later one. A tap also reports the view
 * through userActionBrowse.
 */
package com.melvozo.student.main.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melvozo.common.base.BaseLoadActivity;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.retrofit.CommonObserver;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.RecyclerConfig;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.bean.InfoFlowBean;
import com.melvozo.student.bean.PageBean;
import com.melvozo.student.main.home.bean.InfoFlowModel;
import com.melvozo.student.main.home.holder.FollowNewsViewHolder;
import com.melvozo.student.main.ui.LoginActivity;
import com.melvozo.student.util.LoginUtils;
import com.melvozo.student.web.DetailsWebActivity;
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
 * Describe：浏览历史
 */
public class BrowsingHistoryActivity extends BaseLoadActivity {

    @BindView(R.id.tv_heading)
    MediumBoldTextView mTvHeading;
    @BindView(R.id.no_login_empty_view)
    LinearLayout mNoLoginEmptyView;
    /**
     * 0 means the first page, where an empty result shows the empty placeholder; 1 means a later
     * page loaded by scrolling.
     */
    private int pageEvent;
    /**
     * Paging cursor from the last response, sent back with the next request; onRefresh resets it
     * to empty.
     */
    private String pageCallback = "";
    private boolean isLogin;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_base_no_login;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onInit() {
        super.onInit();

        // The isRegistered check stops a second register call for the same instance; onDestroy
        // unregisters it the same way.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        mTvHeading.setText("历史");

        final RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        // Maps the row type so the shared list adapter creates a FollowNewsViewHolder for each
        // InfoFlowBean.
        builder.bindHolder(InfoFlowBean.class, FollowNewsViewHolder.class);
        builder.setItemDecoration(new LinearLayoutManager(activity));
        builder.setEnabled(true);
        buildConfig(builder.build());

        setupRefreshLayout();
        setupRecyclerView();
        // Load-more stays off until a response reports hasNextPage as 1.
        setLoadType(false);

        isLogin = LoginUtils.getInstance().isLogin();

        intView();

        getBrowseHistoryList();

    }

    /**
     * Hides the sign-in placeholder and shows the list container.
     */
    private void intView() {
        mNoLoginEmptyView.setVisibility(View.GONE);
        mFlRecycler.setVisibility(View.VISIBLE);
    }

    private void getBrowseHistoryList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageEvent", pageEvent);
        map.put("pageCallback", pageCallback);
        // Each request asks for 10 items.
        map.put("pageSize", 10);
        // The request is disposed when the activity is destroyed, scheduled by applySchedulers,
        // and unwrapped by handleResult before onNext receives the payload.
        ApiService.getUserService().browseHistoryList(PostJsonBody.create(new Gson().toJson(map)))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both indicators are stopped on error as well as on success, so no
                        // spinner keeps running whichever gesture started the request.
                        finishRefresh();
                        finishLoadmore();
                    }

                    @Override
                    public void onNext(Object o) {
                        finishRefresh();
                        finishLoadmore();
                        // Passes the payload's string form to setData, which parses it as
                        // InfoFlowModel.
                        setData(o.toString());
                    }
                });
    }

    private void setData(String json) {
        InfoFlowModel model = new Gson().fromJson(json, InfoFlowModel.class);

        List<InfoFlowBean> data = new ArrayList<>();
        if (model != null) {
            PageBean page = model.page;
            if (page != null) {
                pageCallback = page.pageCallback;

                // Paging continues only while the server reports hasNextPage == 1; any other value
                // turns load-more off.
                setLoadType(page.hasNextPage == 1);
            }

            data = model.articleList;

            // First page: an empty article list shows the placeholder and turns load-more off;
            // otherwise the rows go to setItems with true. Later pages pass false.
            if (pageEvent == 0) {
                if (CommonUtil.isListEmpty(data) || data.size() == 0) {
                    setLoadType(false);
                    showNoData(R.mipmap.img_mine_empty, CommonUtil.getString2(this, R.string.no_data));
                } else {
                    hideEmpty();
                    mAdapter.setItems(data, true);
                }
            } else {
                hideEmpty();
                mAdapter.setItems(data, false);
            }
        } else {
            // A response that parses to null is treated like an empty first page.
            setLoadType(false);
            showNoData(R.mipmap.img_mine_empty, CommonUtil.getString2(this, R.string.no_data));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh sets the mode back to the first page, clears the cursor and the adapter, and
        // sets the "isLow" extra to false before it requests again.
        pageEvent = 0;
        pageCallback = "";
        mAdapter.clear();
        mAdapter.putExtra("isLow", false);
        getBrowseHistoryList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps the cursor from the last response, so the server returns the page that follows it.
        pageEvent = 1;
        getBrowseHistoryList();
    }

    @Override
    public void onItemClick(int position, View view) {
        Bundle bundle = new Bundle();

        // The adapter returns Object, so the item is checked by type; any other row type does
        // nothing when tapped.
        Object item = mAdapter.getItem(position);
        if (item instanceof InfoFlowBean) {
            InfoFlowBean infoFlowBean = ((InfoFlowBean) item);
            bundle.putString("url", infoFlowBean.url);
            startActivity(DetailsWebActivity.class, bundle);

            // Reports the opened article as browse type 1, identified by its articleId.
            userActionBrowse(1, infoFlowBean.articleId);
        }
    }

    @OnClick({R.id.iv_back, R.id.tvLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvLogin:
                // Opens the login screen from the sign-in placeholder's button.
                startActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * Sends the browse report and ignores the result; onNext does nothing, and errors go only to
     * CommonObserver's own handling.
     */
    public void userActionBrowse(int browseType, long browseId) {
        Map<String, Object> map = new HashMap<>();
        map.put("browseType", browseType);
        map.put("browseId", browseId);
        ApiService.getUserService().userActionBrowse(PostJsonBody.create(new Gson().toJson(map)))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }
}
