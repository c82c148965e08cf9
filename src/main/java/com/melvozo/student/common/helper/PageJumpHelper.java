/*
 * Static helpers that turn a tapped advertisement or home tab into an activity launch. toJump
 * switches on an ad's linkTarget, toPage on a tab's type and action, and toToolPage on marker text
 * inside a tab's link. Each path fills a Bundle with a url and title, or with a liveType code,
 * before starting the activity; unsupported links end in a short toast or in no action at all.
 */
package com.melvozo.student.common.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.ToastUtils;
import com.melvozo.student.bean.ADBaseBean;
import com.melvozo.student.main.home.bean.HomeTabBean;
import com.melvozo.student.main.home.ui.LiveReservePlaybackActivity;
import com.melvozo.student.web.DetailsWebActivity;
import com.melvozo.student.web.NewDetailsWebActivity;

public class PageJumpHelper {

    /**
     * linkTarget 1 opens linkUrl in the in-app web page, linkTarget 2 hands it to the system
     * through ACTION_VIEW, and any other value does nothing.
     */
    public static void toJump(Context mContext, ADBaseBean mADBean) {
        if (mADBean.linkTarget == 1) {
            Intent webView = new Intent(mContext, NewDetailsWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", mADBean.linkUrl);
            // An empty or null adTitle is replaced by a single space, so the title extra is never
            // empty.
            bundle.putString("title", TextUtils.isEmpty(mADBean.adTitle) ? " " : mADBean.adTitle);
            webView.putExtras(bundle);
            mContext.startActivity(webView);

        } else if (mADBean.linkTarget == 2) {

            Uri uri = Uri.parse(mADBean.linkUrl);
            // If no installed app handles the uri, startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        }
    }


    /**
     * Type 0 treats link as a live-page route, type 1 with action "web" opens a web page; other
     * types, empty links or other actions do nothing.
     */
    public static void toPage(Context mContext, HomeTabBean mHomeTabBean) {
        Bundle mBundle = new Bundle();
        if (mHomeTabBean.type == 0) {
            if (!TextUtils.isEmpty(mHomeTabBean.link)) {
                // Only the text before the first '?' is matched, so query text cannot select a
                // route; for example "x/livePlayGoing?id=3" yields liveType 2.
                String[] split = mHomeTabBean.link.split("\\?", 2);
                Intent intent = new Intent(mContext, LiveReservePlaybackActivity.class);
                if (split[0].contains("livePlayGoing")) {
                    // The route name picks the liveType extra passed to
                    // LiveReservePlaybackActivity: 2 for livePlayGoing, 6 for livePlayBack.
                    mBundle.putInt("liveType", 2);
                    intent.putExtras(mBundle);
                    mContext.startActivity(intent);
                } else if (split[0].contains("livePlayBack")) {
                    mBundle.putInt("liveType", 6);
                    intent.putExtras(mBundle);
                    mContext.startActivity(intent);
                } else {
                    // Unrecognised routes show a short toast and launch nothing.
                    ToastUtils.showShortText(mContext, "该功能暂未开放!");
                }
            }
        } else if (mHomeTabBean.type == 1) {
            if (!TextUtils.isEmpty(mHomeTabBean.link)) {
                if ("web".equals(mHomeTabBean.action)) {
                    Intent intent;
                    intent = new Intent(mContext, NewDetailsWebActivity.class);
                    // Everything after the first "?url=" becomes the page url, taken without
                    // decoding; for example "x?url=abc?d=1" gives "abc?d=1". A link lacking
                    // "?url=" splits into one element and the method returns silently.
                    String[] split = mHomeTabBean.link.split("\\?url=", 2);
                    if (split.length < 2) return;
                    mBundle.putString("url", split[1]);
                    // The tab name becomes the page title here, unlike toToolPage, which passes an
                    // empty title.
                    mBundle.putString("title", mHomeTabBean.name);
                    intent.putExtras(mBundle);
                    mContext.startActivity(intent);
                }
            }

        }
    }

    /**
     * Dispatches on marker text anywhere in link, checked in order: "link:" opens a web page,
     * "intent:" opens the live page, anything else shows a toast; an empty link does nothing.
     */
    public static void toToolPage(Context mContext, HomeTabBean mHomeTabBean) {
        Bundle mBundle = new Bundle();
        if (!TextUtils.isEmpty(mHomeTabBean.link)) {
            if (mHomeTabBean.link.contains("link:")) {
                Intent intent = null;
                String[] split = mHomeTabBean.link.split("\\?url=", 2);
                // The version marker is searched only before "?url=": "v1" picks
                // DetailsWebActivity, "v2" picks NewDetailsWebActivity, and "v1" wins when both
                // appear.
                if (split[0].contains("v1")) {
                    intent = new Intent(mContext, DetailsWebActivity.class);
                } else if (split[0].contains("v2")) {
                    intent = new Intent(mContext, NewDetailsWebActivity.class);
                }
                // Both a known version marker and a "?url=" part are required; otherwise the toast
                // is shown and nothing launches.
                if (intent == null || split.length < 2) {
                    ToastUtils.showShortText(mContext, "该功能暂未开放!");
                    return;
                }
                // The url part is passed through CommonUtil.urlDecode before use, unlike toPage.
                mBundle.putString("url", CommonUtil.urlDecode(split[1]));
                mBundle.putString("title", "");
                intent.putExtras(mBundle);
                mContext.startActivity(intent);
            }else if (mHomeTabBean.link.contains("intent:")){
                // Same live-route matching as toPage: only text before the first '?' decides
                // between liveType 2, liveType 6 and the toast.
                String[] split = mHomeTabBean.link.split("\\?", 2);
                Intent intent = new Intent(mContext, LiveReservePlaybackActivity.class);
                if (split[0].contains("livePlayGoing")) {
                    mBundle.putInt("liveType", 2);
                    intent.putExtras(mBundle);
                    mContext.startActivity(intent);
                } else if (split[0].contains("livePlayBack")) {
                    mBundle.putInt("liveType", 6);
                    intent.putExtras(mBundle);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.showShortText(mContext, "该功能暂未开放!");
                }
            }   else {
                ToastUtils.showShortText(mContext, "该功能暂未开放!");
            }
        }

    }

}
