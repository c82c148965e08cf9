package com.shuyu.gsyvideoplayer.c;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Stand-in for GSYVideoPlayer (com.shuyu, not served): OrientationUtils under the ProGuard name
 * one legacy caller uses.
 */
public class e extends OrientationUtils {
    public e(Activity activity, GSYVideoPlayer player) {
        super(activity, player);
    }
}
