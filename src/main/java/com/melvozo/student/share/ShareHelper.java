/*
 * Turns an AppShareParam into the key-value map the share theme reads, hands it to a new
 * ClassicTheme with a listener, and shows the theme on the activity. The listener counts finished
 * shares per platform name in the "share_record" preferences. For complete, error and cancel it
 * shows a toast looked up by string resource name.
 */
package com.melvozo.student.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.tools.utils.ResHelper;

import java.util.HashMap;

/**
 * Opens the share sheet (ClassicTheme) for an AppShareParam and reports the result with a toast.
 * A WeChat share carries the mini-program page and id when the param has them.
 */
public class ShareHelper {

    public static void share(final FragmentActivity activity, final AppShareParam param) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", param.getTitle());
        map.put("text", param.getText());
        map.put("titleUrl", param.getTitleUrl());
        // url falls back to the site address when titleUrl is empty. For example, an empty
        // titleUrl with siteUrl S gives url S; otherwise url equals titleUrl.
        map.put("url", TextUtils.isEmpty(param.getTitleUrl()) ? param.getSiteUrl() : param.getTitleUrl());
        map.put("imageUrl", param.getImageUrl());
        map.put("site", param.getSource());
        map.put("siteUrl", param.getSiteUrl());
        // Both mini-program keys are added only when there is a wxid; wxPath goes in even when
        // wxpage is empty.
        if (!TextUtils.isEmpty(param.getWxid())) {
            map.put("wxUserName", param.getWxid());
            map.put("wxPath", param.getWxpage());
        }
        ClassicTheme theme = new ClassicTheme();
        theme.setShareParamsMap(map);
        theme.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                recordShare(activity, platform.getName());
                toast(activity, "ssdk_oks_share_completed");
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                // Matched by simple class name, so the two client-missing cases get their own
                // message without referring to those exception classes.
                String name = t.getClass().getSimpleName();
                if ("WechatClientNotExistException".equals(name)) {
                    toast(activity, "ssdk_wechat_client_inavailable");
                } else if ("QQClientNotExistException".equals(name)) {
                    toast(activity, "ssdk_qq_client_inavailable");
                } else {
                    toast(activity, "ssdk_oks_share_failed");
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {
                toast(activity, "ssdk_oks_share_canceled");
            }
        });
        theme.show(activity);
    }

    /** Counts finished shares by where they went. */
    public static void recordShare(Context context, String source) {
        SharedPreferences prefs = context.getSharedPreferences("share_record", Context.MODE_PRIVATE);
        // Reads, adds one and writes back the counter stored under the platform name, so the first
        // share there stores 1; apply writes in the background.
        prefs.edit().putInt(source, prefs.getInt(source, 0) + 1).apply();
    }

    private static void toast(Context context, String name) {
        int id = ResHelper.getStringRes(context, name);
        // Shows nothing unless a positive resource id came back for the name.
        if (id > 0) {
            Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
        }
    }
}
