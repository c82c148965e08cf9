/*
 * Shows a paged, pull-to-refresh list of art news for the current student, fetched five rows at a
 * time from the news list endpoint and filtered by the "type" fragment argument. initView finds
 * the views, builds an adapter that draws type-6 items as advertising rows and all others as news
 * rows, wires load-more, swipe-refresh and item clicks, then starts the first load.
 * getArtCyclopedia and its callbacks share searchPageIndex: a refresh resets it to 1, load-more
 * advances it, and a failed load-more steps it back. A tap opens the video player for a type-6
 * item that has a video URL, and the detail screen for anything else.
 */
package com.melvozo.student.logic.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melvozo.student.tools.util.http.HttpCall;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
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
import com.melvozo.student.tools.helper.UserHelper;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.AdapterHelper;
import com.melvozo.student.tools.util.quickadapter.QuickListAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯
 */
public class ArtNewsFragment extends BaseFragment {

  AutoLoadListView listView1;
  AutoSwipeRefreshLayout refresh;
  LinearLayout search_null;
  /**
   * Page number sent to the server; it starts at 1 and is kept in step with what the adapter
   * holds.
   */
  private int searchPageIndex = 1;
  private User mUser;
  QuickListAdapter<ArtModel> mAdapter = null;
  /**
   * Items parsed from the most recent response page only; the adapter holds the full accumulated
   * list.
   */
  List<ArtModel> temps = null;

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_art_news;
  }

  @Override protected void initView() {
    // The user is only looked up here when still unset, but getArtCyclopedia reads it again before
    // every request.
    if(mUser==null)mUser = UserHelper.getUser();
    listView1 = (AutoLoadListView)findView(R.id.listView1);
    refresh = (AutoSwipeRefreshLayout)findView(R.id.mob_consult_school_refresh);
    search_null = (LinearLayout)findView(R.id.search_null);
    mAdapter = new QuickListAdapter<ArtModel>(getActivity(),R.layout.art_cyclopedio_itemview) {
      @Override protected void convert(AdapterHelper helper, ArtModel item, int position) {
        // Each item layout holds both an advertising block and a news block; both visibilities are
        // set on every bind so a recycled row never keeps the other type's block showing.
        if(item.getNews_type()!=6){
          ((RelativeLayout)helper.getView(R.id.rl_advertising)).setVisibility(View.GONE);
          ((RelativeLayout)helper.getView(R.id.rl_news)).setVisibility(View.VISIBLE);
          ImageLoader.load(item.getImg_url(),((RoundedImageView)helper.getView(R.id.imageView)));
          ((TextView)helper.getView(R.id.tv_title)).setText(item.getTitle());
          ((TextView)helper.getView(R.id.tv_summary)).setText(item.getSummary());
        }else{
          ((RelativeLayout)helper.getView(R.id.rl_advertising)).setVisibility(View.VISIBLE);
          ((RelativeLayout)helper.getView(R.id.rl_news)).setVisibility(View.GONE);
          ImageLoader.load(item.getImg_url(),((RoundedImageView)helper.getView(R.id.imageView1)));
          ((TextView)helper.getView(R.id.tv_title1)).setText(item.getTitle());
          ((TextView)helper.getView(R.id.tv_summary1)).setText(item.getSummary());

          // The play icon appears only when a video URL exists, matching the click rule that opens
          // the player.
          if(TextUtils.isEmpty(item.getVideo_url())){
            ((ImageView)helper.getView(R.id.iv_play)).setVisibility(View.GONE);
          }else{
            ((ImageView)helper.getView(R.id.iv_play)).setVisibility(View.VISIBLE);
          }
        }

      }
    };
    listView1.setAdapter(mAdapter);
    listView1.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
      @Override public void onLoadNext() {
        getArtCyclopedia(false);
      }

      @Override public void onFooterClick() {

      }
    });
    refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        getArtCyclopedia(true);
      }
    });
    listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A type-6 item goes to the player only if it also has a video URL; a type-6 item without
        // one falls through to the detail screen like ordinary news.
        if(mAdapter.getItem(position).getNews_type()==6 && !TextUtils.isEmpty(mAdapter.getItem(position).getVideo_url())){
          //视频
          Intent i = new Intent(getActivity(), VideoPlayActivity.class);
          VideoEntity p = new VideoEntity();
          p.setTitle(mAdapter.getItem(position).getTitle());
          p.setVideoUrl(mAdapter.getItem(position).getVideo_url());
          // The front cover image, not the list image, becomes the player's background; sharing
          // and full screen are turned off for this entry.
          p.setBackgroundUrl(mAdapter.getItem(position).getFront_cover());
          p.setShare(false);
          p.setFullScreen(false);

          i.putExtra(VideoEntity.TAG, p);
          startActivity(i);
        }else{

          Intent i = new Intent(getActivity(), NewArtDetailsActivity.class);
          // Both id and news_type travel as strings, so the detail screen must read them with
          // getStringExtra.
          i.putExtra("id", String.valueOf(mAdapter.getItem(position).getId()));
          i.putExtra("news_type", String.valueOf(mAdapter.getItem(position).getNews_type()));
          startActivity(i);
        }
      }
    });

    // Initial load uses refresh mode, so the page resets to 1 and the adapter is cleared before
    // filling.
    getArtCyclopedia(true);
  }

  private void setImgHW(final ImageView iamge, String url) {
    DisplayMetrics dm = getResources().getDisplayMetrics();
    final int screenWidthPx = dm.widthPixels;
    final int screenHeightPx = dm.heightPixels;
    final int densityDpi = dm.densityDpi;
    // Loads the URL as a bitmap into the given view; both listener methods return false, so Glide
    // still applies its default handling of the result or error to the target.
    Glide.with(getActivity())
        .load(url)
        .asBitmap()
        .listener(new RequestListener<String, Bitmap>() {
          @Override
          public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
            return false;
          }

          @Override
          public boolean onResourceReady(final Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache,
                                         boolean isFirstResource) {
            resource.getWidth();
            resource.getHeight();
            return false;
          }
        }).into(iamge);
  }


  @Override protected void initData() {

  }

  /**
   * 艺术百科
   *
   * @param isRefresh 刷新
   */
  final void getArtCyclopedia(final boolean isRefresh) {
    // Re-reads the user on every call so the stu_id sent matches whoever is logged in now.
    mUser = UserHelper.getUser();
    if (isRefresh) {
      searchPageIndex = 1;
    } else {
      searchPageIndex++;
    }

    Map<String, String> maps = new HashMap<>();
    // Requires a "type" string in the fragment arguments; getArguments() must not be null when
    // this runs.
    maps.put("news_type", getArguments().getString("type"));
    maps.put("stu_id", String.valueOf(mUser.getId()));
    maps.put("page", String.valueOf(searchPageIndex));
    // Fixed page size of 5; with a total of 12 the pages hold 5, 5 and 2 rows.
    maps.put("rows", "5");
    HttpClient.post(ApiUrls.ART_NEWS_LIST, new HttpClient.ResponseCallback() {
      @Override
      public void onFailure(HttpCall call, IOException e) {
        // The spinner is stopped in both callbacks so a failed or finished request never leaves it
        // running.
        refresh.setRefreshing(false);
        if (!isRefresh) {
          // Rolls the page back after a failed load-more, so the next attempt asks for the same
          // page again instead of skipping one; a failed refresh needs no rollback since it
          // already reset to 1.
          searchPageIndex--;
          listView1.notifyLoadFail();
        }
        ToastUtils.show("网络异常！");
      }

      @Override
      public void onResponse(String response) {
        refresh.setRefreshing(false);
        ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
        // Rows are only taken when the code is 1 and the data string is non-empty; otherwise the
        // server message is shown and the list is left as it was.
        if (apiModel.getCODE() == 1 && !TextUtils.isEmpty(apiModel.getData())) {
          if (isRefresh) {
            mAdapter.clear();
          }
          temps = JsonUtils.parseArray(apiModel.getData().toString(), ArtModel.class);
          mAdapter.addAll(temps);
          // More pages remain while the last page was non-empty and the adapter holds fewer rows
          // than the reported total: with total 12, after pages 1 and 2 the adapter holds 10 < 12
          // so the footer goes Idle; page 3 brings it to 12, so the footer switches to TheEnd.
          if (temps.size() != 0 && mAdapter.getData().size() < apiModel.getTotal()) {
            listView1.setState(LoadingFooter.State.Idle);
          } else {
            listView1.setEmptyView(search_null);
            listView1.setState(LoadingFooter.State.TheEnd);
          }
        } else {
          QToast.toast(getActivity(), apiModel.getMsg());
        }
        // Runs after either branch, so the empty placeholder tracks the adapter's actual row count
        // even when the response was rejected.
        search_null.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
      }
    }, maps);
  }
}
