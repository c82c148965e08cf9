/*
 * Shows a paged news feed for one channel in a pull-to-refresh list. After the view is created it
 * reads the channel id from the arguments, sets the list to draw InfoFlowBean items with
 * NewsInfoViewHolder, and asks for the first page. Each request sends the channel, pageEvent, the
 * pageCallback cursor and a page size of 10. The reply's cursor is kept for the next request, and
 * its hasNextPage flag turns load-more on or off. Tapping an item opens its url in a web page and
 * reports a browse action for that article.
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
import com.melvozo.student.R;
import com.melvozo.student.bean.InfoFlowBean;
import com.melvozo.student.bean.PageBean;
import com.melvozo.student.main.home.bean.InfoFlowModel;
import com.melvozo.student.main.home.holder.NewsInfoViewHolder;
import com.melvozo.student.web.DetailsWebActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeTabFragment extends BaseLoadFragment {
    public String mChannelId;
    /**
     * 0 for a refresh and 1 for a load-more request; setData reads it to tell the two apart.
     */
    public int pageEvent;
    /**
     * Cursor that the server returns in page.pageCallback and that is sent back on the next
     * request; a refresh resets it to empty.
     */
    public String pageCallback = "";

    public HomeTabFragment() {
    }

    /**
     * The channel id is also kept in the arguments, which the system hands back to the fragment it
     * makes again with the no-argument constructor.
     */
    public HomeTabFragment(String channelId) {
        this.mChannelId = channelId;
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        setArguments(args);
    }

    @Override
    protected int getContentView() {
        return R.layout.base_refresh_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The value comes from the arguments because a fragment the system makes again has only
        // arguments and no field values; getArguments() is null if the fragment was built with the
        // no-argument constructor and given no arguments.
        mChannelId = getArguments().getString("channelId");
        mRefreshLayout.setBackgroundResource(R.color.white);

        RecyclerConfig.Builder config = new RecyclerConfig.Builder();
        config.bindHolder(InfoFlowBean.class, NewsInfoViewHolder.class);
        config.setItemDecoration(new LinearLayoutManager(activity));
        config.setEnabled(true);
        buildConfig(config.build());
        setupRefreshLayout();
        setupRecyclerView();
        // Load-more stays off until a reply reports hasNextPage == 1.
        setLoadType(false);
        getGeneralList();
    }

    /**
     * 获取资讯信息流列表
     */
    private void getGeneralList() {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", mChannelId);
        params.put("pageEvent", pageEvent);
        params.put("pageCallback", pageCallback);
        params.put("pageSize", 10);
        ApiService.getIndexService().getInfoFlow(PostJsonBody.create(new Gson().toJson(params)))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both finish calls run on error as well as on success, so whichever
                        // indicator started the request stops spinning.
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

    private void setData(String s) {
        InfoFlowModel model = new Gson().fromJson(s, InfoFlowModel.class);
        List<InfoFlowBean> studyNewsList = new ArrayList<>();
        if (null != model && null != model.page) {
            // A missing or empty cursor is stored as "" so the next request never sends null.
            pageCallback = TextUtils.isEmpty(model.page.pageCallback) ? "" : model.page.pageCallback;
            // Only the value 1 enables load-more; any other value, such as 0 on the last page,
            // disables it.
            setLoadType(model.page.hasNextPage == 1);
        }
        // If the reply fails to parse, the list passed on stays empty.
        if (null != model) studyNewsList = model.studyNewsList;
        // The flag is true only after a refresh (pageEvent 0) and false after a load-more
        // (pageEvent 1).
        this.mAdapter.setItems(studyNewsList, pageEvent == 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting both the event and the cursor makes the server start again from the first
        // page.
        pageEvent = 0;
        pageCallback = "";
        getGeneralList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageCallback is left as the last reply set it, so the server continues after the items
        // already shown.
        pageEvent = 1;
        getGeneralList();
    }

    /**
     * 用户行为(浏览)
     */
    public void userActionBrowse(long id){
        // browseType is always 1 here. The reply is ignored, so a failed report changes nothing on
        // screen.
        Map<String, Object> params = new HashMap<>();
        params.put("browseType", 1);
        params.put("browseId", id);
        ApiService.getUserService().browseAction(PostJsonBody.create(new Gson().toJson(params)))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(Object value) {

                    }
                });
    }

    @Override
    public void onItemClick(int position, View view) {
        Bundle bundle = new Bundle();
        Object object = mAdapter.getItem(position);
        // Only InfoFlowBean items react to a tap; any other item does nothing.
        if (object instanceof InfoFlowBean) {
            InfoFlowBean bean = (InfoFlowBean) object;
            bundle.putString("url", bean.url);
            startActivity(DetailsWebActivity.class, bundle);
            // The browse report goes out after the page is started, and its result does not affect
            // navigation.
            userActionBrowse(bean.articleId);
        }
    }
}
