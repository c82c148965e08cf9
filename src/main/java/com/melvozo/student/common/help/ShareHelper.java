package com.melvozo.student.common.help;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * The share sheet under the name the legacy screens use (see share.ShareHelper); recordShare
 * counts a share with the analytics agent.
 */
public class ShareHelper extends com.melvozo.student.share.ShareHelper {

    public static void recordShare(Context context, String source) {
        MobclickAgent.onEvent(context, "share", source);
    }
}
