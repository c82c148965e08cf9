/*
 * Shows a paged list of art-encyclopedia articles and, on a tap, opens either a video player or an
 * article detail screen. initView builds the row adapter and connects the scroll-to-end and
 * pull-to-refresh listeners to getArtCyclopedia, then starts the first load. getArtCyclopedia
 * shares the page counter searchPageIndex with those listeners: it asks for page 1 on refresh and
 * the next page otherwise. Each successful response either replaces or extends the adapter's rows
 * and sets the list footer to idle or finished. Every response also shows or hides the empty view
 * based on the final row count.
 */
package com.melvozo.student.logic.fragment;

import android.graphics.Bitmap;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArttTopicFragment extends BaseFragment {
	
    AutoLoadListView listView1;
    AutoSwipeRefreshLayout refresh;
	private User mUser;
    /**
     * Advanced before each next-page request is sent, so a failed request still moves the counter
     * forward.
     */
    private int searchPageIndex = 1;// 分页查询的页码
    QuickAdapter<ArtModel> mAdapter = null;
    LinearLayout search_null;
    /**
     * Rows parsed from the most recent successful response; an empty page here ends paging.
     */
    List<ArtModel> temps = null; 
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_artt_topic;
    }

    @Override
    protected void initView() {
    	// getArtCyclopedia reads the user again on every call, so this value is replaced at the
    	// first load anyway.
    	if (mUser == null) {
    		mUser = UserManager.getUser();
    	}
        listView1 = findView(R.id.listView1);
        refresh = findView(R.id.mob_consult_school_refresh);
        search_null = findView(R.id.search_null);
        // One item layout holds two panes: a news pane and an advertising pane; convert picks
        // which one is visible from news_type.
        mAdapter = new QuickAdapter<ArtModel>(getActivity(),R.layout.art_cyclopedio_itemview) {
			@Override
			protected void convert(QuickViewHolder holder, ArtModel item, int position) {
				// Both panes' visibility is set on every bind because list rows are reused, and a
				// reused view may still show the other pane.
				if (item.getNews_type() != 6) {
					holder.getView(R.id.rl_advertising).setVisibility(View.GONE);
					holder.getView(R.id.rl_news).setVisibility(View.VISIBLE);
					ImageLoader.display(item.getImg_url(), (RoundedImageView) holder.getView(R.id.imageView));
					((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
					((TextView) holder.getView(R.id.tv_summary)).setText(item.getSummary());
				} else {
					holder.getView(R.id.rl_advertising).setVisibility(View.VISIBLE);
					holder.getView(R.id.rl_news).setVisibility(View.GONE);
					// 广告位
					ImageLoader.display(item.getImg_url(), (RoundedImageView) holder.getView(R.id.imageView1));
					((TextView) holder.getView(R.id.tv_title1)).setText(item.getTitle());
					((TextView) holder.getView(R.id.tv_summary1)).setText(item.getSummary());
					// The play icon shows only on type-6 rows whose video URL is neither null nor
					// empty.
					if (TextUtils.isEmpty(item.getVideo_url())) {
						holder.getView(R.id.iv_play).setVisibility(View.GONE);
					} else {
						holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
					}
				}
			}
		};
		listView1.setAdapter(mAdapter);
		
		// Scrolling to the end loads the next page; a footer click does nothing.
		listView1.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
            	getArtCyclopedia(false);
            }

            @Override
            public void onFooterClick() {
            }
        });
		
        // Pull-to-refresh reloads from page 1 and replaces the current rows.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
				getArtCyclopedia(true);
            }
        });
		
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
            	// This follows the same rule as convert: only type-6 rows with a video URL go to
            	// the player. Every other row, including type 6 without a video, opens the detail
            	// screen with id and news_type passed as strings.
            	if (mAdapter.getItem(position).getNews_type() == 6 && !TextUtils.isEmpty(mAdapter.getItem(position).getVideo_url())) {//视频播放页
					Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
					VideoEntity vo = new VideoEntity();
					vo.setTitle(mAdapter.getItem(position).getTitle());
					vo.setVideoUrl(mAdapter.getItem(position).getVideo_url());
					vo.setBackgroundUrl(mAdapter.getItem(position).getFront_cover());
					vo.setShare(false);
					vo.setFullScreen(false);
					intent.putExtra(VideoEntity.TAG, vo);
					startActivity(intent);
            	} else {
					Intent intent = new Intent(getActivity(), NewArtDetailsActivity.class);
					intent.putExtra("id", String.valueOf(mAdapter.getItem(position).getId()));
					intent.putExtra("news_type", String.valueOf(mAdapter.getItem(position).getNews_type()));
                    startActivity(intent);
            	}
            }
        });
        
        // The first load is a refresh, so the request asks for page 1.
        getArtCyclopedia(true);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    
    /**
     * Both listener callbacks return false, which lets Glide go on with its default handling, so
     * the loaded bitmap or the error state is applied to img as usual.
     */
    private void setImgHW(final ImageView img, String url) {
		// 获取Android当前屏幕的尺寸
    	DisplayMetrics dm = getResources().getDisplayMetrics();
    	// 获取宽度，单位px
    	int width = dm.widthPixels;
    	// 获取高度
    	int height = dm.heightPixels;
    	// 获得屏幕像素每英寸比例
    	int dpi = dm.densityDpi;
    	Glide.with(ArttTopicFragment.this.getActivity())
    		.load(url)
		.asBitmap().listener(new RequestListener<String, Bitmap>() {
			@Override
			public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
				return false;
			}
			@Override
			public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
				// 获得资源文件的宽度和高度
				int srcWidth = resource.getWidth();
				int srcHeight = resource.getHeight();
				return false;
			}
		}).into(img);
    }
    
    /**查询艺术百科列表*/
	final void getArtCyclopedia(final boolean isRefresh) {
		// The user is read again on each request, so stu_id always follows the current login.
		mUser = UserManager.getUser();
		// For example, the initial load asks for page 1, two scroll loads ask for pages 2 and 3,
		// and a pull-to-refresh asks for page 1 again.
		if (isRefresh) {
			searchPageIndex = 1;
		} else {
			searchPageIndex++;
		}

		// news_type is fixed at 4 and the page size is 5 rows.
		Map<String, String> params = new HashMap<String, String>();
		params.put("news_type", String.valueOf(4));
        params.put("stu_id", String.valueOf(mUser.getId()));
        params.put("page", String.valueOf(searchPageIndex));// 当前页码
		params.put("rows", "5");// 每页显示的条目数

		HttpClient.request(ApiUrls.ART_CYCLOPEDIA_LIST, new HttpClient.ResponseCallback() {

			@Override
			public void onFailure(HttpCall call, IOException err) {
				// Both callbacks stop the refresh spinner first so it never stays spinning after a
				// request ends.
				refresh.setRefreshing(false);
				ToastUtils.show("网络异常！");
			}

			@Override
			public void onResponse(String response) {
				refresh.setRefreshing(false);
				ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
				// Only CODE 1 with non-empty data counts as success. Any other response shows the
				// server message and leaves the existing rows in place.
				if (apiModel.getCODE() == 1 && !TextUtils.isEmpty(apiModel.getData())) {
					if (isRefresh) {
						// Rows are cleared only on refresh, so next-page results are appended.
						mAdapter.clear();
					}
					temps = JsonUtils.parseArray(apiModel.getData().toString(), ArtModel.class);
					mAdapter.addAll(temps);

					// 本页无数据或已加载的条目数达到总数时，表示数据全部获取完成
					if (!(temps.size() != 0 
							&& mAdapter.getData().size() < apiModel.getTotal())) {
						listView1.setEmptyView(search_null);
						listView1.setState(LoadingFooter.State.TheEnd);
					} else {
						listView1.setState(LoadingFooter.State.Idle);
					}
				} else {
					QToast.toast(getActivity(), apiModel.getMsg());
				}
				
				// This check runs after both success and failure, so a failed refresh that keeps
				// old rows also keeps the empty view hidden.
				if (mAdapter.getCount() == 0 ) {
					search_null.setVisibility(View.VISIBLE);
				}else{
					search_null.setVisibility(View.GONE);
				}
			}

		}, params);
	}
}
