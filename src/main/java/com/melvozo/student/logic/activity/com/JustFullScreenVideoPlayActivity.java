/*
 * Plays one video in a full-screen player with a cover overlay. The caller passes a Parcelable
 * "bean" and a "from_where" tag. The tag decides how the bean is cast, which player buttons
 * appear, and whether the URL comes from the bean or from a server request. Tapping play hides the
 * overlay and starts playback. Lifecycle callbacks pause and resume the player, force portrait on
 * pause and release all players on destroy.
 */
package com.melvozo.student.logic.activity.com;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.ShareHelper;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.AppShareParam;
import com.melvozo.student.logic.model.IFuckBean;
import com.melvozo.student.logic.model.SchVideo;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.VolunteerInfo;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.IOException;
import java.util.HashMap;

public class JustFullScreenVideoPlayActivity extends BaseActivity {
    @Bind(R.id.gsy)
    StandardGSYVideoPlayer gsy;
    @Bind(R.id.iv_background)
    ImageView iv_background;
    @Bind(R.id.iv_play)
    ImageView iv_play;
    @Bind(R.id.rl_background)
    RelativeLayout rl_background;
    private SchVideo schVideo;
    private School school;
    private VolunteerInfo volunteerInfo;
    private IFuckBean iFuckBean;
    private String url;
    private String from_where;

    @Override
    public int getLayoutId() {
        return R.layout.activity_just_fullscreen_play_video;
    }

    @Override
    public void initData() {
        // The bean must implement the bean interface, and each case below casts it to the concrete
        // type its tag expects. A mismatched bean throws ClassCastException.
        iFuckBean = getIntent().getParcelableExtra("bean");
        from_where = getIntent().getStringExtra("from_where");
        // A missing "from_where" extra makes the switch throw NullPointerException, because
        // switching on a null String throws. An unknown tag leaves the player without a video.
        switch (from_where) {
            case "featured_professional_act":
                schVideo = (SchVideo) iFuckBean;
                gsy.getShareButton().setVisibility(View.VISIBLE);
                setVideo();
                break;
            case "school_detail_act":
                school = (School) iFuckBean;
                gsy.getShareButton().setVisibility(View.GONE);
                gsy.getFullscreenButton().setVisibility(View.GONE);
                setVideo();
                break;
            case "pre_education":
                volunteerInfo = (VolunteerInfo) iFuckBean;
                gsy.getShareButton().setVisibility(View.GONE);
                setVideo();
                break;
            case "help_to_use":
                // This case ignores the bean. It shows a fixed cover, and the URL comes from the
                // server instead.
                iv_background.setImageResource(R.mipmap.sybz_bg);
                gsy.getShareButton().setVisibility(View.GONE);
                setHelpToUseVideo();
                break;
            default:
                break;
        }
        // Applied after every case, so the fullscreen button is always hidden and the back button
        // always shown.
        gsy.getFullscreenButton().setVisibility(View.GONE);
        gsy.getBackButton().setVisibility(View.VISIBLE);
        // The listener is set for every case, but beginShare only acts for
        // "featured_professional_act", the only case where the share button is visible.
        gsy.getShareButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beginShare();
            }
        });
        gsy.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setHelpToUseVideo() {
        // The request is sent with an empty parameter map. Failures are ignored, so the cover
        // stays up with no video set.
        HttpClient.request(ApiUrls.HELP_TO_USE_VIDEO, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String result) {
                ApiModel apiModel = JsonUtils.fromJson(result, ApiModel.class);
                // Only CODE 1 sets up the player, and the data field's toString is used as the
                // video URL.
                if (apiModel.getCODE() == 1) {
                    // The arguments are the URL, cacheWithPlay false, no cache path, and the title
                    // shown in the player.
                    gsy.setUp(apiModel.getData().toString(), false, null, "使用帮助");
                    gsy.getBackButton().setVisibility(View.VISIBLE);
                }
            }
        }, new HashMap());
    }

    private void setVideo() {
        // The cover is loaded only when a cover path exists; the video url is set independently.
        if (iFuckBean != null && gsy != null) {
            if (!TextUtils.isEmpty(iFuckBean.getCoverRealPath())) {
                ImageLoader.with(context)
                        .load(iFuckBean.getCoverRealPath())
                        .crossFade()
                        .centerCrop()
                        .placeholder(R.drawable.icon_app)
                        .into(iv_background);
            }
            if (!TextUtils.isEmpty(iFuckBean.getUrl())) {
                gsy.setUp(iFuckBean.getUrl(), false, null, iFuckBean.getTitle());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        gsy.onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        gsy.onVideoPause();
        // Portrait is requested each time the activity pauses.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases every GSY player, not only this activity's.
        GSYVideoPlayer.releaseAllVideos();
        System.gc();
    }


    public void beginShare() {
        AppShareParam appShareParam = new AppShareParam();
        // Only the featured-video tag builds share parameters. schVideo is set only in that case
        // of initData.
        switch (from_where) {
            case "featured_professional_act":

                appShareParam.setTitle(schVideo.getTitle());
                appShareParam.setText("特色专业视频");
                appShareParam.setInstallUrl(schVideo.getShare_url());
                appShareParam.setTitleUrl(schVideo.getShare_url());
                appShareParam.setImageUrl(schVideo.getImageRealPath());
                appShareParam.setSiteUrl("http://www.app-download.example/app/student/download.html");
                ShareHelper.share(context, appShareParam);
                break;
        }
    }

    @OnClick({R.id.iv_play, R.id.iv_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                // The cover layout is hidden before playback starts, so the player becomes
                // visible.
                rl_background.setVisibility(View.GONE);
                gsy.startPlayLogic();
                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }


    /**
     * Copies all extras from the given intent into a new intent aimed at this activity. Callers
     * must include "bean" and "from_where", which initData reads.
     */
    public static void start(Context context, Intent intent) {
        Intent intent1 = new Intent(context, JustFullScreenVideoPlayActivity.class);
        if (intent != null) {
            intent1.putExtras(intent);
        }
        context.startActivity(intent1);
    }
}
