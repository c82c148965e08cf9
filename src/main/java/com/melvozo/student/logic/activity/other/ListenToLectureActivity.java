/*
 * Lecture-video screen that loads the user's lecture list over HTTP, shows the videos in a list
 * and plays the selected one in a GSY video player or shows a buy overlay. initData registers for
 * events, builds the views and listeners, then requests the list. The response builds a
 * LectureObservableImpl holding every video. Every later selection (list tap, all-lectures panel,
 * playback completion, payment event) goes to update() through a fresh LectureObservableImpl with
 * this activity as observer. shareLectureVideo is the current video shared by all these paths,
 * preLectureVideo is the item last marked checked, and the current index is saved to preferences
 * on destroy and read back before the next load.
 */
package com.melvozo.student.logic.activity.other;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.observer.LectureObserver;
import com.melvozo.student.common.observer.LectureObservable;
import com.melvozo.student.common.observer.VideoStateListener;
import com.melvozo.student.common.observer.impl.LectureObservableImpl;
import com.melvozo.student.common.help.ShareHelper;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.member.GoodsServiceActivity;
import com.melvozo.student.logic.adapter.AllLectureAdapter;
import com.melvozo.student.logic.adapter.LectureAdapter;
import com.melvozo.student.logic.even.PaySuccessEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.AppShareParam;
import com.melvozo.student.logic.model.Lecture;
import com.melvozo.student.logic.model.LectureVideo;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.DensityUtils;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.tools.util.http.HttpClient;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 听讲座 视频播放页面
 */
public class ListenToLectureActivity extends BaseActivity implements LectureObserver {

    @Bind(R.id.fl_rv) FrameLayout fl_rv;
    LectureAdapter adapter;
    @Bind(R.id.rv_lecture) RecyclerView rv_lecture;
    List<LectureVideo> list = new ArrayList<>();
    @Bind(R.id.lv_lectures) ListView lv_lectures;
    AllLectureAdapter allLectureAdapter;
    List<LectureVideo> allLectureVideos;

    @Bind(R.id.ll_lv_lectures) LinearLayout ll_lv_lectures;
    @Bind(R.id.gsy) StandardGSYVideoPlayer gsy;

    @Bind(R.id.iv_close) ImageView iv_close;
    @Bind(R.id.tv_all_lecture_num) TextView tv_all_lecture_num;
    @Bind(R.id.rl_video_play) RelativeLayout rl_video_play;
    @Bind(R.id.iv_to_buy_vip) RelativeLayout iv_to_buy_vip;
    @Bind(R.id.iv_back) ImageView iv_back;
    @Bind(R.id.msv) MultipleStatusView msv;

    LectureObservable lectureObservable;
    //当前分享对象
    LectureVideo shareLectureVideo;
    //上一个的讲座
    LectureVideo preLectureVideo;
    private RelativeLayout header_container;
    LinearLayout headbar_right_container;
    private TextView headbar_title;
    private ImageView headbar_right_btn;
    private LinearLayout headbar_left_btn_container;
    //播放的位置下标
    int indexNext;
    /**
     * Index of the video to start from, read from preferences in initRecyclerView and passed to
     * getLectureVideosFrom when the list arrives; 0 when nothing was saved.
     */
    int playPosition = 0;
    OrientationUtils orientationUtils;
    /**
     * Request code for GoodsServiceActivity; onActivityResult reloads the screen only for this
     * code with RESULT_OK.
     */
    private static final int REQUEST_CODE_PAY = 1001;
    /**
     * Sum of the scan counts of all loaded videos, passed to the adapter; for counts 3, 5 and 2 it
     * becomes 10.
     */
    int scan_num = 0;
    /**
     * Set only from a CODE 1 response; updateVideoPlaying reads isBuy() and getGoods_code() from
     * it, so update must not run before the list has loaded.
     */
    Lecture lecture = null;

    /**
     * Built with the no-argument constructor while the activity is created, so messages are
     * handled on the main thread; onAutoComplete's worker thread posts here to touch views.
     */
    Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Plays shareLectureVideo, which the worker thread set to the next video, then
                // moves the checked mark from the previous item to it so the panel and list
                // highlight the new video.
                case 0:
                    update(shareLectureVideo);
                    if (allLectureAdapter != null) {
                        allLectureAdapter.notifyDataSetChanged();
                    }
                    if (null != preLectureVideo) {
                        preLectureVideo.setChecked(false);
                    }
                    if (!shareLectureVideo.isChecked()) {
                        shareLectureVideo.setChecked(true);
                    }
                    preLectureVideo = shareLectureVideo;
                    break;
            }
        }
    };

    private View.OnClickListener onShareClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            // Sharing is refused with a toast when the current video's power code is "2001"; any
            // other code builds the share parameters from that video's title, share URL and image.
            if ("2001".equals(shareLectureVideo.getPower_code())) {
                QToast.makeText(context, "成为知行云会员才能分享进阶视频哦!").show();
            } else {
                AppShareParam shareParam = new AppShareParam();
                shareParam.setTitle(shareLectureVideo.getTitle());
                shareParam.setText("专家教你填志愿");
                shareParam.setInstallUrl(shareLectureVideo.getShare_url());
                //连接地址
                shareParam.setTitleUrl(shareLectureVideo.getShare_url());
                //把要分享的图片传入过去
                shareParam.setImageUrl(shareLectureVideo.getImage());
                shareParam.setSiteUrl("http://www.study-app.example/app/student/download.html");
                ShareHelper.share(context, shareParam);
            }
        }
    };

    private LectureAdapter.OnItemClickListener onRvItemClickListener = new LectureAdapter.OnItemClickListener() {

        // A throwaway observable with only this activity as observer routes the tapped video into
        // update(), which reloads the list from it and starts playback.
        @Override public void onItemClick(int position, LectureVideo lectureVideo) {
            LectureObservable lectureObservable = new LectureObservableImpl();
            lectureObservable.addObserver(ListenToLectureActivity.this);
            lectureObservable.notifyObservers(lectureVideo);
            // Only the local count on the model is bumped; the server count is posted by
            // updatePlayingTimes.
            lectureVideo.setScan_num(lectureVideo.getScan_num() + 1);
            if (null != preLectureVideo) {
                preLectureVideo.setChecked(false);
            }
            if (!lectureVideo.isChecked()) {
                lectureVideo.setChecked(true);
            }
            preLectureVideo = lectureVideo;
        }

        @Override public void onItemLongClick(View view, int position, LectureVideo lectureVideo) {

        }
    };

    private View.OnClickListener onCloseListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            ll_lv_lectures.setVisibility(View.GONE);
            ll_lv_lectures.setAnimation(AnimationUtils.loadAnimation(ListenToLectureActivity.this, R.anim.from_top_exit));
        }
    };
    private LectureAdapter.OnFooterViewClickListener onFooterViewClickListener = new LectureAdapter.OnFooterViewClickListener() {
        @Override public void OnFooterViewClick(View v, final LectureVideo lectureVideo) {
            // Takes the full video list from the observable built in initLectureData, so the
            // footer is only usable after a successful load.
            allLectureVideos = lectureObservable.getLectureVideos();
            lectureVideo.setChecked(true);
            preLectureVideo = lectureVideo;
            // The panel and its adapter are rebuilt only when the panel is
            // hidden; the item listener below is reset on every footer click.
            if (View.INVISIBLE == ll_lv_lectures.getVisibility() || View.GONE == ll_lv_lectures.getVisibility()) {
                // Shows the total number of videos in the panel header, for example 12 when the
                // observable holds 12 videos.
                tv_all_lecture_num.setText("共" + allLectureVideos.size() + "课");
                ll_lv_lectures.setVisibility(View.VISIBLE);
                ll_lv_lectures.setAnimation(AnimationUtils.loadAnimation(ListenToLectureActivity.this, R.anim.from_bottom_enter));
                // Scrolls the new panel to the footer's video; the adapter is also given that
                // video.
                int position = allLectureVideos.indexOf(lectureVideo);
                allLectureAdapter = new AllLectureAdapter(ListenToLectureActivity.this, allLectureVideos, lectureVideo);
                lv_lectures.setAdapter(allLectureAdapter);
                lv_lectures.setSelection(position);
            }
            lv_lectures.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked position indexes allLectureVideos, the same list the panel
                    // adapter was built with.
                    LectureVideo _lectureVideo = allLectureVideos.get(position);
                    LectureObservable lectureObservable = new LectureObservableImpl();
                    lectureObservable.addObserver(ListenToLectureActivity.this);
                    lectureObservable.notifyObservers(_lectureVideo);
                    if (null != preLectureVideo) {
                        preLectureVideo.setChecked(false);
                    }
                    if (!_lectureVideo.isChecked()) {
                        _lectureVideo.setChecked(true);
                    }
                    preLectureVideo = _lectureVideo;
                    // Refreshes the panel so the checked-state change made just above is drawn.
                    allLectureAdapter.notifyDataSetChanged();
                    _lectureVideo.setScan_num(_lectureVideo.getScan_num() + 1);
                }
            });
        }
    };
    private User curUser;

    private VideoStateListener sampleListener = new VideoStateListener() {

        @Override public void onAutoComplete(String url, Object... objects) {
            super.onAutoComplete(url, objects);
            // Work runs on a new thread and only hands the result to handler, which does the view
            // updates on the main thread.
            new Thread(new Runnable() {
                @Override public void run() {
                    if (shareLectureVideo != null && lectureObservable != null) {
                        // Wraps from the last video to the first: with 5 videos, index 4 becomes 0
                        // and index 2 becomes 3.
                        indexNext = lectureObservable.getLectureVideos().indexOf(shareLectureVideo);
                        if (indexNext == lectureObservable.getLectureVideos().size() - 1) {
                            indexNext = 0;
                        } else {
                            indexNext += 1;
                        }
                        // The first element of the list returned from indexNext is taken as the
                        // next video to play.
                        List<LectureVideo> lectureVideos = lectureObservable.getLectureVideosFrom(indexNext);
                        shareLectureVideo = lectureVideos.get(0);
                        Message msg = Message.obtain();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }
    };

    View.OnClickListener onBackListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            finish();
        }
    };
    View.OnClickListener onBackClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            finish();
        }
    };

    @Override public int getLayoutId() {
        return R.layout.activity_listen_to_lecture_demo;
    }

    @Override public void initData() {
        refreshData();
    }

    /**
     * Order matters: initView creates the adapter and listeners that the load response uses, so it
     * runs before initLectureData.
     */
    private void refreshData() {
        EventBus.getDefault().register(this);
        initView();
        initLectureData();

    }

    /**
     * Total count from the last list response; 0 until a response is parsed.
     */
    int total;

    public int getTotal() {
        return total;
    }

    /**
     * Shows the loading state, then requests the list for the current user's account id; the user
     * must be logged in for getAccount_id to be read.
     */
    private void initLectureData() {
        curUser = UserManager.getCurrentUser();
        msv.showLoading(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("account_id", String.valueOf(curUser.getAccount_id()));
        HttpClient.request(ApiUrls.LECTURE_LIST, new HttpClient.ResponseCallback() {
            @Override public void onFailure(HttpCall call, IOException ex) {
                // On failure the share button container is hidden as well, since there is no
                // current video to share.
                msv.showNoNetwork(true);
                Logger.debug(call.toString());
                headbar_right_container.setVisibility(View.GONE);
            }

            @Override public void onResponse(String response) {
                Logger.debug(response.toString());
                // The player area is revealed and the content state shown before the response code
                // is checked, so they appear even when CODE is 0.
                rl_video_play.setVisibility(View.VISIBLE);
                msv.showContent();
                ApiModel m = JsonUtils.fromJson(response.toString(), ApiModel.class);
                total = m.getTotal();
                // CODE 0 stops here with nothing loaded; only CODE 1 is parsed further.
                if (m.getCODE() == 0) {

                    return;
                }
                if (m.getCODE() == 1) {
                    lecture = JsonUtils.fromJson(m.getData().toString(), Lecture.class);
                    if (lecture != null) {
                        List<LectureVideo> _lectureVides = lecture.getList();
                        // An empty or missing list switches to the empty state and leaves
                        // lectureObservable null.
                        if (null == _lectureVides || _lectureVides.size() == 0) {
                            msv.showEmpty(true);
                            return;
                        }
                        for (LectureVideo v : _lectureVides) {
                            scan_num += v.getScan_num();
                        }
                        adapter.setScan_num(scan_num);
                        lectureObservable = new LectureObservableImpl(_lectureVides);
                        // The list shown starts from the saved play position and its first element
                        // becomes the current video and is played via notifyUpate.
                        List<LectureVideo> lectureVideos = lectureObservable.getLectureVideosFrom(playPosition);
                        shareLectureVideo = lectureVideos.get(0);
                        list.clear();
                        list.addAll(lectureVideos);
                        rv_lecture.setAdapter(adapter);
                        notifyUpate(lectureVideos.get(0));
                    }
                }
            }
        }, params);
    }

    /**
     * Sends one video through update() using a fresh observable with this activity as its only
     * observer.
     */
    final void notifyUpate(LectureVideo lectureVideo) {
        LectureObservable lectureObservable = new LectureObservableImpl();
        lectureObservable.addObserver(ListenToLectureActivity.this);
        lectureObservable.notifyObservers(lectureVideo);
    }

    private void initView() {
        // Header views are looked up by id because they are not among the bound fields.
        header_container = (RelativeLayout) findViewById(R.id.header_container);
        headbar_right_container = (LinearLayout) findViewById(R.id.headbar_right_container);
        headbar_title = (TextView) findViewById(R.id.headbar_title);
        headbar_right_btn = (ImageView) findViewById(R.id.headbar_right_btn);
        headbar_left_btn_container = (LinearLayout) findViewById(R.id.headbar_left_btn_container);

        // Kept hidden until the list response arrives, when onResponse makes it visible.
        rl_video_play.setVisibility(View.INVISIBLE);

        header_container.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.GONE);
        headbar_title.setText("听讲座");
        headbar_right_btn.setVisibility(View.VISIBLE);
        msv.setOnBackListener(onBackListener);
        // In portrait the player's own title, back and share buttons are hidden; the app header
        // bar plays that role until showFull swaps them.
        gsy.getTitleTextView().setVisibility(View.GONE);
        gsy.getBackButton().setVisibility(View.GONE);
        gsy.getShareButton().setVisibility(View.GONE);
        initRecyclerView();
        setListener();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_lecture.setLayoutManager(layoutManager);
        rv_lecture.setItemAnimator(new DefaultItemAnimator());
        adapter = new LectureAdapter(this, list);
        // The stored value is the index saved in onDestroy; it is read before the list request, so
        // the response can start from it.
        playPosition = (Integer) PrefsUtil.get("play_position", 0);
    }

    /**
     * Must run after initRecyclerView because it registers listeners on the adapter created there.
     */
    private void setListener() {
        adapter.setOnItemClickListener(onRvItemClickListener);
        adapter.setOnFooterViewClickListener(onFooterViewClickListener);
        iv_close.setOnClickListener(onCloseListener);
        headbar_right_container.setOnClickListener(onShareClickListener);
        headbar_left_btn_container.setOnClickListener(onBackClickListener);
        gsy.setVideoAllCallBack(sampleListener);
        orientationUtils = new OrientationUtils(this, gsy);
        gsy.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // OrientationUtils toggles between portrait and landscape; onConfigurationChanged
                // then switches the layout to match.
                orientationUtils.resolveByClick();
            }
        });
        gsy.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The player's back button only returns from landscape and never closes the
                // screen.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    orientationUtils.resolveByClick();
                }
            }
        });

    }

    /**
     * Refreshes the list, then the player and share button, then posts the play count, all for the
     * same video.
     */
    @Override public void update(LectureVideo lectureVideo) {
        updateLectureList(lectureVideo);
        updateVideoPlaying(lectureVideo);
        updatePlayingTimes(lectureVideo);
    }

    private void updatePlayingTimes(final LectureVideo video) {
        HashMap<String, String> params = new HashMap<>();
        // The video id is appended to the play-count path with no parameters; failures are ignored
        // so playback is unaffected.
        HttpClient.request(ApiUrls.LECTURE_PLAY_COUNT + "/" + video.getId(), new HttpClient.ResponseCallback() {
            @Override public void onFailure(HttpCall call, IOException ex) {

            }

            @Override public void onResponse(String response) {
                Logger.debug(response.toString());
                LectureObservable lectureObservable = new LectureObservableImpl();
                lectureObservable.notifyObservers(video);
            }
        },params);

    }

    private void updateVideoPlaying(LectureVideo lectureVideo) {
        // The share button is shown only for videos that allow sharing.
        headbar_right_container.setVisibility(lectureVideo.isShare() ? View.VISIBLE : View.GONE);
        // Plays when the lecture is bought or the video's power code is "1001"; otherwise all
        // players are released and the buy overlay is shown over the player.
        if (lecture.isBuy() || lectureVideo.getPower_code().equals("1001")) {
            iv_to_buy_vip.setVisibility(View.INVISIBLE);
            gsy.setUp(lectureVideo.getUrl(), false, null, lectureVideo.getTitle());
            gsy.startPlayLogic();
            // Clears any purchase click listener left by a previously selected locked video.
            iv_to_buy_vip.setOnClickListener(null);
        } else {
            GSYVideoPlayer.releaseAllVideos();
            iv_to_buy_vip.setVisibility(View.VISIBLE);
            // The overlay opens GoodsServiceActivity for the lecture's goods code and waits for
            // the result under REQUEST_CODE_PAY.
            iv_to_buy_vip.setOnClickListener(new ItemClickListener<LectureVideo>(lectureVideo) {
                @Override
                public void onClick(View v, LectureVideo item) {
                    Intent intent = new Intent(context, GoodsServiceActivity.class);
                    intent.putExtra("goods_code", lecture.getGoods_code());
                    startActivityForResult(intent, REQUEST_CODE_PAY);
                }
            });
        }
    }

    private void updateLectureList(LectureVideo item) {
        List<LectureVideo> lectureVideos = lectureObservable.getLectureVideos();
        // The list is rebuilt from the chosen video's index, and the first element of the returned
        // list becomes the current video.
        int position = lectureVideos.indexOf(item);
        List<LectureVideo> _list = lectureObservable.getLectureVideosFrom(position);
        shareLectureVideo = _list.get(0);
        list.clear();
        list.addAll(_list);
        adapter.notifyDataSetChanged();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful purchase the screen starts a new instance of itself and closes this
        // one, so the list is requested again.
        if (requestCode == REQUEST_CODE_PAY && resultCode == RESULT_OK) {
            start(ListenToLectureActivity.this.context, null);
            finish();
        }
    }

    /**
     * Extras are copied onto the launch intent only when given.
     */
    public static void start(Context context, Intent extras) {
        Intent intent = new Intent(context, ListenToLectureActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (lectureObservable != null) {
            // Saves the index of the current video so the next visit starts from it; skipped when
            // the list never loaded.
            PrefsUtil.put("play_position", lectureObservable.getLectureVideos().indexOf(shareLectureVideo));
        }
        // Stops and releases playback when the screen goes away.
        GSYVideoPlayer.releaseAllVideos();
    }

    @Override protected void onPause() {
        super.onPause();
        // Pause and resume are passed to the player so playback follows the activity's visibility.
        gsy.onVideoPause();
    }

    @Override protected void onResume() {
        super.onResume();
        gsy.onVideoResume();
    }

    @Override protected void onStop() {
        super.onStop();
    }

    /**
     * EventBus calls this on the main thread after a payment; it reloads the current user and
     * sends the current video through update() again.
     */
    public void onEventMainThread(PaySuccessEven event) {
        curUser = UserManager.getCurrentUser();
        LectureObservable lectureObservable = new LectureObservableImpl();
        lectureObservable.addObserver(ListenToLectureActivity.this);
        lectureObservable.notifyObservers(shareLectureVideo);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        // Back steps out of landscape first, then closes the all-lectures panel, and only then
        // finishes; super is not called for back, so only these branches apply.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //先返回正常状态
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                orientationUtils.resolveByClick();
                showPortrit();
            } else if (ll_lv_lectures.getVisibility() == View.VISIBLE) {
                ll_lv_lectures.setVisibility(View.GONE);
                ll_lv_lectures.setAnimation(AnimationUtils.loadAnimation(this, R.anim.from_top_exit));
            } else {
                this.finish();
            }
            b = false;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Uses the orientation requested through OrientationUtils, not newConfig, to pick the
        // full-screen or portrait layout.
        if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            showFull();
        } else {
            showPortrit();
        }
    }

    private void showPortrit() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // In portrait the player area is fixed at 200dp high and stretches the full width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 200.0F));
        rl_video_play.setLayoutParams(lp);
        showOrHide(true);
    }

    private void showFull() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Full screen makes the player area fill the window and hides the status bar.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rl_video_play.setLayoutParams(lp);
        showOrHide(false);
    }

    /**
     * true restores the header and video list and hides the player's own title and back button;
     * false does the reverse. The player's share button stays hidden in both cases.
     */
    private void showOrHide(boolean b) {
        if (b) {
            header_container.setVisibility(View.VISIBLE);
            fl_rv.setVisibility(View.VISIBLE);
            gsy.getTitleTextView().setVisibility(View.GONE);
            gsy.getBackButton().setVisibility(View.GONE);
            gsy.getShareButton().setVisibility(View.GONE);
        } else {
            header_container.setVisibility(View.GONE);
            fl_rv.setVisibility(View.GONE);
            gsy.getTitleTextView().setVisibility(View.VISIBLE);
            gsy.getBackButton().setVisibility(View.VISIBLE);
            gsy.getShareButton().setVisibility(View.GONE);
        }
    }
}
