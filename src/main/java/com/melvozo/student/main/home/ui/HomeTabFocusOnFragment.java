/*
 * Shows the follow tab as one feed: the user's followed block, a header string, up to three
 * suggested accounts, then pages of recommended articles. getFollowed runs on creation, on refresh
 * and on login_success; setFollowData lays out its reply, and both success and error go on to
 * getHotRecommend, whose pages setData appends. pageEvent and pageCallback hold the paging state
 * between calls. follow_click events lead to toFollowed, and tapping a card opens
 * DetailsWebActivity and reports a browse through userActionBrowse. The adapter extra qxhId is
 * reset to -1 on each reload and set to the id just followed or unfollowed.
 */
package com.melvozo.student.main.home.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melvozo.common.base.BaseLoadFragment;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.retrofit.CommonObserver;
import com.melvozo.common.util.RecyclerConfig;
import com.melvozo.common.util.ToastUtils;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.bean.InfoFlowBean;
import com.melvozo.student.main.home.bean.FollowBean;
import com.melvozo.student.main.home.bean.FollowedModel;
import com.melvozo.student.main.home.bean.InfoFlowModel;
import com.melvozo.student.main.home.holder.FollowNewsViewHolder;
import com.melvozo.student.main.home.holder.FollowedViewHolder;
import com.melvozo.student.main.home.holder.HotRecommendViewHolder;
import com.melvozo.student.main.home.holder.NotFollowingViewHolder;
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

public class HomeTabFocusOnFragment extends BaseLoadFragment {

    /**
     * 0 asks for a first page and 1 for a following page. It is sent as-is by getHotRecommend.
     */
    public int pageEvent;
    /**
     * The server's cursor from the last page, reset before any fresh load.
     */
    public String pageCallback = "";
    public String mChannelId;
    public FollowedModel mFollowedModel;

    public HomeTabFocusOnFragment() {
    }

    public HomeTabFocusOnFragment(String channelId) {
        mChannelId = channelId;
    }

    @Override
    protected int getContentView() {
        return R.layout.base_refresh_layout;
    }

    /**
     * The two header buttons open their list screens. For every tap the item at position is then
     * checked: a FollowBean card reports browse type 5 with its id, an InfoFlowBean article
     * reports type 1 with its articleId, and any other item type opens no detail page.
     */
    @Override
    public void onItemClick(int position, View view) {
        int i = view.getId();
        if (i == R.id.llAllFollowed) {
            startActivity(AllFollowedActivity.class);
        } else if (i == R.id.tvFollowMore) {
            startActivity(MoreFollowedActivity.class);
        }

        Bundle bundle = new Bundle();
        Object o = mAdapter.getItem(position);
        if (o instanceof FollowBean) {
            FollowBean bean = (FollowBean) o;
            bundle.putString("url", bean.url);
            startActivity(DetailsWebActivity.class, bundle);

            userActionBrowse(5, bean.id);
        } else if (o instanceof InfoFlowBean) {
            InfoFlowBean bean = (InfoFlowBean) o;
            bundle.putString("url", bean.url);
            startActivity(DetailsWebActivity.class, bundle);

            userActionBrowse(1, bean.articleId);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mRefreshLayout.setBackgroundResource(R.color.color_f6);

        // Each item class maps to one holder, and these are exactly the types that setFollowData
        // and setData add: the FollowedModel block, the header String, FollowBean suggestions and
        // InfoFlowBean articles.
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        builder.bindHolder(FollowedModel.class, FollowedViewHolder.class);
        builder.bindHolder(String.class, HotRecommendViewHolder.class);
        builder.bindHolder(FollowBean.class, NotFollowingViewHolder.class);
        builder.bindHolder(InfoFlowBean.class, FollowNewsViewHolder.class);
        builder.setItemDecoration(new LinearLayoutManager(activity));
        builder.setEnabled(true);
        buildConfig(builder.build());

        setupRefreshLayout();
        setupRecyclerView();

        // Starts false; setData later passes true only when a page reports hasNextPage == 1.
        setLoadType(false);

        // qxhId starts at -1; toFollowed replaces it with the id it just changed before redrawing
        // the adapter.
        mAdapter.putExtra("qxhId", -1);

        getFollowed();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Returns to the first page. setFollowData rebuilds the adapter, or the error path clears
        // it, before recommendations are appended.
        pageEvent = 0;
        pageCallback = "";
        mAdapter.putExtra("qxhId", -1);
        getFollowed();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page and keeps pageCallback so the server continues from its cursor.
        // The followed block is not fetched again.
        pageEvent = 1;
        mAdapter.putExtra("qxhId", -1);
        getHotRecommend();
    }

    /**
     * userId is sent only when logged in. Recommendations are fetched after either success or
     * failure, so they still load when this call fails; a failure clears the list first, as
     * setFollowData does.
     */
    private void getFollowed() {
        Map<String, Object> params = new HashMap<>();
        if (LoginUtils.getInstance().isLogin()) {
            // The id is sent as a string: user id 42 becomes "42".
            params.put("userId", "" + LoginUtils.getInstance().getUserId());
        }
        ApiService.getIndexService().getFollowed(PostJsonBody.create(new Gson().toJson(params)))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mAdapter.clear();
                        getHotRecommend();
                    }

                    @Override
                    public void onNext(Object model) {
                        // 设置关注
                        setFollowData(model.toString());
                        // Called after setFollowData, so the page it fetches is appended after the
                        // followed block and suggestions.
                        getHotRecommend();
                    }
                });
    }

    /**
     * Requests 10 recommended articles with the current pageEvent and pageCallback. Success and
     * error both finish the refresh and load-more indicators, so neither one stays running.
     */
    private void getHotRecommend() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageEvent", pageEvent);
        params.put("pageCallback", pageCallback);
        params.put("pageSize", 10);

        ApiService.getIndexService().getHotRecommend(PostJsonBody.create(new Gson().toJson(params)))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finishRefresh();
                        finishLoadmore();
                    }

                    @Override
                    public void onNext(Object model) {
                        finishRefresh();
                        finishLoadmore();
                        setData(model.toString());
                    }
                });
    }


    private void getGeneralList() {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", "15");
        params.put("pageEvent", pageEvent);
        params.put("pageCallback", pageCallback);
        params.put("pageSize", 10);

        ApiService.getIndexService().getGeneralList(PostJsonBody.create(new Gson().toJson(params)))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finishRefresh();
                        finishLoadmore();
                    }

                    @Override
                    public void onNext(Object model) {
                        finishRefresh();
                        finishLoadmore();
                        setData(model.toString());
                    }
                });
    }

    /**
     * The next cursor comes from the page, and a missing cursor becomes "". Items are appended, so
     * refresh relies on getFollowed having cleared the adapter first.
     */
    private void setData(String json) {
        InfoFlowModel model = new Gson().fromJson(json, InfoFlowModel.class);
        List<InfoFlowBean> list = new ArrayList<>();
        if (null != model) {
            if (null != model.page) {
                pageCallback = TextUtils.isEmpty(model.page.pageCallback) ? "" : model.page.pageCallback;
                // For example, hasNextPage 1 turns load-more on and 0 turns it off. A page-less
                // reply leaves both the cursor and the load state unchanged.
                setLoadType(model.page.hasNextPage == 1);
            }
            list = model.studyNewsList;
        }

        mAdapter.setItems(list, false);
    }

    /**
     * Rebuilds the top of the feed. bFollow stays true only when there are no followed entries,
     * and it becomes isMoreFollowed only when suggestions exist. Example: 0 followed and 5
     * suggestions give [header, s1, s2, s3] with isMoreFollowed true; 2 followed and 0 suggestions
     * give [model, ""] with isMoreFollowed false.
     */
    private void setFollowData(String json) {
        mAdapter.clear();

        boolean bFollow = true;
        FollowedModel model = new Gson().fromJson(json, FollowedModel.class);
        if (null != model && null != model.studyFocusList && model.studyFocusList.size() > 0) {
            mAdapter.addItem(model);
            bFollow = false;
        }

        // A null suggestion list stops here. This leaves only the followed block, if there is one,
        // and does not change isMoreFollowed.
        if (null == model || null == model.userStudentBeanList) {
            return;
        }

        if (model.userStudentBeanList.size() > 0) {
            mAdapter.addItem("热门推荐");
            mAdapter.putExtra("isMoreFollowed", bFollow);
        } else {
            mAdapter.addItem("");
            mAdapter.putExtra("isMoreFollowed", false);
        }

        // Only the first three suggestions are shown: a list of 5 becomes subList(0, 3).
        if (model.userStudentBeanList.size() > 3) {
            mAdapter.setItems(model.userStudentBeanList.subList(0, 3), false);
        } else {
            mAdapter.setItems(model.userStudentBeanList, false);
        }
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
        if ("follow_click".equals(event.getMessage())) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                int followId = bundle.getInt("followId");
                int isFollowed = bundle.getInt("isFollowed");
                // isFollowed 0 leads to a follow and any other value to an unfollow. A bundle
                // without the key reads 0 and so follows.
                boolean follow = isFollowed == 0;
                toFollowed(followId, follow);
            }
        } else if ("login_success".equals(event.getMessage())) {
            // Reloads from the first page, as onRefresh does, so the followed block matches the
            // new user.
            pageEvent = 0;
            pageCallback = "";
            mAdapter.putExtra("qxhId", -1);
            getFollowed();
        } else if ("followed_success".equals(event.getMessage()) || "cancel_followed_success".equals(event.getMessage())
                || "all_followed_success".equals(event.getMessage()) || "all_cancel_followed_success".equals(event.getMessage())
                || "more_followed_success".equals(event.getMessage()) || "more_cancel_followed_success".equals(event.getMessage())) {

        } else if ("home_user_action_browse".equals(event.getMessage())) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                // Browse reports posted from elsewhere are sent on here; a missing key reads as 0.
                int browseType = bundle.getInt("browseType");
                int browseId = bundle.getInt("browseId");
                userActionBrowse(browseType, browseId);
            }
        } else if ("home_channel_edit_success".equals(event.getMessage())) {
        }
    }

    /**
     * Follows or unfollows one account for the logged-in user. Without a login it shows a toast,
     * opens LoginActivity and sends nothing. A follow sends the id under qxhId and an unfollow
     * under id. On success the qxhId extra becomes followId and the whole adapter is redrawn.
     */
    private void toFollowed(int followId, boolean bFollow) {
        if (!LoginUtils.getInstance().isLogin()) {
            ToastUtils.showShortText(getContext(), "需要登录!");
            startActivity(LoginActivity.class);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        if (LoginUtils.getInstance().isLogin()) {
            params.put("userId", "" + LoginUtils.getInstance().getUserId());
        }
        List<Integer> ids = new ArrayList<>();
        // Sent as a one-element list, so followId 7 goes out as [7].
        ids.add(followId);
        if (bFollow) {
            params.put("qxhId", ids);
            ApiService.getUserService().follow(PostJsonBody.create(new Gson().toJson(params)))
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult())
                    .subscribe(new CommonObserver<Object>(this) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Object model) {
                            ToastUtils.showShortText(getContext(), "关注成功");
                            mAdapter.putExtra("qxhId", followId);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
        } else {
            params.put("id", ids);
            ApiService.getUserService().cancelFollow(PostJsonBody.create(new Gson().toJson(params)))
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult())
                    .subscribe(new CommonObserver<Object>(this) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Object model) {
                            ToastUtils.showShortText(getContext(), "取消关注成功");
                            mAdapter.putExtra("qxhId", followId);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * Reports that an item was viewed. onItemClick sends type 1 for articles and type 5 for
     * suggested-account cards, and home_user_action_browse events pass their own type. The reply
     * is not used, and errors go only to the base observer.
     */
    public void userActionBrowse(int userActionType, long browseId) {
        Map<String, Object> params = new HashMap<>();
        params.put("browseType", userActionType);
        params.put("browseId", browseId);

        ApiService.getUserService().userActionBrowse(PostJsonBody.create(new Gson().toJson(params)))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object model) {

                    }
                });
    }

}
