package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GSYVideoPlayer (com.shuyu, not served): the player base, playing through the
 * platform's VideoView.
 */
public class GSYVideoPlayer extends FrameLayout {

    private static final List<GSYVideoPlayer> PLAYERS = new ArrayList<>();

    protected final VideoView videoView;
    protected String url;
    protected String title;
    protected VideoAllCallBack videoAllCallBack;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only completion reaches the callback, whereas the library's VideoAllCallBack also
        // reports events such as prepared, errors and clicks.
        videoView.setOnCompletionListener(mp -> {
            if (videoAllCallBack != null) {
                videoAllCallBack.onAutoComplete(url, title);
            }
        });
        synchronized (PLAYERS) {
            PLAYERS.add(this);
        }
    }

    /** Stops every player and lets go of its video. */
    public static void releaseAllVideos() {
        synchronized (PLAYERS) {
            for (GSYVideoPlayer player : PLAYERS) {
                player.videoView.stopPlayback();
            }
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    public String getUrl() {
        return url;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        synchronized (PLAYERS) {
            PLAYERS.remove(this);
        }
    }
}
