package com.melvozo.student.common.help;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melvozo.student.logic.model.HomeAd;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.tools.helper.UserManager;

/**
 * Entry checks and ad opening of the legacy screens. The checks pass for a logged-in user; for
 * anyone else they open the login screen and refuse. An ad opens its link in the web screen.
 */
public class AdHelper {
    static final String LOGIN = "com.melvozo.student.logic.activity.user.LoginActivity";
    static final String WEB = "com.melvozo.student.logic.activity.web.WebViewActivity";

    public static boolean checkLogin(Context context) {
        if (UserManager.getUser() != null) return true;
        Intent intent = new Intent().setClassName(context, LOGIN);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }

    public static boolean canProceed(Context context) {
        return checkLogin(context);
    }

    public static boolean checkPermission(Context context) {
        return checkLogin(context);
    }

    public static boolean checkAccess(Context context) {
        return checkLogin(context);
    }

    /** Opens the ad's link (nothing when it has none). */
    public static void open(Context context, HomeAd ad) {
        if (ad == null || TextUtils.isEmpty(ad.getLink_url())) return;
        WebObject web = new WebObject(ad.getTitle(), ad.getLink_url());
        Intent intent = new Intent().setClassName(context, WEB).putExtra(WebObject.TAG, web);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void show(Context context, HomeAd ad) {
        open(context, ad);
    }

    public static void clickAd(Context context, HomeAd ad) {
        open(context, ad);
    }
}
