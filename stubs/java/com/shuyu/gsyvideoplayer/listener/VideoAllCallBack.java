package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's play-state callback (com.shuyu, not served): told when a video
 * has played to its end.
 */
public interface VideoAllCallBack {
    void onAutoComplete(String url, Object... objects);
}
