/*
 * Builds the recommend home tab as one list filled by a chain of three requests: banner ads, then
 * operation data (navigation tabs and an optional recommended live), then a page of articles. Each
 * step starts the next whether it succeeded or failed. getAdList clears the adapter first, so
 * items are appended in a fixed order: the banner/tab block, the live item if any, then the "最新资讯"
 * heading and the articles. pageEvent and pageCallback are shared paging state: a refresh resets
 * them to the first page, and load more sets pageEvent to 1 and sends back the server's callback.
 * EventBus messages drive banner and tab jumps, and a channel edit or a live reservation reloads
 * the whole chain.
 */
package com.melvozo.student.main.home.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melvozo.common.base.BaseLoadFragment;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.retrofit.CommonObserver;
import com.melvozo.common.retrofit.DialogObserver;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.RecyclerConfig;
import com.melvozo.common.util.ToastUtils;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.bean.InfoFlowBean;
import com.melvozo.student.bean.LiveBean;
import com.melvozo.student.bean.PageBean;
import com.melvozo.student.common.helper.PageJumpHelper;
import com.melvozo.student.main.home.bean.BannerBean;
import com.melvozo.student.main.home.bean.BannerModel;
import com.melvozo.student.main.home.bean.HomeBannerTabBean;
import com.melvozo.student.main.home.bean.HomeTabBean;
import com.melvozo.student.main.home.bean.OperationModel;
import com.melvozo.student.main.home.bean.RecommendInfoFlowModel;
import com.melvozo.student.main.home.holder.LatestNewsViewHolder;
import com.melvozo.student.main.home.holder.LiveViewHolder;
import com.melvozo.student.main.home.holder.NewsInfoTJViewHolder;
import com.melvozo.student.main.home.holder.TJBannerTabViewHolder;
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

public class HomeTabRecommendFragment extends BaseLoadFragment {

    //广告条
    public List<BannerBean> mBanners = new ArrayList<>();
    //首页导航list
    public List<HomeTabBean> mTabBeans = new ArrayList<>();
    /**
     * Holds banner image URLs plus the navigation tabs. setAdData rebuilds it, and
     * recommendOperate attaches the tabs or creates it with an empty banner list.
     */
    public HomeBannerTabBean mBannerTabBean;
    /**
     * Live item shown after the banner/tab block, so it sits at adapter position 1. It is null
     * when the operation response carries no live.
     */
    public LiveBean mLiveBean;
    /**
     * 0 means the first page, which also gets the heading. 1 means a following page that uses the
     * stored pageCallback.
     */
    public int pageEvent;
    /**
     * Paging cursor taken from the last article response and sent back with the next request.
     */
    public String pageCallback = "";

    /**
     * Set by a channel-edit event and cleared only when the banner request succeeds, so onResume
     * keeps reloading until one load gets through.
     */
    private boolean isChannelEdit;
    public String mChannelId;

    /**
     * Used when the system recreates the fragment. The channel id is then read back from the
     * arguments in onViewCreated.
     */
    public HomeTabRecommendFragment() {
    }

    /**
     * The channelId is sent with every banner request. It is also kept in the arguments, which the
     * system hands back to the fragment it makes again with the no-argument constructor.
     */
    public HomeTabRecommendFragment(String channelId) {
        mChannelId = channelId;
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        setArguments(args);
    }

    @SuppressLint("CheckResult")
    private void getAdList() {
        // Clearing here lets every later step simply append. Without it, each reload would stack a
        // second copy of every item.
        mAdapter.clear();
        // The articles start again from their first page, with the heading.
        pageEvent = 0;
        pageCallback = "";

        Map<String, Object> map = new HashMap<>();
        map.put("channelId",mChannelId);
        ApiService.getIndexService().getBannerAd(PostJsonBody.create(new Gson().toJson(map)))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed ad request still goes on to the operation and article requests.
                        // mBannerTabBean keeps whatever value it had before.
                        recommendOperate();
                    }

                    @Override
                    public void onNext(Object o) {
                        isChannelEdit = false;
                        setAdData(o.toString());
                        recommendOperate();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getSubscribeLive(String liveId) {
        // Without a login, a toast is shown, the login screen opens, and no request is sent.
        if (!LoginUtils.getInstance().isLogin()) {
            ToastUtils.showShortText(getContext(), "需要登录!");
            startActivity(LoginActivity.class);
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("liveId",liveId);
        ApiService.getUserService().subscribeLive(PostJsonBody.create(new Gson().toJson(map)))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The local flag is flipped instead of being read back from the server.
                        // Position 1 is redrawn because that is where the live item sits.
                        mLiveBean.hasSubscribe = !mLiveBean.hasSubscribe;
                        mAdapter.notifyItemChanged(1);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void recommendArticle() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageEvent",pageEvent);
        map.put("pageCallback",pageCallback);
        // Each article request asks for 10 items.
        map.put("pageSize",10);

        ApiService.getIndexService().getArticleList(PostJsonBody.create(new Gson().toJson(map)))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both indicators are stopped because the request may have come from
                        // either a pull-to-refresh or a load more.
                        finishRefresh();
                        finishLoadmore();
                    }

                    @Override
                    public void onNext(Object o) {
                        finishRefresh();
                        finishLoadmore();
                        setData(o.toString());
                    }
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.base_refresh_layout;
    }

    /**
     * Left empty because loading starts in onViewCreated.
     */
    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @SuppressLint("CheckResult")
    private void recommendOperate() {
        HashMap<String, Object> map = new HashMap<>();
        ApiService.getIndexService().getOperation(PostJsonBody.create(new Gson().toJson(map)))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult()).subscribe(new CommonObserver<Object>(this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                //继续加载文章
                recommendArticle();
            }

            @Override
            public void onNext(Object o) {
                OperationModel model = new Gson().fromJson(o.toString(), OperationModel.class);
                // If the response has no tab list, the previous mTabBeans is kept.
                if (model != null && model.appBarList != null)
                    mTabBeans = model.appBarList;

                // When the ad step produced no bean (the request failed, or the parsed model was
                // null), a bean is made with an empty banner list so the tabs still show.
                if (mBannerTabBean != null) {
                    mBannerTabBean.setTabBeans(mTabBeans);
                } else {
                    ArrayList<String> banner = new ArrayList<>();
                    mBannerTabBean = new HomeBannerTabBean(banner, mTabBeans);
                }
                // Added right after the adapter was cleared, so this block is the first item.
                mAdapter.addItem(mBannerTabBean);

                if (model != null && model.live != null) {
                    mLiveBean = model.live.recomLiveBean;
                    mAdapter.addItem(mLiveBean);
                } else {
                    // Cleared so that click handling cannot act on a live left over from an
                    // earlier load.
                    mLiveBean = null;
                }

                //继续加载文章
                recommendArticle();
            }
        });
    }

    /**
     * For example, two ads give two image URLs in order. An empty or missing ad list gives a bean
     * with no URLs, and mBanners keeps its previous list. A null model sets the bean to null.
     */
    private void setAdData(String str) {
        BannerModel model = new Gson().fromJson(str, BannerModel.class);
        List<String> banners = new ArrayList<>();
        if (model != null) {
            if (model.bannerAdList != null && model.bannerAdList.size() > 0) {
                mBanners = model.bannerAdList;
                for (BannerBean bean : mBanners) {
                    banners.add(bean.imgUrl);
                }
            }
            mBannerTabBean = new HomeBannerTabBean(banners);
        } else {
            mBannerTabBean = null;
        }
    }

    private void setData(String str) {
        RecommendInfoFlowModel model = new Gson().fromJson(str, RecommendInfoFlowModel.class);

        //无网数据数据为空。容错
        List<InfoFlowBean> beanList = new ArrayList<>();
        if (model != null) {
            PageBean page = model.page;
            if (page != null) {
                // A missing or empty callback is stored as "", the same value a first-page request
                // sends.
                pageCallback = TextUtils.isEmpty(page.pageCallback) ? "" : model.page.pageCallback;
                // Load more is enabled only when the server reports hasNextPage equal to 1.
                setLoadType(model.page.hasNextPage == 1);
            }
            beanList = model.articleList;
        }

        // The heading is added only on a first-page response that has articles. With pageEvent 1,
        // or with an empty list, no heading is added.
        if (pageEvent == 0 && !CommonUtil.isListEmpty(beanList)) {
            mAdapter.addItem("最新资讯");
            mAdapter.putExtra("isMoreFollowed", false);
        }

        mAdapter.setItems(beanList, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reading the id from the arguments keeps it for instances recreated through the
        // no-argument constructor.
        mChannelId = getArguments().getString("channelId");

        // The check avoids registering twice if the view is created again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();

        // Holders are chosen by item class. A plain String item is drawn as the news heading.
        builder.bindHolder(HomeBannerTabBean.class, TJBannerTabViewHolder.class);
        builder.bindHolder(LiveBean.class, LiveViewHolder.class);
        builder.bindHolder(String.class, LatestNewsViewHolder.class);
        builder.bindHolder(InfoFlowBean.class, NewsInfoTJViewHolder.class);

        builder.setItemDecoration(new LinearLayoutManager(activity));
        builder.setEnabled(true);
        buildConfig(builder.build());

        setupRefreshLayout();
        setupRecyclerView();
        // Load more stays off until an article response reports another page.
        setLoadType(false);//不开启加载更多
        getAdList();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int position, View parentView) {
        Bundle bundle = new Bundle();

        // The switch handles taps on views inside the live item. The article check below runs
        // after it for every tap.
        switch (parentView.getId()) {
            case R.id.llLiveContent:
                bundle.putString("url", mLiveBean.h5Url);
                bundle.putString("title", TextUtils.isEmpty(mLiveBean.liveName) ? " " : mLiveBean.liveName);
                startActivity(DetailsWebActivity.class, bundle);
                break;
            case R.id.tvViewAll:
                // The empty bundle is posted under "return_live" for another subscriber to handle.
                EventBus.getDefault().post(new MessageEvent(bundle, "return_live"));
                break;
            case R.id.tvReservePlayback:
                // A live with status 2 that is not yet subscribed sends the subscribe request. Any
                // other state opens the live's web page.
                if (mLiveBean.status == 2 && !mLiveBean.hasSubscribe) {
                    getSubscribeLive(mLiveBean.liveId);
                } else {
                    bundle.putString("url", mLiveBean.h5Url);
                    bundle.putString("title", TextUtils.isEmpty(mLiveBean.liveName) ? " " : mLiveBean.liveName);
                    startActivity(DetailsWebActivity.class, bundle);
                }
                break;
        }

        // Article rows open the detail page with only a URL, no title.
        Object item = mAdapter.getItem(position);
        if (item instanceof InfoFlowBean) {
            bundle.putString("url", ((InfoFlowBean) item).h5Url);
            startActivity(DetailsWebActivity.class, bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if ("home_channel_edit_success".equals(event.getName())) {
            // Only the flag is set here. The actual reload waits for onResume.
            isChannelEdit = true;
        } else if ("banner_click".equals(event.getName())) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                // The "index" value picks the entry from mBanners, the list last filled by
                // setAdData.
                int position = bundle.getInt("index");
                if (!CommonUtil.isListEmpty(mBanners))
                    PageJumpHelper.toJump(getContext(), mBanners.get(position));
            }
        } else if ("home_tab_click".equals(event.getName())) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                int position = bundle.getInt("position");
                if (!CommonUtil.isListEmpty(mTabBeans))
                    PageJumpHelper.toPage(getContext(), mTabBeans.get(position));
            }
        } else if ("live_reserve_success".equals(event.getName())) {
            // A reservation reloads the whole chain so the live item shows its new state.
            getAdList();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the adapter's stored live id before the reload.
        mAdapter.putExtra("liveId", "");
        pageEvent = 0;
        pageCallback = "";

        getAdList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page with the pageCallback kept from the last response.
        pageEvent = 1;
        recommendArticle();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads after a channel edit until a banner request succeeds and clears the flag.
        if (isChannelEdit)
            getAdList();
    }
}
