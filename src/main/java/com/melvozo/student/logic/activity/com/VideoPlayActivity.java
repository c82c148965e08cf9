/*
 * Plays one video passed in the launching intent, showing a cover image and title until the play
 * view is tapped. initData reads the entry and closes the screen if none was sent; otherwise it
 * fills the cover and prepares the player, whose own back, share and fullscreen buttons are wired
 * here. Sharing sends the title, video URL and cover image through a shared helper. The lifecycle
 * methods pause, resume and release the player.
 */
package com.melvozo.student.logic.activity.com;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.R;
import com.melvozo.student.common.help.ShareHelper;
import com.melvozo.student.logic.model.AppShareParam;
import com.melvozo.student.logic.model.VideoEntity;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayActivity extends BaseActivity{
    private VideoEntity videoEntity = null;
    @Bind(R.id.gsy) StandardGSYVideoPlayer gsy;
    @Bind(R.id.rl_background) RelativeLayout rl_background;
    @Bind(R.id.ll_share) RelativeLayout share;
    @Bind(R.id.video_title) TextView video_title;
    @Bind(R.id.iv_background)ImageView iv_background;

    OrientationUtils orientationUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initData() {
        // With no entry there is nothing to play, so the screen closes without setting up the
        // player.
        videoEntity = getIntent().getParcelableExtra(VideoEntity.TAG);
        if(videoEntity == null){
            finish();
        }else{
            share.setVisibility(videoEntity.isShare() ? View.VISIBLE : View.GONE);
            video_title.setText(videoEntity.getTitle());
            ImageLoader.with(context).load(videoEntity.getBackgroundUrl()).crossFade().centerCrop().placeholder(R.drawable.icon_app).into(iv_background);
            initGSY();
        }
    }

    private void initGSY() {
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

        orientationUtils = new OrientationUtils(this, gsy);
        orientationUtils.setIsLand(0);

        gsy.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fullscreen taps are handed to OrientationUtils, which resolves the orientation
                // change for the player.
                orientationUtils.resolveByClick();
            }
        });

        // The fullscreen and share buttons appear only when the entry allows them.
        gsy.getFullscreenButton().setVisibility(videoEntity.isFullScreen() ? View.VISIBLE : View.GONE);

        gsy.setUp(videoEntity.getVideoUrl(),false,null,videoEntity.getTitle());
        gsy.getBackButton().setVisibility(View.VISIBLE);
        gsy.getShareButton().setVisibility(videoEntity.isShare() ? View.VISIBLE:View.GONE);
    }

    @OnClick({R.id.iv_play,R.id.iv_back,R.id.ll_share})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_play:
                // Hides the cover layer before playback starts so the player underneath is
                // visible.
                rl_background.setVisibility(View.GONE);
                gsy.startPlayLogic();
            break;
            case R.id.iv_back:
                finish();
            break;
            case  R.id.ll_share:
                beginShare();
                break;
        }
    }

    /**
     * Both the install and title links point at the video URL; the text and site link are fixed.
     */
    final void beginShare(){
        AppShareParam param = new AppShareParam();
        param.setTitle(videoEntity.getTitle());
        param.setText("特色专业视频");
        param.setInstallUrl(videoEntity.getVideoUrl());
        param.setTitleUrl(videoEntity.getVideoUrl());
        param.setImageUrl(videoEntity.getBackgroundUrl());
        param.setSiteUrl("http://www.app-vendor.example/app/student/download.html");
        ShareHelper.share(context,param);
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
        // Requests portrait again while paused, undoing any landscape switch made for fullscreen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player through the library's static call, then asks the VM to collect
        // garbage.
        GSYVideoPlayer.releaseAllVideos();
        System.gc();
    }
}
