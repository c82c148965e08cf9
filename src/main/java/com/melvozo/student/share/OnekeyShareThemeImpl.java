package com.melvozo.student.share;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.CustomPlatform;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One-key share: holds what to share and for which platforms, and shares it to a platform chosen
 * on the theme's platform page. Subclasses draw the platform page and the edit page.
 */
public abstract class OnekeyShareThemeImpl {

    /** Lets the caller change the params for one platform just before sharing. */
    public interface ShareContentCustomizeCallback {
        void onShare(Platform platform, Platform.ShareParams paramsToShare);
    }

    protected Context context;
    protected HashMap<String, Object> shareParamsMap = new HashMap<>();
    protected HashMap<String, String> hiddenPlatforms;
    protected ArrayList<CustomerLogo> customerLogos;
    protected boolean silent;
    protected PlatformActionListener callback;
    protected ShareContentCustomizeCallback customizeCallback;

    public void setShareParamsMap(HashMap<String, Object> shareParamsMap) {
        this.shareParamsMap = shareParamsMap;
    }

    public void setPlatformActionListener(PlatformActionListener callback) {
        this.callback = callback;
    }

    public PlatformActionListener getPlatformActionListener() {
        return callback;
    }

    public void show(Context context) {
        this.context = context;
        showPlatformPage(context);
    }

    protected abstract void showPlatformPage(Context context);

    public abstract void showEditPage(Context context, Platform platform, Platform.ShareParams params);

    /** WeChat and QQ share through their own client app, so no edit page is shown for them. */
    protected boolean isUseClientToShare(Platform platform) {
        String name = platform.getName();
        return "Wechat".equals(name) || "WechatMoments".equals(name) || "WechatFavorite".equals(name)
                || "QQ".equals(name);
    }

    protected void shareSilently(Platform platform) {
        Platform.ShareParams sp = shareDataToShareParams(platform);
        if (sp == null) {
            return;
        }
        ShareSDK.logDemoEvent(3, platform);
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, sp);
        }
        sharePlatform(platform, sp);
    }

    /** Shares the final params and reports to the listener. */
    public void sharePlatform(Platform platform, Platform.ShareParams sp) {
        platform.setPlatformActionListener(callback);
        platform.share(sp);
    }

    /**
     * Builds the params for a platform from the share map: a WeChat mini program when the map
     * names one and the platform is WeChat, a web page when there is a link, plain text otherwise.
     * Null when there is nothing to share.
     */
    protected Platform.ShareParams shareDataToShareParams(Platform platform) {
        if (platform == null || shareParamsMap == null) {
            return null;
        }
        Platform.ShareParams sp = new Platform.ShareParams(shareParamsMap);
        if (TextUtils.isEmpty(sp.getTitle()) && TextUtils.isEmpty(sp.getText())
                && TextUtils.isEmpty(sp.getUrl()) && TextUtils.isEmpty(sp.getImageUrl())) {
            return null;
        }
        boolean miniProgram = "Wechat".equals(platform.getName()) && !TextUtils.isEmpty(sp.getWxUserName());
        if (platform instanceof CustomPlatform) {
            sp.setShareType(Platform.SHARE_TEXT);
        } else if (miniProgram) {
            sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
        } else if (!TextUtils.isEmpty(sp.getUrl()) || !TextUtils.isEmpty(sp.getTitleUrl())) {
            sp.setShareType(Platform.SHARE_WEBPAGE);
        } else if (!TextUtils.isEmpty(sp.getImageUrl())) {
            sp.setShareType(Platform.SHARE_IMAGE);
        } else {
            sp.setShareType(Platform.SHARE_TEXT);
        }
        return sp;
    }
}
