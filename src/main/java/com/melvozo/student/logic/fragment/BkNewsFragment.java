/*
 * Shows a paged list of news items mixed with ads, fetched from BK_NEWS_LIST for the signed-in
 * user's province and a channel argument. initView builds an adapter that draws each item as a
 * news row or an ad row depending on isAd, and wires the auto-load list so that reaching its
 * footer asks for the next page; it then loads page 1. getBkNewsData keeps indexPage in step with
 * what has loaded. A fresh load resets it to 1 and clears the adapter on success, while a
 * next-page load increments it and steps it back if the request fails. The swipe layout is only
 * known after the first onRefresh call, so until then no spinner is stopped.
 */
package com.melvozo.student.logic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.listener.OnRefreshListener;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.BknewsSummaryActivity;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.activity.com.VideoPlayActivity;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Bk_DataModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.VideoEntity;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.VpSwipeRefreshLayout;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BkNewsFragment extends BaseFragment implements OnRefreshListener {
    /**
     * Calls onLoadNext when scrolled to its footer; it is hidden whenever a successful load leaves
     * the adapter empty.
     */
    AutoLoadListView listView;
    /**
     * Empty-state view shown in place of the list when the adapter holds no rows after a
     * successful response.
     */
    LinearLayout search_null;
    /**
     * Null until onRefresh hands one in, so both response callbacks check it before stopping the
     * spinner.
     */
    VpSwipeRefreshLayout refreshLayout;
    /**
     * Read once in initView; when null, province and stu_id are sent as empty strings.
     */
    private User user;
    /**
     * 1-based number of the page most recently requested; rolled back when a next-page request
     * fails.
     */
    private int indexPage = 1;
    /**
     * Holds only the last page parsed, not every row shown; the adapter accumulates the rows.
     */
    List<Bk_DataModel> mList = null;
    private String ids;
    QuickAdapter<Bk_DataModel> mAdapter = null;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bk_news;
    }

    @Override
    protected void initView() {
        user= UserManager.getUser();
        listView= (AutoLoadListView) findView(R.id.id_stickynavlayout_innerscrollview);
        search_null= (LinearLayout) findView(R.id.search_null);
        mAdapter = new QuickAdapter<Bk_DataModel>(getActivity(), R.layout.bankao_itemview) {

            @Override
            protected void convert(QuickViewHolder helper, final Bk_DataModel item, int position) {
                // An isAd of 0 draws the news layout; any other value draws the ad layout, while
                // the click handler opens web or video only when isAd is exactly 1, so other
                // values show as ads but open the summary screen.
                if (item.getIsAd()==0) {
                    ((RelativeLayout) helper.getView(R.id.rl_news)).setVisibility(View.VISIBLE);
                    ((RelativeLayout) helper.getView(R.id.rl_advertising)).setVisibility(View.GONE);
                    ImageLoader.display(item.getImg_url(),((ImageView) helper.getView(R.id.imageView)));
                    ((TextView)helper.getView(R.id.tv_title)).setText(item.getTitle());
                    ((TextView)helper.getView(R.id.tv_summary)).setText(item.getIntro());
                } else {
                    ((RelativeLayout)helper.getView(R.id.rl_news)).setVisibility(View.GONE);
                    ((RelativeLayout)helper.getView(R.id.rl_advertising)).setVisibility(View.VISIBLE);
                    // The play icon appears only when there is a video URL, the same test the
                    // click handler uses to choose the video player over the web page.
                    if (TextUtils.isEmpty((item.getVideo_url()))) {
                        ((ImageView)helper.getView(R.id.iv_play)).setVisibility(View.GONE);
                    } else {
                        ((ImageView)helper.getView(R.id.iv_play)).setVisibility(View.VISIBLE);
                    }
                    ImageLoader.display(item.getImg_url(),(ImageView)helper.getView(R.id.imageView1));
                    ((TextView)helper.getView(R.id.tv_title1)).setText(item.getTitle());
                    // The summary line is hidden when the intro is empty, so an ad with only a
                    // title leaves no blank line.
                    if (TextUtils.isEmpty(item.getIntro())){
                        ((TextView)helper.getView(R.id.tv_summary1)).setVisibility(View.GONE);
                    }else {
                        ((TextView)helper.getView(R.id.tv_summary1)).setVisibility(View.VISIBLE);
                        ((TextView)helper.getView(R.id.tv_summary1)).setText(item.getIntro());
                    }

                }
                //条目点击
                helper.getView(R.id.ll).setOnClickListener(new ItemClickListener<Bk_DataModel>(item) {

                    @Override
                    public void onClick(View v, Bk_DataModel dataEntity) {
                        // Ads without a video open their http link in the web view, ads with one
                        // open the player with sharing and full screen off, and news items open
                        // the summary screen with their id as a string.
                        if (dataEntity.getIsAd() == 1) {
                            if (TextUtils.isEmpty(dataEntity.getVideo_url())) {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                WebObject o = new WebObject();
                                o.setUrl(dataEntity.getHttp_link());
                                o.setTitle(dataEntity.getTitle());
                                intent.putExtra(WebObject.TAG, o);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                                VideoEntity entity = new VideoEntity();
                                entity.setTitle(dataEntity.getTitle());
                                entity.setVideoUrl(dataEntity.getVideo_url());
                                entity.setBackgroundUrl(dataEntity.getImg_url());
                                entity.setShare(false);
                                entity.setFullScreen(false);
                                intent.putExtra(VideoEntity.TAG, entity);
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), BknewsSummaryActivity.class);
                            intent.putExtra("id", String.valueOf(dataEntity.getId()));
                            startActivity(intent);
                        }
                    }
                });

            }

        };
        listView.setAdapter(mAdapter);
        // Scrolling to the end loads the next page; tapping the footer does nothing here, even
        // after a failed load.
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                getBkNewsData(false);
            }

            @Override
            public void onFooterClick() {

            }
        });
        // First load happens while the view is being built, without waiting for a pull-to-refresh.
        getBkNewsData(true);
    }

    /**
     * Requests one page of six rows; fresh=true restarts at page 1 and replaces the rows,
     * fresh=false appends the following page.
     */
    final void getBkNewsData(final boolean fresh) {
        if (fresh) {
            indexPage = 1;
        } else {
            indexPage++;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("province", user==null?"":user.getProvince());
        maps.put("stu_id", user==null?"":String.valueOf(user.getId()));
        // The channel comes from the "type" argument of this fragment.
        maps.put("channel", getArguments().getString("type"));
        maps.put("page", String.valueOf(indexPage));
        maps.put("rows", "6");
        HttpClient.request(ApiUrls.BK_NEWS_LIST, maps, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // Only a next-page load steps the page back: if page 3 fails, indexPage returns to
                // 2 so the next scroll asks for page 3 again.
                if (!fresh) {
                    indexPage--;
                    listView.notifyLoadFail();
                }
                if (refreshLayout!=null){
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(String str) {
                if (refreshLayout!=null){
                    refreshLayout.setRefreshing(false);
                }
                ApiModel apiModel = JsonUtils.parseObject(str.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    if (fresh){
                        // Clearing happens only on a fresh load, so next-page results are appended
                        // after the rows already shown.
                        mAdapter.clear();
                    }
                    mList = JsonUtils.parseArray(apiModel.getData().toString(), Bk_DataModel.class);
                    mAdapter.addAll(mList);
                    // The footer marks the end when a page comes back empty or the rows held reach
                    // the server total; with a total of 14, pages 1 and 2 give 12 rows and stay
                    // Idle, then page 3 adds 2, making 14, and sets TheEnd.
                    if (mList.size() == 0 || mAdapter.getData().size()>=apiModel.getTotal()){
                        listView.setState(LoadingFooter.State.TheEnd);
                    }else {
                        listView.setState(LoadingFooter.State.Idle);
                    }
                    // The empty state depends on all accumulated rows, not just the last page.
                    if (mAdapter.getData().size() == 0) {
                        search_null.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        search_null.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A response whose code is not 1 is handled like a network failure, plus a
                    // toast of the server message.
                    if (!fresh) {
                        indexPage--;
                        listView.notifyLoadFail();
                    }
                    ToastUtils.show(apiModel.getMsg());
                }

            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static BkNewsFragment newInstance() {
        Bundle args = new Bundle();
        BkNewsFragment fragment = new BkNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh(VpSwipeRefreshLayout v) {
        // Keeps the first layout passed in; later calls reuse it and only reload.
        if (refreshLayout==null){
            refreshLayout=v;
        }
        getBkNewsData(true);
    }
}
