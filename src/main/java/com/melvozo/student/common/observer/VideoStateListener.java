package com.melvozo.student.common.observer;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Play-state callback of the lecture player with empty defaults, so a screen overrides only the
 * states it acts on.
 */
public class VideoStateListener implements VideoAllCallBack {
    @Override
    public void onAutoComplete(String url, Object... objects) {
    }
}
