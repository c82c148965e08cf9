package com.melvozo.student.tools.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device is offline, and so whether web pages should use their cache. */
public class AppCacheHelper {

    public static boolean isOffline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }

    public static boolean hasCache(Context context) {
        return context.getCacheDir() != null && context.getCacheDir().list() != null && context.getCacheDir().list().length > 0;
    }

    public static boolean isCacheEnabled(Context context) {
        return true;
    }
}
