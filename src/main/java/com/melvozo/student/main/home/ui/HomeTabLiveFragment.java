/*
 * Builds a live-stream tab for one channel from three requests chained in order: the ad list, then
 * the recommended tabs, then the live list. The ad reply becomes a HomeBannerTabBean. The tab step
 * clears the adapter, gives that banner item the tabs and adds it first. The live step then
 * appends sections for streams playing now, coming up and finished. Each of the first two steps
 * starts the next one whether it succeeds or fails. The fragment registers on EventBus in
 * onViewCreated and unregisters in onDestroy. It handles messages for banner and tab clicks,
 * reservations and channel edits, and mBanners and mTabBeans hold the lists that click positions
 * index into.
 */
package com.melvozo.student.main.home.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melvozo.common.base.BaseLoadFragment;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.retrofit.CommonObserver;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.RecyclerConfig;
import com.melvozo.common.util.ToastUtils;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.bean.LiveBean;
import com.melvozo.student.common.helper.PageJumpHelper;
import com.melvozo.student.main.home.bean.BannerBean;
import com.melvozo.student.main.home.bean.BannerModel;
import com.melvozo.student.main.home.bean.HomeBannerTabBean;
import com.melvozo.student.main.home.bean.HomeLiveModel;
import com.melvozo.student.main.home.bean.HomeTabBean;
import com.melvozo.student.main.home.bean.LiveThemeBean;
import com.melvozo.student.main.home.bean.LiveingBean;
import com.melvozo.student.main.home.bean.RecomModel;
import com.melvozo.student.main.home.holder.BannerTabViewHolder;
import com.melvozo.student.main.home.holder.LiveThemeViewHolder;
import com.melvozo.student.main.home.holder.LiveingViewHolder;
import com.melvozo.student.main.ui.LoginActivity;
import com.melvozo.student.util.LoginUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTabLiveFragment extends BaseLoadFragment {
    public String mChannelId;
    /**
     * Replaced only when a reply carries a non-null recomList, so after a failed request the
     * previous tabs stay and tab clicks still index into them.
     */
    public List<HomeTabBean> mTabBeans = new ArrayList<>();
    /**
     * The header item that holds ad images and the recommended tabs. It is null only when the ad
     * reply parsed to null, and it keeps the previous value when the ad request fails.
     */
    public HomeBannerTabBean mBannerTabBean;
    /**
     * Replaced only when the ad reply has a non-empty bannerAdList; banner click indexes point
     * into this list.
     */
    public List<BannerBean> mBanners = new ArrayList<>();

    public HomeTabLiveFragment() {
    }

    /**
     * The channel id is also kept in the arguments, which the system hands back to the fragment it
     * makes again with the no-argument constructor.
     */
    public HomeTabLiveFragment(String channelId) {
        this.mChannelId = channelId;
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        setArguments(args);
    }

    /**
     * Left empty because all loading starts from onViewCreated and onRefresh, not from visibility
     * changes.
     */
    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected int getContentView() {
        return R.layout.base_refresh_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mChannelId = getArguments().getString("channelId");
        // EventBus throws if the same subscriber registers twice, and the view can be created
        // again while the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RecyclerConfig.Builder config = new RecyclerConfig.Builder();
        config.bindHolder(HomeBannerTabBean.class, BannerTabViewHolder.class);
        config.bindHolder(LiveingBean.class, LiveingViewHolder.class);
        config.bindHolder(LiveThemeBean.class, LiveThemeViewHolder.class);
        config.setItemDecoration(new LinearLayoutManager(activity));
        config.setEnabled(true);
        buildConfig(config.build());
        setupRefreshLayout();
        setupRecyclerView();
        // Load-more is switched off here and nothing in this class turns it back on, so the tab
        // shows one page.
        setLoadType(false);
        // Starts the three-step chain that fills the list.
        getAdList();
    }

    /**
     * 获取广告列表
     */
    private void getAdList() {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", mChannelId);
        ApiService.getIndexService().getAdList(PostJsonBody.create(new Gson().toJson(params)))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After an ad failure the chain still goes on, so tabs and streams load
                        // with whatever banner item is left from before, or none.
                        finishRefresh();
                        getRecomList();
                    }

                    @Override
                    public void onNext(Object o) {
                        finishRefresh();
                        setAdData(o.toString());
                        getRecomList();
                    }
                });
    }

    /**
     * 获取推荐列表
     */
    private void getRecomList() {
        // The list is emptied here, not in getAdList. Every load, refresh included, therefore
        // rebuilds the list from an empty adapter in the order banner, live sections.
        mAdapter.clear();
        Map<String, Object> params = new HashMap<>();
        // The channel id is sent under the key labelId for this request.
        params.put("labelId", mChannelId);
        ApiService.getIndexService().getRecommendList(PostJsonBody.create(new Gson().toJson(params)))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        // On failure no banner item is added, so the list starts directly with the
                        // live sections.
                        super.onError(e);
                        finishRefresh();
                        getChannelLive();
                    }

                    @Override
                    public void onNext(Object o) {
                        finishRefresh();
                        RecomModel model = new Gson().fromJson(o.toString(), RecomModel.class);
                        if (null != model && null != model.recomList)
                            mTabBeans = model.recomList;
                        // If the ad step built a banner, the tabs are attached to it. Otherwise a
                        // banner with no images is made so the tabs still appear, e.g. when the ad
                        // reply parsed to null.
                        if (null != mBannerTabBean) {
                            mBannerTabBean.setTabBeans(mTabBeans);
                        } else {
                            mBannerTabBean = new HomeBannerTabBean(new ArrayList<String>(), mTabBeans);
                        }
                        mAdapter.addItem(mBannerTabBean);
                        getChannelLive();
                    }
                });
    }

    /**
     * 获取直播列表
     */
    private void getChannelLive() {
        // The map is empty, so the body is just {} and this request carries no channel.
        HashMap<String, Object> params = new HashMap<>();
        ApiService.getIndexService().getLiveList(PostJsonBody.create(new Gson().toJson(params)))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object response) {
                        finishRefresh();
                        setData(response.toString());
                    }
                });
    }

    /**
     * 预约直播
     */
    private void getSubscribeLive(String liveId) {
        // A logged-out user gets a toast and the login page, and no request is sent.
        if (!LoginUtils.getInstance().isLogin()){
            ToastUtils.showShortText(getContext(), "需要登录!");
            startActivity(LoginActivity.class);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("liveId", liveId);
        ApiService.getUserService().subscribeLive(PostJsonBody.create(new Gson().toJson(params)))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object response) {
                        // The adapter's "liveId" extra marks the reserved stream, and a full
                        // redraw lets the holders show it; onRefresh clears it again.
                        mAdapter.putExtra("liveId", liveId);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void setAdData(String json){
        BannerModel model = new Gson().fromJson(json, BannerModel.class);
        // images stays empty when the ad list is missing or empty, giving a banner with no
        // pictures, while mBanners keeps its previous list.
        List<String> images = new ArrayList<>();
        if (null != model){
            if (null != model.bannerAdList && model.bannerAdList.size() > 0){
                mBanners = model.bannerAdList;
                for (BannerBean bean : mBanners){
                    images.add(bean.imgUrl);
                }
            }
            // The banner gets images only; getRecomList attaches the tabs later.
            mBannerTabBean = new HomeBannerTabBean(images);
        }else {
            // With no model, getRecomList builds a fresh banner with an empty image list.
            mBannerTabBean = null;
        }
    }

    private void setData(String json) {
        // Appends up to three sections after the banner item, in the order playing, upcoming,
        // ended, each only when its list is non-empty.
        HomeLiveModel model = new Gson().fromJson(json, HomeLiveModel.class);
        if (null != model) {
            // 直播中
            if (null != model.livePlayingList && !model.livePlayingList.isEmpty()) {
                // 更新直播列表
                LiveingBean liveingBean = new LiveingBean("正在直播", model.livePlayingList, model.livePlayingHasNext);
                mAdapter.addItem(liveingBean);
            }

            // 列表集合
            List<LiveBean> cellLiveList = new ArrayList<>();
            // 即将直播
            if (null != model.livePlayGoingList && !model.livePlayGoingList.isEmpty()) {
                // The upcoming and ended sections both use LiveThemeBean and differ only by the
                // first argument and their lists.
                LiveThemeBean liveThemeBean = new LiveThemeBean(2, model.livePlayGoingList, model.livePlayGoingHasNext);
                mAdapter.addItem(liveThemeBean);
            }
            // 已结束直播
            if (null != model.livePlayBackList && !model.livePlayBackList.isEmpty()) {
                LiveThemeBean liveThemeBean = new LiveThemeBean(6, model.livePlayBackList, model.livePlayBackHasNext);
                mAdapter.addItem(liveThemeBean);
            }
        }
        // The redraw runs even when the reply parsed to null, so the cleared list or the
        // banner-only list is shown.
        this.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // A channel edit and a successful reservation both rerun the whole chain from the ad
        // request.
        if ("home_channel_edit_success".equals(messageEvent.getAction())) {
            // 如果渠道刷新了
            getAdList();
        } else if ("live_banner_click".equals(messageEvent.getAction())){
            Bundle bundle = messageEvent.getBundle();
            if (null != bundle){
                // getInt returns 0 when the key is absent, and the index is used on mBanners
                // without a bounds check.
                int pos = bundle.getInt("index");
                PageJumpHelper.toJump(getContext(), mBanners.get(pos));
            }
        }else if ("home_live_tab_click".equals(messageEvent.getAction())){
            Bundle bundle = messageEvent.getBundle();
            if (null != bundle){
                int position = bundle.getInt("position");
                // Only emptiness is checked before indexing; the position itself is not compared
                // to the list size.
                if (!CommonUtil.isListEmpty(mTabBeans)){
                    PageJumpHelper.toPage(getContext(), mTabBeans.get(position));
                }
            }
        }else if ("live_reserve".equals(messageEvent.getAction())){
            Bundle bundle = messageEvent.getBundle();
            if (null != bundle){
                String liveId = bundle.getString("liveId");
                getSubscribeLive(liveId);
            }
        }else if ("live_reserve_success".equals(messageEvent.getAction())){
            // 直播预约成功，刷新直播专区
            getAdList();
        }else if ("home_live_user_action_browse".equals(messageEvent.getAction())){

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The reserved-stream mark is cleared before reloading so the rebuilt list starts without
        // one.
        mAdapter.putExtra("liveId", "");
        getAdList();
    }

    @Override
    public void onItemClick(int position, View view) {
        // Only the "view all" control reacts and opens LiveIngActivity; clicks on anything else
        // are ignored.
        if (view.getId() == R.id.tvViewAll){
            startActivity(LiveIngActivity.class);
        }
    }
}
