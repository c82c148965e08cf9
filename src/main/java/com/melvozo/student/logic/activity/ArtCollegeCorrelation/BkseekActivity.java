/*
 * A search screen: the user types a keyword and taps the right head-bar button, and getArtNew
 * posts keyword, page, student id and page size to ApiUrls.dm. The response list goes into a
 * QuickAdapter that draws each row as either a news layout or an ad layout. Scrolling to the end
 * calls getArtNew with isRefresh false for the next page, and failed page loads step pageIndex
 * back. Tapping a row opens a video player or an article detail screen. The keyboard is brought up
 * 500 ms after initData, and imm is only set in initData, so onClick and the delayed runnable
 * depend on it having run.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.com.VideoPlayActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Bk_DataModel;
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
 * 搜索页面
 */
public class BkseekActivity extends BaseActivity {

    @Bind(R.id.et_search)
    ClearEditText editText;
    @Bind(R.id.search_null)
    LinearLayout search_null;//空数据
    @Bind(R.id.search_result_major_listview)
    AutoLoadListView listView;//文章列表
    /**
     * This may be null; getArtNew fetches it again and sends an empty stu_id if it is still null.
     */
    private User user;
    InputMethodManager imm = null;
    /**
     * One-based page number. A refresh resets it to 1 and a load-next raises it before the
     * request, so a failure must lower it again for a retry to ask for the same page.
     */
    private int pageIndex = 1;
    /**
     * Holds only the most recently received page; the adapter holds every row loaded so far.
     */
    List<Bk_DataModel> mList = null;
    QuickAdapter<Bk_DataModel> mAdapter = null;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Delayed focus-and-keyboard step posted from initData, so the keyboard opens once the screen
     * is showing.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    };

    /**
     * 布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_art_aeek;
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {

        user = UserManager.getUser();

        // The runnable is posted before imm is assigned below; it reads imm only when it runs on
        // the main looper 500 ms later.
        handler.postDelayed(runnable, 500);
        listView.setVisibility(View.GONE);

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Keeps the field from grabbing focus and the keyboard until it is tapped or the delayed
        // runnable runs.
        editText.setFocusable(false);//设置不获取焦点
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                // Going back to edit the keyword hides the current results.
                listView.setVisibility(View.GONE);
            }
        });

        mAdapter = new QuickAdapter<Bk_DataModel>(context, R.layout.bankao_itemview) {
            @Override
            protected void convert(QuickViewHolder holder, Bk_DataModel item, int position) {

                // An isAd of 0 selects the news layout; any other value selects the ad layout,
                // which shows a play icon only when video_url is non-empty.
                if (item.getIsAd()==0) {
                    ((RelativeLayout) holder.getView(R.id.rl_news)).setVisibility(View.VISIBLE);
                    ((RelativeLayout) holder.getView(R.id.rl_advertising)).setVisibility(View.GONE);
                    ImageLoader.display(item.getImg_url(), (ImageView) holder.getView(R.id.imageView));
                    ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
                    ((TextView) holder.getView(R.id.tv_summary)).setText(item.getIntro());

                } else {
                    ((RelativeLayout) holder.getView(R.id.rl_news)).setVisibility(View.GONE);
                    ((RelativeLayout) holder.getView(R.id.rl_advertising)).setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(item.getVideo_url())) {
                        ((ImageView) holder.getView(R.id.iv_play)).setVisibility(View.GONE);
                    } else {
                        ((ImageView) holder.getView(R.id.iv_play)).setVisibility(View.VISIBLE);
                    }

                    ImageLoader.display(item.getImg_url(), (ImageView) holder.getView(R.id.imageView1));
                    ((TextView) holder.getView(R.id.tv_title1)).setText(item.getTitle());
                    ((TextView) holder.getView(R.id.tv_summary1)).setText(item.getIntro());
                }
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Reads the current field text, so the next page is requested with whatever
                // keyword is typed at that moment.
                getArtNew(false, editText.getText().toString().trim());
            }

            @Override
            public void onFooterClick() {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only an item with isAd exactly 1 and a non-empty video_url opens the player;
                // every other item, including an ad without a video, opens the detail screen with
                // its id as a string.
                if (mAdapter.getItem(position).getIsAd() == 1 && !TextUtils.isEmpty(mAdapter.getItem(position).getVideo_url())) {
                    //播放视频
                    Intent intent = new Intent(BkseekActivity.this, VideoPlayActivity.class);
                    VideoEntity videoEntity = new VideoEntity();
                    videoEntity.setTitle(mAdapter.getItem(position).getTitle());
                    videoEntity.setVideoUrl(mAdapter.getItem(position).getVideo_url());
                    videoEntity.setBackgroundUrl(mAdapter.getItem(position).getImg_url());
                    videoEntity.setShare(false);
                    videoEntity.setFullScreen(false);
                    intent.putExtra(VideoEntity.TAG, videoEntity);
                    startActivity(intent);
                } else {
                    Intent intent2 = new Intent(BkseekActivity.this, BknewsSummaryActivity.class);
                    intent2.putExtra("id", String.valueOf(mAdapter.getItem(position).getId()));
                    startActivity(intent2);
                }
            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_btn_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container://返回
                // The keyboard is hidden before the screen closes so it does not stay up over the
                // previous screen.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                editText.setText("");
                finish();
                break;

            case R.id.headbar_right_btn_container://搜索
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // A new search always starts from page 1 and the rows are replaced once a
                // successful response arrives.
                getArtNew(true, editText.getText().toString().trim());
                break;
        }
    }

    /**
     * 搜索
     */
    final void getArtNew(final boolean isRefresh, String keyword) {
        if (user==null)
            user = UserManager.getUser();
        // An empty or all-space keyword only shows a toast; pageIndex is left as it is and no
        // request is sent.
        if (TextUtils.isEmpty(keyword)) {
            QToast.toast(context, "输入为空！");
        } else {
            if (isRefresh) {
                pageIndex = 1;
            } else {
                // For example, after page 1 has loaded, a load-next asks for page 2.
                pageIndex++;
            }
            //参数
            Map<String, String> map = new HashMap<>();
            map.put("keyword", keyword);
            map.put("page", String.valueOf(pageIndex));
            map.put("stu_id", user == null ? "" : String.valueOf(user.getId()));
            // Page size. The end-of-list check below compares the loaded count with the server's
            // total.
            map.put("rows", "7");//每页条数
            HttpClient.post(ApiUrls.dm, map, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException exception) {
                    ToastUtils.show("网络异常！");
                    // A failed refresh leaves pageIndex at 1 and does not change the list footer.
                    if (!isRefresh) {
                        pageIndex--;
                        listView.notifyLoadFail();
                    }
                }

                @Override
                public void onResponse(String response) {
                    ApiModel api = JsonUtils.fromJson(response.toString(), ApiModel.class);
                    // A CODE of 1 means success; any other code shows the server's message.
                    if (api.getCODE() == 1) {
                        if (isRefresh) {
                            mAdapter.clear();
                        }
                        listView.setVisibility(View.VISIBLE);
                        mList = JsonUtils.fromJsonList(api.getData().toString(), Bk_DataModel.class);
                        mAdapter.addAll(mList);

                        // The list ends when a page comes back empty or the loaded count reaches
                        // the total. For example, with a total of 15: pages 1 and 2 give 14 rows
                        // (Idle), and page 3 adds 1, giving 15 (TheEnd).
                        if (mList.size() == 0 || mAdapter.getData().size() >= api.getTotal()) {
                            listView.setState(LoadingFooter.State.TheEnd);
                        } else {
                            listView.setState(LoadingFooter.State.Idle);
                        }
                        // The empty view is attached only after a successful response, so the
                        // no-results layout cannot appear before the first search returns.
                        listView.setEmptyView(search_null);
                    } else {
                        ToastUtils.show(api.getMsg());
                        if (!isRefresh) {
                            pageIndex--;
                            listView.notifyLoadFail();
                        }
                    }
                }
            });
        }
    }
}
