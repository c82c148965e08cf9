/*
 * Shows a paged list of news and advertisement entries requested from BK_NEWS_LIST_URL with
 * channel "5" and six rows per page. Tapping an entry opens a video player, a web page or a
 * summary screen. initView builds the adapter and attaches it, wires the load-next and click
 * listeners, then requests page 1. getBkNewsData is the single fetch path for that first load, for
 * onRefresh and for auto-loading of later pages, and indexPage is the page cursor they share. A
 * refresh sets the cursor to 1, while load-next raises it before sending and lowers it again if
 * the network or the server fails. On success the page either replaces or extends the adapter
 * data, after which the footer state and the empty view are updated.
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
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.VpSwipeRefreshLayout;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BkMajorFragment extends BaseFragment implements OnRefreshListener {

    private String ids;
    private User user;

    LinearLayout search_null;
    AutoLoadListView listView;
    /**
     * Page number sent with the most recent request, counting from 1.
     */
    private int indexPage = 1;

    /**
     * Holds only the page parsed last; the adapter keeps the full list.
     */
    List<Bk_DataModel> mList = null;
    QuickAdapter<Bk_DataModel> mAdapter = null;//新闻列表


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bk_major;
    }


    @Override
    protected void initView() {
        // Read once when the view is built; if it is null, requests carry empty stu_id and
        // province values.
        user = UserManager.getUser();
        listView = (AutoLoadListView) findView(R.id.id_stickynavlayout_innerscrollview);
        search_null = (LinearLayout) findView(R.id.search_null);
        mAdapter = new QuickAdapter<Bk_DataModel>(getActivity(), R.layout.bankao_itemview) {

            // News and advertisement blocks share one row layout. Each bind sets the visibility of
            // both, so a row view bound before to the other kind shows the right block.
            @Override
            protected void convert(QuickViewHolder holder, Bk_DataModel item, int position) {
                // isAd == 0 is a plain news item, anything else an advertisement
                if (item.getIsAd() == 0) {
                    ((RelativeLayout) holder.getView(R.id.rl_news)).setVisibility(View.VISIBLE);
                    ((RelativeLayout) holder.getView(R.id.rl_advertising)).setVisibility(View.GONE);
                    ImageLoader.display(item.getImg_url(), (ImageView) holder.getView(R.id.imageView));
                    ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
                    ((TextView) holder.getView(R.id.tv_summary)).setText(item.getIntro());
                } else {
                    ((RelativeLayout) holder.getView(R.id.rl_news)).setVisibility(View.GONE);
                    ((RelativeLayout) holder.getView(R.id.rl_advertising)).setVisibility(View.VISIBLE);

                    // The play icon appears only when an advertisement has a non-empty video URL,
                    // matching the case in which a tap starts the video player.
                    if(TextUtils.isEmpty(item.getVideo_url())){
                        ((ImageView) holder.getView(R.id.iv_play)).setVisibility(View.GONE);
                    }else {
                        ((ImageView) holder.getView(R.id.iv_play)).setVisibility(View.VISIBLE);
                    }

                    ImageLoader.display(item.getImg_url(), (ImageView) holder.getView(R.id.imageView1));
                    ((TextView) holder.getView(R.id.tv_title1)).setText(item.getTitle());
                    ((TextView) holder.getView(R.id.tv_summary1)).setText(item.getIntro());
                }
            }
        };

        listView.setAdapter(mAdapter);

        // Requests the next page when the list asks for more; footer clicks do nothing.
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

                // Tap routing: isAd 1 with a video URL opens the player, and isAd 1 without one
                // loads http_link in the web view. Every other isAd value, 0 included, opens the
                // summary screen.
                if (mAdapter.getItem(position).getIsAd() == 1 && !TextUtils.isEmpty(mAdapter.getItem(position).getVideo_url())) {
                    Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                    VideoEntity videoEntity = new VideoEntity();
                    videoEntity.setTitle(mAdapter.getItem(position).getTitle());
                    videoEntity.setVideoUrl(mAdapter.getItem(position).getVideo_url());
                    videoEntity.setBackgroundUrl(mAdapter.getItem(position).getImg_url());
                    videoEntity.setShare(false);
                    videoEntity.setFullScreen(false);
                    intent.putExtra(VideoEntity.TAG, videoEntity);
                    startActivity(intent);
                } else if (mAdapter.getItem(position).getIsAd() == 1 && TextUtils.isEmpty(mAdapter.getItem(position).getVideo_url())) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    WebObject webObject = new WebObject();
                    webObject.setUrl(mAdapter.getItem(position).getHttp_link());
                    webObject.setTitle(mAdapter.getItem(position).getTitle());
                    intent.putExtra(WebObject.TAG, webObject);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), BknewsSummaryActivity.class);
                    // The entry id reaches the summary screen as a String extra under "id".
                    intent.putExtra("id", String.valueOf(mAdapter.getItem(position).getId()));
                    startActivity(intent);
                }
            }
        });

        // First load: isRefresh true requests page 1, and a successful reply replaces the adapter
        // contents.
        getBkNewsData(true);
    }

    /**
     * isRefresh true fetches page 1 and replaces the list; false fetches the page after indexPage
     * and appends it.
     */
    final void getBkNewsData(final boolean isRefresh) {

        // The cursor changes before params are filled, so the request carries the new page. For
        // example, with pages 1 and 2 loaded indexPage is 2, and load-next requests page 3.
        if (isRefresh) {
            indexPage = 1;
        } else {
            indexPage++;
        }

        Map<String, String> params = new HashMap<>();

        // Without a user, stu_id and province are sent as empty strings, not omitted.
        params.put("stu_id", user == null ? "" : String.valueOf(user.getId()));
        params.put("province", user == null ? "" : user.getProvince());
        params.put("channel", "5");
        params.put("page", String.valueOf(indexPage));
        // rows is the page size, so each successful page adds at most six entries.
        params.put("rows", "6");

        HttpClient.post(ApiUrls.BK_NEWS_LIST_URL, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // Only load-next rolls its increment back, e.g. 3 to 2, so retrying asks for page
                // 3 again. A failed refresh keeps the cursor at 1 and leaves the shown list as it
                // was.
                if (!isRefresh) {
                    indexPage--;
                    listView.notifyLoadFail();
                }
                // refreshLayout is null until onRefresh first runs, so the load started by
                // initView has no spinner to stop.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(String response) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }

                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // Only CODE 1 is success; other codes take the else branch below.
                if (apiModel.getCODE() == 1) {

                    // The adapter is cleared only once a refresh succeeds, so a failed refresh
                    // keeps the current entries.
                    if (isRefresh) {
                        mAdapter.clear();
                    }
                    mList = JsonUtils.fromJsonList(apiModel.getData().toString(), Bk_DataModel.class);

                    mAdapter.addAll(mList);

                    // An empty page ends loading; otherwise the footer stays Idle while the
                    // adapter holds fewer than total entries. With total 14 and 6 rows, pages 1
                    // and 2 leave 6 and 12 entries (Idle), and page 3 brings 14 (TheEnd).
                    if (mList.size() == 0) {
                        listView.setState(LoadingFooter.State.TheEnd);
                    } else {
                        if (mAdapter.getData().size() < apiModel.getTotal()) {
                            listView.setState(LoadingFooter.State.Idle);
                        } else {
                            listView.setState(LoadingFooter.State.TheEnd);

                        }
                    }
                    // The empty view shows only when the adapter holds no entries after merging,
                    // e.g. a refresh returning an empty page 1; an empty later page leaves earlier
                    // entries in view.
                    if (mAdapter.getData().size() == 0) {
                        search_null.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        search_null.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }


                } else {
                    // A non-success code rolls paging back just like a network failure, and the
                    // server's message is then shown as a toast.
                    if (!isRefresh) {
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
     * Creates the fragment with an empty argument Bundle.
     */
    public static BkMajorFragment newInstance() {
        Bundle args = new Bundle();
        BkMajorFragment fragment = new BkMajorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Captured on the first onRefresh call and kept afterwards; both response callbacks use it to
     * stop the spinner.
     */
    VpSwipeRefreshLayout refreshLayout;

    @Override
    public void onRefresh(VpSwipeRefreshLayout swipeRefreshLayout) {
        // Only the first layout handed in is stored; later calls keep using it.
        if (null == refreshLayout) {
            refreshLayout = swipeRefreshLayout;
        }
        getBkNewsData(true);
    }


}
