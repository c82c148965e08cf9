/*
 * Shows the signed-in user's followed list and lets items be followed or unfollowed. onInit
 * registers for EventBus, configures the recycler to render FollowBean items with
 * AllFollowedViewHolder, and calls intView. When signed in, intView fetches the whole list in a
 * single request; when signed out it shows a login prompt instead. Follow toggles arrive as
 * "follow_click_all" events, and "login_success" switches the page to its signed-in state. Each
 * network call is tied to the activity's DESTROY event through bindUntilEvent, so its subscription
 * is disposed when the activity is destroyed.
 */
package com.melvozo.student.main.home.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.melvozo.common.util.ToastUtils;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.main.home.bean.FollowBean;
import com.melvozo.student.main.home.bean.FollowedModel;
import com.melvozo.student.main.home.holder.AllFollowedViewHolder;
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

public class AllFollowedActivity extends BaseLoadActivity {

    @BindView(R.id.tv_heading)
    MediumBoldTextView mTvHeading;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.no_login_empty_view)
    LinearLayout mNoLoginEmptyView;
    @BindView(R.id.tvFollowedSearch)
    TextView mTvFollowedSearch;
    /**
     * Cached login state, read once in onInit and changed only by the "login_success" event;
     * toFollowed checks LoginUtils directly instead.
     */
    private boolean isLogin;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_all_followed;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // The isRegistered guard prevents a double-register error if onInit runs again on the same
        // instance; the matching unregister happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        refreshLayout.setBackgroundResource(R.color.white);

        mTvHeading.setText("全部关注");
        mTxtRight.setText("关注更多");
        mTxtRight.setVisibility(View.VISIBLE);

        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        builder.bindHolder(FollowBean.class, AllFollowedViewHolder.class);
        builder.setItemDecoration(new LinearLayoutManager(activity));
        builder.setEnabled(true);
        buildConfig(builder.build());

        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(Boolean.FALSE);

        // The "qxhId" extra holds -1 after initialisation and after each refresh, and the id of
        // the last toggled item after a follow or unfollow succeeds.
        mAdapter.putExtra("qxhId", -1);
        isLogin = LoginUtils.getInstance().isLogin();
        intView();
    }

    /**
     * The empty-login view and the recycler container are always in opposite visibility states,
     * and only the signed-in branch loads data.
     */
    private void intView() {
        mNoLoginEmptyView.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        mFlRecycler.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        if (isLogin) {
            getFollowed();
        }
    }

    @Override
    public void onItemClick(int position, View itemView) {
        super.onItemClick(position, itemView);
        // Opens the item's url in the web details screen, then separately records the visit via
        // userActionBrowse; that call does not affect navigation.
        FollowBean followBean = (FollowBean) mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("url", followBean.url);
        startActivity(DetailsWebActivity.class, bundle);

        userActionBrowse(followBean.id);
    }

    /**
     * Intentionally empty: getFollowed loads the full list in one request, so there are no further
     * pages to fetch.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mAdapter.putExtra("qxhId", -1);
        getFollowed();
    }

    private void getFollowed() {
        // The adapter is cleared before the request starts, so the list stays empty if the request
        // fails.
        mAdapter.clear();
        Map<String, Object> map = new HashMap<>();
        if (LoginUtils.getInstance().isLogin()) {
            // userId is sent as a string, and only when signed in; otherwise the body is an empty
            // JSON object.
            map.put("userId", LoginUtils.getInstance().getUserId() + "");
        }

        String json = new Gson().toJson(map);
        ApiService.getIndexService().getFollowedList(PostJsonBody.create(json))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finishRefresh();
                    }

                    @Override
                    public void onNext(Object result) {
                        // finishRefresh is called on both success and error, so the
                        // pull-to-refresh indicator never stays spinning.
                        finishRefresh();
                        setData(result.toString());
                    }
                });
    }

    private void setData(String result) {
        // The response is parsed as FollowedModel and only its studyFocusList is used; a null or
        // empty list shows the empty image with the "no_data" text.
        List<FollowBean> followList = new Gson().fromJson(result, FollowedModel.class).studyFocusList;
        if (CommonUtil.isListEmpty(followList)) {
            showEmptyView(R.mipmap.img_mine_empty, CommonUtil.getString2(this, R.string.no_data));
        } else {
            hideEmpty();
        }
        mAdapter.setItems(followList, true);
    }

    @OnClick({R.id.iv_back, R.id.txt_right, R.id.tvFollowedSearch, R.id.tvLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                startActivity(MoreFollowedActivity.class);
                break;
            case R.id.tvFollowedSearch:
                // Uses the cached isLogin flag, so the search screen becomes available only once
                // "login_success" has been received or the activity is recreated.
                if (isLogin) {
                    startActivity(QxhSearchActivity.class);
                } else {
                    ToastUtils.showShortText(this, "需要登录!");
                }
                break;
            case R.id.tvLogin:
                startActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * A signed-out user is sent to LoginActivity and no request is made. isFol selects the call:
     * true sends the id as a one-element list under "qxhId" to addFollow, and false sends it under
     * "id" to cancelFollow.
     */
    private void toFollowed(int followId, boolean isFol) {
        if (!LoginUtils.getInstance().isLogin()) {
            ToastUtils.showShortText(this, "需要登录!");
            startActivity(LoginActivity.class);
            return;
        }

        Map<String, Object> map = new HashMap<>();
        if (LoginUtils.getInstance().isLogin()) {
            map.put("userId", LoginUtils.getInstance().getUserId() + "");
        }
        List<Integer> integerList = new ArrayList<>();
        integerList.add(followId);
        if (isFol) {
            map.put("qxhId", integerList);
            String json = new Gson().toJson(map);
            ApiService.getUserService().addFollow(PostJsonBody.create(json))
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult(false))
                    .subscribe(new CommonObserver<Object>(this) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Object obj) {
                            ToastUtils.showShortText(AllFollowedActivity.this, "关注成功");

                            EventBus.getDefault().post(new MessageEvent("all_followed_success"));
                            // After a successful toggle the list is not reloaded; only the "qxhId"
                            // extra is updated and the adapter is redrawn.
                            mAdapter.putExtra("qxhId", followId);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
        } else {
            map.put("id", integerList);
            String json = new Gson().toJson(map);
            ApiService.getUserService().cancelFollow(PostJsonBody.create(json))
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult(false))
                    .subscribe(new CommonObserver<Object>(this) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Object obj) {
                            ToastUtils.showShortText(AllFollowedActivity.this, "取消关注成功");

                            EventBus.getDefault().post(new MessageEvent("all_cancel_followed_success"));
                            mAdapter.putExtra("qxhId", followId);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if ("follow_click_all".equals(event.getAction())) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                // isFollowed equal to 0 means "not yet followed", so it triggers a follow; any
                // other value triggers an unfollow. Bundle.getInt returns 0 for a missing key, so
                // a bundle without "isFollowed" also results in a follow.
                toFollowed(bundle.getInt("followId"), bundle.getInt("isFollowed") == 0);
            }
        }
        //关注成功：此页不处理
        else if ("followed_success".equals(event.getAction())) {
        }
        //取消关注成功：此页不处理
        else if ("cancel_followed_success".equals(event.getAction())) {
        }
        //更多关注--关注成功：此页不处理
        else if ("more_followed_success".equals(event.getAction())) {
        }
        //更多关注--取消关注成功：此页不处理
        else if ("more_cancel_followed_success".equals(event.getAction())) {
        } else if ("login_success".equals(event.getAction())) {
            //登录成功
            isLogin = true;
            // Re-running intView swaps the login prompt for the list and fetches the followed
            // items; the "qxhId" extra is not reset here.
            intView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the guarded register in onInit, so no further events reach
        // a destroyed activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Posts a browse record with a fixed browseType and the item id. A successful result is
     * ignored, and errors are handled only by CommonObserver's default onError.
     */
    public void userActionBrowse(int browseId) {
        Map<String, Object> map = new HashMap<>();
        map.put("browseType", 5);
        map.put("browseId", browseId);
        String json = new Gson().toJson(map);
        ApiService.getUserService().addBrowseRecord(PostJsonBody.create(json))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object result) {

                    }
                });
    }
}
