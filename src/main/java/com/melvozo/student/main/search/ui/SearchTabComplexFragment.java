/*
 * Fills the combined tab of the search results. Once its view exists it registers on EventBus,
 * maps the five section model types to their holders and requests a combined search for mKeyword.
 * The reply becomes one list item per non-empty section. New keywords ("set_search_keyword") and
 * pull-to-refresh run the request again, and mRequestSeq makes sure only the latest reply is
 * shown. Follow toggles arrive as "follow_click_search_complex" events and call the follow or
 * unfollow endpoint. A view-all click posts "return_search_tab" so the activity switches to that
 * section's tab.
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
import com.melvozo.student.main.search.bean.BaseSearchModel;
import com.melvozo.student.main.search.bean.ComplexModel;
import com.melvozo.student.main.search.bean.SearchLiveModel;
import com.melvozo.student.main.search.bean.SearchNewsModel;
import com.melvozo.student.main.search.bean.SearchQxhModel;
import com.melvozo.student.main.search.bean.SearchSchoolModel;
import com.melvozo.student.main.search.bean.SearchSpecialtyModel;
import com.melvozo.student.main.search.holder.ComplexLiveViewHolder;
import com.melvozo.student.main.search.holder.ComplexNewsViewHolder;
import com.melvozo.student.main.search.holder.ComplexQxhViewHolder;
import com.melvozo.student.main.search.holder.ComplexSchoolViewHolder;
import com.melvozo.student.main.search.holder.ComplexSpecialtyViewHolder;
import com.melvozo.student.main.ui.LoginActivity;
import com.melvozo.student.util.LoginUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchTabComplexFragment extends SearchTabFragment {
    /**
     * Reset to 0 on each new keyword and on each refresh.
     */
    public int   pageEvent    = 0;
    public String mKeyword;
    public  String pageCallback = "";

    /**
     * The framework recreates fragments through the public no-argument constructor. Such an
     * instance has a null mKeyword until setKeyword or a keyword event sets it.
     */
    public SearchTabComplexFragment(){
    }

    public SearchTabComplexFragment(String keyword){
        this.mKeyword = keyword;
    }

    @Override
    protected int getContentView() {
        return R.layout.base_refresh_layout;
    }

    private void getSearchList(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword",mKeyword);
        // Each call takes a new number, and the callbacks drop their result unless it is still the
        // latest. For example, refresh starts request 1 and a new keyword starts request 2. A late
        // reply to 1 is then ignored, and request 2 ends the spinners and fills the list.
        final int seq = ++mRequestSeq;
        // bindUntilEvent(DESTROY) disposes the request when the fragment is destroyed, so no
        // callback touches a destroyed fragment.
        ApiService.getIndexService().searchComplex(PostJsonBody.create(new Gson().toJson(params)))
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs before the stale check, so even a
                        // superseded request's failure goes through it.
                        super.onError(e);
                        if (seq != mRequestSeq){
                            return;
                        }
                        finishRefresh();
                        finishLoadmore();
                    }

                    @Override
                    public void onNext(Object model) {
                        if (seq != mRequestSeq){
                            return;
                        }
                        finishRefresh();
                        finishLoadmore();
                        // The reply object's string form is parsed as JSON in setData.
                        setData(model.toString());
                    }
                });
    }

    private void setData(String data){
        // The list is cleared first, so each reply replaces the content and never appends to it.
        mAdapter.clear();
        ComplexModel result = new Gson().fromJson(data, ComplexModel.class);
        if (result != null){
            // The keyword is handed to the holders through the adapter extras.
            mAdapter.putExtra("keyword" , mKeyword);
            if (!CommonUtil.isListEmpty(result.schoolList)){
                // The numbers 1 to 5 match the activity's tab order for these sections; tab 0 is
                // this fragment. A view-all click sends the model's mPosition as the page to open.
                mAdapter.addItem(new SearchSchoolModel(1,"大学",result.schoolList,result.schoolListHasNext));
            }
            if (!CommonUtil.isListEmpty(result.majorList)){
                mAdapter.addItem(new SearchSpecialtyModel(2,"专业",result.majorList,result.majorListHasNext));
            }
            if (!CommonUtil.isListEmpty(result.articleList)){
                mAdapter.addItem(new SearchNewsModel(3,"资讯",result.articleList,result.articleListHasNext));
            }
            if (!CommonUtil.isListEmpty(result.liveList)){
                mAdapter.addItem(new SearchLiveModel(4,"直播",result.liveList,result.liveListHasNext));
            }
            if (!CommonUtil.isListEmpty(result.qxhList)){
                mAdapter.addItem(new SearchQxhModel(5,"求学号",result.qxhList,result.qxhListHasNext));
            }
            // If all five lists were empty, the empty state is shown, just as for a null parse
            // below.
            if (mAdapter.getItemCount() == 0){
                setLoadType(false);
                showNoData(true);
            }else {
                hideEmpty();
            }
        }else {
            setLoadType(false);
            showNoData(true);
        }
    }

    private void toFollowed(int followId,boolean isFollowed){
        // A guest gets a toast and the login screen, and no request is sent.
        if (!LoginUtils.getInstance().isLogin()){
            ToastUtils.showShortText(getContext(),"需要登录!");
            startActivity(LoginActivity.class);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        if (LoginUtils.getInstance().isLogin()){
            params.put("userId", LoginUtils.getInstance().getUserId()+"");
        }
        List<Integer> idList = new ArrayList<>();
        idList.add(followId);
        // true calls followQxh with the id under "qxhId". false calls cancelFollowQxh with it
        // under "id". Both send the id as a one-element list.
        if (isFollowed){
            params.put("qxhId",idList);
            ApiService.getUserService().followQxh(PostJsonBody.create(new Gson().toJson(params)))
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult())
                    .subscribe(new CommonObserver<Object>(this) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Object model) {
                            ToastUtils.showShortText(getContext(),"关注成功");
                            // The event is broadcast so other subscribers can react to the change.
                            EventBus.getDefault().post(new MessageEvent("complex_followed_success"));
                            // The changed id is left in the adapter extras under "qxhId" and the
                            // whole list is redrawn. The first load and refresh reset it to -1.
                            mAdapter.putExtra("qxhId" , followId);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
        }else {
            params.put("id",idList);
            ApiService.getUserService().cancelFollowQxh(PostJsonBody.create(new Gson().toJson(params)))
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult())
                    .subscribe(new CommonObserver<Object>(this) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Object model) {
                            ToastUtils.showShortText(getContext(),"取消关注成功");
                            EventBus.getDefault().post(new MessageEvent("complex_cancel_followed_success"));
                            mAdapter.putExtra("qxhId" , followId);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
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
        if ("follow_click_search_complex".equals(event.getMessage())){
            Bundle bd = event.getBundle();
            if (bd != null){
                // A stored isFollowed of 0, or a missing key, means not followed yet, so a follow
                // is sent. Any other value sends an unfollow.
                boolean isFollow = bd.getInt("isFollowed") == 0;
                int followId = bd.getInt("followId");
                toFollowed(followId,isFollow);
            }
        }else if ("set_search_keyword".equals(event.getMessage())){
            Bundle bd = event.getBundle();
            if (bd != null){
                // The activity has already called setKeyword. This event is what starts the new
                // request, with paging reset first.
                mKeyword = bd.getString("keyword");
                pageEvent = 0;
                pageCallback = "";
                getSearchList();
            }
        }else if ("user_action_browse".equals(event.getMessage())) {
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageEvent = 0;
        pageCallback = "";
        // Clears the last follow change before reloading, as the first load does.
        mAdapter.putExtra("qxhId" , -1);
        getSearchList();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again for the same instance when its view is recreated, so the
        // guard prevents a second registration. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        builder.bindHolder(SearchNewsModel.class, ComplexNewsViewHolder.class);
        builder.bindHolder(SearchSchoolModel.class, ComplexSchoolViewHolder.class);
        builder.bindHolder(SearchSpecialtyModel.class, ComplexSpecialtyViewHolder.class);
        builder.bindHolder(SearchLiveModel.class, ComplexLiveViewHolder.class);
        builder.bindHolder(SearchQxhModel.class, ComplexQxhViewHolder.class);
        builder.setItemDecoration(new LinearLayoutManager(activity));
        builder.setEnabled(true);
        buildConfig(builder.build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(false);
        // The first load starts with no follow change recorded.
        mAdapter.putExtra("qxhId" , -1);
        getSearchList();
    }

    @Override
    public void onItemClick(int position, View view) {
        // Only the view-all button reacts. The section model's mPosition becomes the page the
        // activity selects.
        if (view.getId() == R.id.tvViewAll){
            Bundle bd = new Bundle();
            bd.putInt("position",((BaseSearchModel)mAdapter.getItem(position)).mPosition);
            EventBus.getDefault().post(new MessageEvent(bd, "return_search_tab"));
        }
    }

    @Override
    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }
}
