/*
 * Shows a paged list of news and ad items requested from BK_NEWS_LIST with channel 2, and opens a
 * video, web page or news summary when a row is tapped. initView reads the user, sets up the
 * adapter, the footer loader and the click routing, and then requests the first page.
 * getBkNewsData sends each request: a refresh starts again at page 1, while a footer load advances
 * the page and steps back if the request fails. onRefresh is driven by the swipe layout, keeps
 * that layout for the callbacks, and reloads from the start.
 */
package com.melvozo.student.logic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.listener.OnRefreshListener;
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
import com.melvozo.student.tools.helper.UserHelper;
import com.melvozo.student.tools.util.VpSwipeRefreshLayout;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.AdapterViewHolder;
import com.melvozo.student.tools.util.quickadapter.CommonAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BkBeikaoFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Page of the latest request, starting at 1, and moved back by onFailure only for next-page
     * loads.
     */
    private int indexPage = 1;
    /**
     * May be null, and then empty stu_id and province values go into every request.
     */
    private User user;

    private String ids = null;

    AutoLoadListView listView;

    LinearLayout search_null;

    /**
     * Only the last parsed page; the full list lives in the adapter.
     */
    List<Bk_DataModel> mList = null;
    CommonAdapter<Bk_DataModel> mAdapter = null;

    /**
     * Null until onRefresh first supplies it, which is why the callbacks check it.
     */
    VpSwipeRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bk_beikao;
    }

    @Override
    protected void initView() {

        user = UserHelper.getUser();

        listView=(AutoLoadListView) findView(R.id.id_stickynavlayout_innerscrollview);

        search_null=(LinearLayout) findView(R.id.search_null);
        // Rows share one layout with news and ad blocks, so convert sets both visibilities on
        // every bind to undo whatever a recycled row showed before.
        mAdapter = new CommonAdapter<Bk_DataModel>(getActivity(), R.layout.bankao_itemview) {
            @Override
            protected void convert(AdapterViewHolder viewHolder, Bk_DataModel item, int position) {

                // isAd == 0: plain news item; otherwise an ad, optionally with a video
                if(item.getIsAd()==0){
                    ((RelativeLayout) viewHolder.getView(R.id.rl_news)).setVisibility(View.VISIBLE);
                    ((RelativeLayout) viewHolder.getView(R.id.rl_advertising)).setVisibility(View.GONE);
                    ImageLoader.load(item.getImg_url(),(ImageView) viewHolder.getView(R.id.imageView));
                    ((TextView) viewHolder.getView(R.id.tv_title)).setText(item.getTitle());
                    ((TextView) viewHolder.getView(R.id.tv_summary)).setText(item.getIntro());
                }else {
                    ((RelativeLayout) viewHolder.getView(R.id.rl_news)).setVisibility(View.GONE);
                    ((RelativeLayout) viewHolder.getView(R.id.rl_advertising)).setVisibility(View.VISIBLE);
                    // The play icon marks ads that the click handler will open in the video
                    // player.
                    if(TextUtils.isEmpty(item.getVideo_url())){
                        ((ImageView) viewHolder.getView(R.id.iv_play)).setVisibility(View.GONE);
                    }else {
                        ((ImageView) viewHolder.getView(R.id.iv_play)).setVisibility(View.VISIBLE);
                    }
                    ImageLoader.load(item.getImg_url(),(ImageView) viewHolder.getView(R.id.imageView1));
                    ((TextView) viewHolder.getView(R.id.tv_title1)).setText(item.getTitle());
                    ((TextView) viewHolder.getView(R.id.tv_summary1)).setText(item.getIntro());
                }


            }
        };
        listView.setAdapter(mAdapter);


        // The footer's load request fetches the next page, and footer clicks are ignored.
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                getBkNewsData(false);
            }

            @Override
            public void onFooterClick() {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Routing matches BkBaokaoFragment: an ad with a video goes to the player, an ad
                // without one goes to its http_link, and every other item goes to the summary by
                // id.
                if(mAdapter.getItem(position).getIsAd()==1&&!TextUtils.isEmpty(mAdapter.getItem(position).getVideo_url())){
                    Intent intent=new Intent(getActivity(), VideoPlayActivity.class);
                    VideoEntity videoEntity=new VideoEntity();
                    videoEntity.setTitle(mAdapter.getItem(position).getTitle());
                    videoEntity.setVideoUrl(mAdapter.getItem(position).getVideo_url());
                    videoEntity.setBackgroundUrl(mAdapter.getItem(position).getImg_url());
                    videoEntity.setShare(false);
                    videoEntity.setFullScreen(false);
                    intent.putExtra(VideoEntity.TAG, videoEntity);
                    startActivity(intent);
                }else if(mAdapter.getItem(position).getIsAd()==1&&TextUtils.isEmpty(mAdapter.getItem(position).getVideo_url())){
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    WebObject web = new WebObject();
                    web.setUrl(mAdapter.getItem(position).getHttp_link());
                    web.setTitle(mAdapter.getItem(position).getTitle());
                    intent.putExtra(WebObject.TAG, web);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), BknewsSummaryActivity.class);
                    intent.putExtra("id", String.valueOf(mAdapter.getItem(position).getId()));
                    startActivity(intent);
                }
            }
        });

        // The initial load runs as a refresh from page 1.
        getBkNewsData(true);
    }

    @Override
    protected void initData() {

    }


    /**
     * Requests one page; the callbacks decide whether the result replaces or extends the list and
     * set the footer state.
     */
    final void getBkNewsData(final boolean isRefresh){
        // After page 2, a footer load requests page 3, and on failure indexPage drops back to 2.
        if(isRefresh)indexPage = 1;else indexPage ++;
        Map<String,String> params = new HashMap<>();
        params.put("stu_id",user==null?"":String.valueOf(user.getId()));
        params.put("province",user==null?"":user.getProvince());
        // Channel 2 picks this fragment's list from the shared endpoint.
        params.put("channel","2");
        params.put("page",String.valueOf(indexPage));
        params.put("rows","6");

        HttpClient.post(ApiUrls.BK_NEWS_LIST,params,new HttpClient.ResponseCallback(){

            @Override
            public void onFailure(HttpCall request, IOException e) {
                if(refreshLayout!=null)
                    refreshLayout.setRefreshing(false);
                // Refresh failures keep the current items; only a failed footer load undoes the
                // page step and notifies the footer.
                if(!isRefresh){
                    indexPage --;
                    listView.notifyLoadFail();
                }
            }

            @Override
            public void onResponse(String response) {
                if(refreshLayout!=null)
                    refreshLayout.setRefreshing(false);
                ApiModel model= JsonUtils.fromJson(response.toString(),ApiModel.class);
                // Any CODE other than 1 just shows the message and keeps the list as it was.
                if(model.getCODE()==1) {
                    // Clearing waits for a successful refresh so the old list survives a failed
                    // one.
                    if(isRefresh) mAdapter.clear();
                    mList =JsonUtils.fromJsonList(model.getData().toString(),Bk_DataModel.class);

                    mAdapter.addAll(mList);

                    // With rows 6 and a total of 8, the second response brings the count to 8 and
                    // sets TheEnd; an empty page ends loading as well.
                    if(mList.size()==0 ||mAdapter.getData().size()>=model.getTotal()){
                        listView.setState(LoadingFooter.State.TheEnd);
                    }else{
                        listView.setState(LoadingFooter.State.Idle);
                    }
                    // An empty adapter swaps the list for the placeholder view.
                    if (mAdapter.getData().size()==0) {
                        search_null.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }else {
                        search_null.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }

                }else{
                    ToastUtils.show(model.getMsg());
                }

            }
        });

    }


    /**
     * Builds the fragment with empty arguments.
     */
    public static BkBeikaoFragment newInstance(){
        Bundle args=new Bundle();
        BkBeikaoFragment fragment=new BkBeikaoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh(VpSwipeRefreshLayout refreshLayout) {
        // Keeps the first refresh layout it is given and ignores any later one.
        if(this.refreshLayout==null)this.refreshLayout=refreshLayout;
        getBkNewsData(true);
    }

}
