/*
 * Shows a paged list of news and ad items requested from BK_NEWS_LIST with channel 3, and opens a
 * video, web page or news summary when a row is tapped. initView reads the user, builds the
 * adapter and its row binding, wires the auto-load footer and item clicks, and then starts the
 * first load. getBkNewsData is the only loader: a refresh resets the page to 1, while a footer
 * load moves to the next page and moves back if the request fails. onRefresh is called by the
 * swipe layout, keeps that layout so both HTTP callbacks can stop its spinner, and reloads from
 * page 1.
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

public class BkBaokaoFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Page number of the latest request, starting at 1; getBkNewsData sets it before sending, and
     * a failed next-page load decrements it again.
     */
    private int indexPage = 1;

    /**
     * Read once in initView and may be null, in which case stu_id and province are sent as empty
     * strings.
     */
    private User user;

    private String ids = null;

    AutoLoadListView listView;

    LinearLayout search_null;

    /**
     * Holds only the page parsed from the latest successful response; the adapter's data holds all
     * pages loaded so far.
     */
    List<Bk_DataModel> mList = null;
    CommonAdapter<Bk_DataModel> mAdapter = null;

    /**
     * Stays null until the first onRefresh call, so both callbacks check it before stopping the
     * spinner.
     */
    VpSwipeRefreshLayout refreshLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bk_baokao;
    }

    @Override
    protected void initView() {

        user = UserHelper.getUser();

        listView=(AutoLoadListView) findView(R.id.id_stickynavlayout_innerscrollview);

        search_null=(LinearLayout) findView(R.id.search_null);
        // Each row layout holds a news block and an ad block, and convert sets the visibility of
        // both every time because recycled rows may still show the other block.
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
                    // The play icon appears only on ads that have a video URL, which is the same
                    // test the click handler uses to choose video playback.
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


        // Scrolling to the footer asks for the next page; a click on the footer does nothing here.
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

                // An ad with a video opens the player without sharing or full screen, an ad
                // without a video opens its http_link in the web view, and any isAd other than 1
                // opens the news summary.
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
                    // The summary screen gets the item id as a String extra under the key "id".
                    intent.putExtra("id", String.valueOf(mAdapter.getItem(position).getId()));
                    startActivity(intent);
                }
            }
        });


        // The first load is a refresh, so it starts at page 1.
        getBkNewsData(true);
    }

    @Override
    protected void initData() {

    }


    /**
     * Sends one page request; isRefresh chooses between replacing the list and appending to it,
     * and the callbacks update the footer, the empty view and the spinner.
     */
    final void getBkNewsData(final boolean isRefresh){
        // With pages 1 and 2 loaded, a footer load asks for page 3; if that request fails,
        // indexPage returns to 2 so the next try asks for page 3 again.
        if(isRefresh)indexPage = 1;else indexPage ++;
        Map<String,String> params = new HashMap<>();
        params.put("stu_id",user==null?"":String.valueOf(user.getId()));
        // Channel 3 selects this list; the same request with channel 2 feeds BkBeikaoFragment.
        params.put("channel","3");
        params.put("province",user==null?"":user.getProvince());
        params.put("page",String.valueOf(indexPage));
        // Six items per page, which the end-of-list test below compares against the server total.
        params.put("rows","6");

        HttpClient.post(ApiUrls.BK_NEWS_LIST,params,new HttpClient.ResponseCallback(){

            @Override
            public void onFailure(HttpCall request, IOException e) {
                if(refreshLayout!=null)
                    refreshLayout.setRefreshing(false);
                // A failed refresh leaves indexPage at 1 and the shown items unchanged, while only
                // a failed footer load rolls back the page and tells the footer.
                if(!isRefresh){
                    indexPage--;
                    listView.notifyLoadFail();
                }
            }

            @Override
            public void onResponse(String response) {
                if(refreshLayout!=null)
                    refreshLayout.setRefreshing(false);
                ApiModel model= JsonUtils.fromJson(response.toString(),ApiModel.class);
                // CODE 1 means success; any other code shows the server message and leaves the
                // list, the page and the footer as they were.
                if(model.getCODE()==1) {
                    // The adapter is cleared only after a successful refresh, so old items stay
                    // visible until new ones arrive.
                    if(isRefresh) mAdapter.clear();
                    mList =JsonUtils.fromJsonList(model.getData().toString(),Bk_DataModel.class);

                    mAdapter.addAll(mList);

                    // With a total of 14, pages bring 6, 12 and then 14 items, and the third
                    // response sets TheEnd; an empty page also ends loading even if the total is
                    // not yet reached.
                    if(mList.size()==0 ||mAdapter.getData().size()>=model.getTotal()){
                        listView.setState(LoadingFooter.State.TheEnd);
                    }else{
                        listView.setState(LoadingFooter.State.Idle);
                    }
                    // When nothing has loaded, the placeholder replaces the list.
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
     * Creates the fragment with an empty arguments bundle.
     */
    public static BkBaokaoFragment newInstance(){
        Bundle args=new Bundle();
        BkBaokaoFragment fragment=new BkBaokaoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh(VpSwipeRefreshLayout refreshLayout) {
        // Only the first layout passed in is kept, and any later one is ignored.
        if(this.refreshLayout==null)this.refreshLayout=refreshLayout;
        getBkNewsData(true);
    }

}
