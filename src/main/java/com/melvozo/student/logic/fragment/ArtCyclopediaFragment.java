/*
 * Lists articles of one news type for the current user in an auto-loading ListView with
 * pull-to-refresh, five rows per page. initView builds an adapter whose rows switch between a news
 * layout and an advertising layout by news type, then starts the first load. getArtCyclopedia
 * shares searchPageIndex, the adapter and the footer state with its callback. A refresh restarts
 * at page 1 and clears the rows, while scrolling to the end appends the next page. Tapping a row
 * opens either a video player or an article detail screen, depending on the row's type and whether
 * it has a video URL.
 */
package com.melvozo.student.logic.fragment;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.tools.util.http.HttpCall;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NewArtDetailsActivity;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.activity.com.VideoPlayActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.ArtModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.VideoEntity;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信息库
 */

public class ArtCyclopediaFragment extends BaseFragment {

    AutoLoadListView listView1;
    /**
     * 下拉刷新
     */
    AutoSwipeRefreshLayout refresh;
    /**
     * Logged-in user from UserManager; its id is sent as stu_id with every page request, so it
     * must be set before getArtCyclopedia runs.
     */
    private User mUser;

    /**
     * 暂无数据
     */
    LinearLayout search_null;


    /**
     * One-based page counter, changed before each request.
     */
    private int searchPageIndex = 1;
    QuickAdapter<ArtModel> mAdapter = null;
    /**
     * Rows from the latest response only; used to tell whether that page came back empty.
     */
    List<ArtModel> temps = null;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_art_cyclopedia;
    }

    @Override
    protected void initView() {

        // The field is kept across view re-creation, so the user is fetched only the first time.
        if (mUser == null) {
            mUser = UserManager.getUser();
        }



            listView1 = (AutoLoadListView) findView(R.id.listView);
            refresh = (AutoSwipeRefreshLayout) findView(R.id.mob_consult_school_refresh);
            search_null = (LinearLayout) findView(R.id.search_null);

            mAdapter = new QuickAdapter<ArtModel>(getActivity(), R.layout.art_cyclopedio_itemview) {
                @Override
                protected void convert(QuickViewHolder holder, final ArtModel item, int position) {

                    // Rows with news type 6 use the advertising block, and all others use the news
                    // block; each branch hides the other block because recycled views may carry
                    // the previous row's visibility.
                    if (item.getNews_type() != 6){
                        holder.getView(R.id.rl_advertising).setVisibility(View.GONE);
                        holder.getView(R.id.rl_news).setVisibility(View.VISIBLE);
                        ImageLoader.display(item.getImg_url(),holder.<RoundedImageView>getView(R.id.imageView));
                        holder.<TextView>getView(R.id.tv_title).setText(item.getTitle());
                        holder.<TextView>getView(R.id.tv_summary).setText(item.getSummary());
                    }else {
                        holder.getView(R.id.rl_advertising).setVisibility(View.VISIBLE);
                        holder.getView(R.id.rl_news).setVisibility(View.GONE);
                        ImageLoader.display(item.getImg_url(),holder.<RoundedImageView>getView(R.id.imageView1));
                        holder.<TextView>getView(R.id.tv_title1).setText(item.getTitle());
                        holder.<TextView>getView(R.id.tv_summary1).setText(item.getSummary());
                        // The play icon appears only for type 6 rows that carry a video URL.
                        if (TextUtils.isEmpty(item.getVideo_url())){

                            holder.<ImageView>getView(R.id.iv_play).setVisibility(View.GONE);

                        }else
                            holder.<ImageView>getView(R.id.iv_play).setVisibility(View.VISIBLE);


                    }
                    // A new listener is attached on each bind, carrying that row's item.
                    holder.getView(R.id.ll).setOnClickListener(new ItemClickListener<ArtModel>(item) {
                        @Override
                        public void onClick(View view, ArtModel data) {

                            // This is the same test as for the play icon: a type 6 row with a
                            // video opens the player with sharing and full screen turned off, and
                            // any other row opens the detail screen with its id and type passed as
                            // strings.
                            if ( data.getNews_type() == 6 && !TextUtils.isEmpty(data.getVideo_url())) {

                                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                                VideoEntity entity = new VideoEntity();
                                entity.setTitle(data.getTitle());
                                entity.setVideoUrl(data.getVideo_url());
                                entity.setBackgroundUrl(data.getFront_cover());
                                entity.setShare(false);
                                entity.setFullScreen(false);
                                intent.putExtra(VideoEntity.TAG, entity);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getActivity(), NewArtDetailsActivity.class);
                                intent.putExtra("id", String.valueOf(data.getId()));
                                intent.putExtra("news_type",String.valueOf(data.getNews_type()));
                                startActivity(intent);
                            }
                        }
                    });
                }
            };
            listView1.setAdapter(mAdapter);

            // Reaching the end of the list asks for the next page; footer clicks do nothing.
            listView1.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
                @Override
                public void onLoadNext() {
                    getArtCyclopedia(false);
                }

                @Override
                public void onFooterClick() {
                }
            });
            refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getArtCyclopedia(true);
                }
            });

            // The first page is requested right after setup.
            getArtCyclopedia(true);

    }

    final void getArtCyclopedia(final boolean isRefresh) {
        if (isRefresh) {
            searchPageIndex = 1;
        } else {
            searchPageIndex += 1;
        }

        Map<String, String> params = new HashMap<>();
        String type = getArguments().getString("type");
        params.put("news_type", type);
        params.put("stu_id", String.valueOf(mUser.getId()));
        params.put("page", String.valueOf(searchPageIndex));
        // Five rows per page: with a total of 12, the pages bring the adapter to 5, 10 and 12
        // rows, and the third reply marks the end.
        params.put("rows", "5");

        // This client takes the params after the callback.
        HttpClient.postAsync(ApiUrls.ART_CYCLOPEDIA_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                refresh.setRefreshing(false);
                ToastUtils.show("网络异常！");
            }

            @Override
            public void onResponse(String response) {
                refresh.setRefreshing(false);

                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                // Only a success code with non-empty data is parsed; any other reply shows the
                // server message and leaves the rows unchanged.
                if (apiModel.getCODE() == 1 && !TextUtils.isEmpty(apiModel.getData())) {

                    // A load-more appends, and a refresh replaces the rows.
                    if (isRefresh)
                        mAdapter.clear();

                    temps = JsonUtils.parseList(apiModel.getData().toString(), ArtModel.class);
                    mAdapter.addAll(temps);

                    // Paging ends when a page comes back empty or the rows held reach the server
                    // total; otherwise the footer goes back to Idle so the next scroll can load.
                    boolean state = temps.size() == 0 || mAdapter.getData().size() >= apiModel.getTotal();
                    if (state) {
                        listView1.setEmptyView(search_null);
                        listView1.setState(LoadingFooter.State.TheEnd);
                    } else {
                        listView1.setState(LoadingFooter.State.Idle);
                    }
                } else {
                    QToast.toast(getActivity(), apiModel.getMsg());
                }
                //如果数量为0，显示
                search_null.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        }, params);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解除绑定
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        // Releases the adapter's rows when the fragment is destroyed, skipping an adapter that was
        // never created or is already empty.
        if (mAdapter != null && mAdapter.getData().size() != 0)
            mAdapter.clear();
        super.onDestroy();
    }


    @Override
    protected void initData() {

    }
}
