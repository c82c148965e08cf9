/*
 * Shows a list of follow types beside the items of the selected type and lets the user follow or
 * unfollow those items. onInit builds both adapters on the followedTypes and followBeans lists and
 * calls getTypeList, which selects the first type and fetches its items through getByTypeList.
 * Each fetched item list is cached in map under its typeId, so a type switch reuses a cached list
 * and fetches only uncached ones. Follow and unfollow requests arrive as "follow_click_more"
 * events. On success the isFollowed flag of that id is flipped in every cached list and the item
 * list is redrawn.
 */
package com.melvozo.student.main.home.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melvozo.common.base.BaseActivity;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.retrofit.CommonObserver;
import com.melvozo.common.retrofit.DialogObserver;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.ToastUtils;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.main.home.adapter.FollowedTypeAdapter;
import com.melvozo.student.main.home.adapter.MoreFollowedAdapter;
import com.melvozo.student.main.home.bean.FollowBean;
import com.melvozo.student.main.home.bean.FollowedType;
import com.melvozo.student.main.home.bean.MoreFollowedModel;
import com.melvozo.student.main.search.HomeSearchActivity;
import com.melvozo.student.main.ui.LoginActivity;
import com.melvozo.student.util.LoginUtils;
import com.melvozo.student.web.DetailsWebActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注更多
 */
public class MoreFollowedActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_heading)
    MediumBoldTextView mTvHeading;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.rvFollowedType)
    RecyclerView rvFollowedType;
    @BindView(R.id.rvFollowed)
    RecyclerView rvFollowed;
    public MoreFollowedAdapter moreAdapter;
    public FollowedTypeAdapter mTypeAdapter;
    /**
     * Currently selected typeId. setData compares against it so that a response for a type the
     * user has already left does not replace the visible list.
     */
    public String mTypeId;
    /**
     * Replaced by the server's studyLabelList in getTypeList and then passed to the type adapter
     * through setData.
     */
    public List<FollowedType> followedTypes = new ArrayList<>();
    public List<FollowBean> followBeans = new ArrayList<>();
    public MoreFollowedModel moreFollowedModel;
    /**
     * Item lists keyed by typeId. setData fills it, type clicks read it, and setMap walks every
     * list in it.
     */
    public Map<String, List<FollowBean>> map = new ArrayMap<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_more_followed;
    }

    /**
     * Requests the full follow list, but only dismisses on either outcome and never uses the
     * response.
     */
    private void getByAllList() {
        Map<String, Object> postMap = new HashMap<>();
        ApiService.getIndexService().getAllFollowList(PostJsonBody.create(new Gson().toJson(postMap))).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismiss();
                    }

                    @Override
                    public void onNext(Object response) {
                        dismiss();
                    }
                });
    }

    /**
     * typeId is captured here so the response is cached under the type it was requested for, not
     * whichever type is selected when it returns.
     */
    private void getByTypeList(String typeId) {
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("typeId", typeId);
        ApiService.getIndexService().getFollowListByType(PostJsonBody.create(new Gson().toJson(postMap))).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismiss();
                    }

                    @Override
                    public void onNext(Object response) {
                        dismiss();
                        setData(response.toString(), typeId);
                    }
                });
    }

    private void getTypeList() {
        Map<String, Object> postMap = new HashMap<>();
        ApiService.getIndexService().getFollowTypeList(PostJsonBody.create(new Gson().toJson(postMap))).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismiss();
                    }

                    @Override
                    public void onNext(Object response) {
                        // studyLabelList replaces followedTypes only when present, otherwise the
                        // earlier list is kept.
                        MoreFollowedModel model = new Gson().fromJson(response.toString(), MoreFollowedModel.class);
                        if (null != model && model.studyLabelList != null) {
                            followedTypes = model.studyLabelList;
                        }
                        if (!CommonUtil.isListEmpty(followedTypes)) {
                            // The first type becomes selected, is highlighted in the type adapter
                            // and has its items loaded straight away.
                            mTypeId = followedTypes.get(0).typeId;
                            mTypeAdapter.setData(followedTypes, followedTypes.get(0).typeId);
                            getByTypeList(followedTypes.get(0).typeId);
                        }
                    }
                });
    }

    /**
     * Caches the list even if the user has switched type in the meantime, then returns early so
     * the visible list stays as it is. Example: a reply for type "a" arrives while mTypeId is "b",
     * so map gains "a" and followBeans keeps b's list. When the model or its studyFocusList is
     * null, the adapter just gets the current followBeans again.
     */
    private void setData(String json, String typeId) {
        MoreFollowedModel model = new Gson().fromJson(json, MoreFollowedModel.class);
        moreFollowedModel = model;
        if (model != null) {
            if (moreFollowedModel.studyFocusList != null) {
                map.put(typeId, moreFollowedModel.studyFocusList);
                if (!TextUtils.equals(typeId, mTypeId)) {
                    return;
                }
                followBeans = moreFollowedModel.studyFocusList;
            }
        }
        moreAdapter.setData(followBeans);
    }

    /**
     * Flips isFollowed between 0 and 1 for each cached bean whose qxhId matches, across all types,
     * so an item listed under several types stays consistent. Example: id 7 with isFollowed 0 in
     * two types becomes 1 in both. followBeans is normally the same list object stored in map, so
     * the visible rows change too.
     */
    private void setMap(int followId) {
        Collection<List<FollowBean>> values = map.values();
        for (List<FollowBean> beanList : values) {
            for (FollowBean bean : beanList) {
                if (bean.qxhId == followId) {
                    bean.isFollowed = bean.isFollowed == 0 ? 1 : 0;
                }
            }
        }
        moreAdapter.notifyDataSetChanged();
    }

    /**
     * follow == true sends the id under "qxhId" and false sends it under "id". In both cases it
     * goes as a one-element list along with the userId string.
     */
    private void toFollowed(int followId, boolean follow) {
        if (!LoginUtils.getInstance().isLogin()) {
            ToastUtils.showShortText(this, "需要登录!");
            startActivity(LoginActivity.class);
            return;
        }

        Map<String, Object> postMap = new HashMap<>();
        if (LoginUtils.getInstance().isLogin()) {
            postMap.put("userId", "" + LoginUtils.getInstance().getUserId());
        }
        List<Integer> list = new ArrayList<>();
        list.add(followId);
        if (follow) {
            postMap.put("qxhId", list);
            ApiService.getUserService().follow(PostJsonBody.create(new Gson().toJson(postMap))).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult(false))
                    .subscribe(new CommonObserver<Object>(this) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }

                        @Override
                        public void onNext(Object response) {
                            // After a successful follow, a toast is shown, other subscribers are
                            // notified, and then the cached flags are flipped.
                            ToastUtils.showShortText(MoreFollowedActivity.this, "关注成功");
                            EventBus.getDefault().post(new MessageEvent("more_followed_success"));
                            setMap(followId);
                        }
                    });
        } else {
            postMap.put("id", list);
            ApiService.getUserService().cancelFollow(PostJsonBody.create(new Gson().toJson(postMap))).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult(false))
                    .subscribe(new CommonObserver<Object>(this) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }

                        @Override
                        public void onNext(Object response) {
                            // After a successful unfollow, a toast is shown, other subscribers are
                            // notified, and then the cached flags are flipped back.
                            ToastUtils.showShortText(MoreFollowedActivity.this, "取消关注成功");
                            EventBus.getDefault().post(new MessageEvent("more_cancel_followed_success"));
                            setMap(followId);
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑订阅者
        if (EventBus.getDefault().isRegistered(this)) {
            // Matches the registration in onInit, so the destroyed activity no longer receives
            // events.
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if ("follow_click_more".equals(event.getAction())) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                // Bundle.getInt reads a missing key as 0. isFollowed 0 therefore makes the click a
                // follow, and any other value an unfollow.
                int followId = bundle.getInt("followId");
                int isFollowed = bundle.getInt("isFollowed");
                toFollowed(followId, isFollowed == 0);
            }
        } else if ("followed_success".equals(event.getAction())) {
            // no action needed
        } else if ("cancel_followed_success".equals(event.getAction())) {
            // no action needed
        }
    }

    @Override
    protected void onInit() {
        super.onInit();
        //注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mTvHeading.setText("关注更多");
        mIvRight.setImageResource(R.mipmap.ic_followed_search);
        mIvRight.setVisibility(View.VISIBLE);

        // Both adapters start on the initial list objects. Lists swapped in later reach them only
        // through their setData calls.
        mTypeAdapter = new FollowedTypeAdapter(this, followedTypes);
        rvFollowedType.setLayoutManager(new LinearLayoutManager(this));
        rvFollowedType.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener(this);

        moreAdapter = new MoreFollowedAdapter(this, followBeans);
        rvFollowed.setLayoutManager(new LinearLayoutManager(this));
        rvFollowed.setAdapter(moreAdapter);
        // The activity is the click listener for both lists, and onItemClick tells them apart by
        // the type of the clicked item.
        moreAdapter.setOnItemClickListener(this);

        getTypeList();
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                startActivity(HomeSearchActivity.class);
                break;
        }
    }

    /**
     * A type click selects that type, resets the item adapter's qxhId to -1, and shows the cached
     * list or fetches one. An item click opens its url in DetailsWebActivity and records a browse.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object obj = adapter.getItem(position);
        if (obj instanceof FollowedType) {
            FollowedType followedType = (FollowedType) obj;
            mTypeId = followedType.typeId;
            // This is null when the type has not been fetched yet. The fetch below then fills the
            // cache and, because mTypeId already matches, the visible list as well.
            followBeans = map.get(mTypeId);
            mTypeAdapter.setTypeId(followedType.typeId);
            moreAdapter.setQxhId(-1);
            if (followBeans != null) {
                moreAdapter.setData(followBeans);
            } else {
                getByTypeList(followedType.typeId);
            }
        } else if (obj instanceof FollowBean) {
            FollowBean bean = (FollowBean) obj;
            Bundle bundle = new Bundle();
            bundle.putString("url", bean.url);
            startActivity(DetailsWebActivity.class, bundle);
            userActionBrowse(bean.qxhId);
        }
    }

    /**
     * Reports a browse of one item with browseType 5 and its qxhId as browseId, and ignores the
     * response.
     */
    public void userActionBrowse(int qxhId) {
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("browseType", 5);
        postMap.put("browseId", qxhId);
        ApiService.getUserService().userActionBrowse(PostJsonBody.create(new Gson().toJson(postMap))).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(Object response) {
                    }
                });
    }
}
