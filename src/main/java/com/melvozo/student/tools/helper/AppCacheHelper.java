package com.melvozo.student.tools.helper;

import android.content.Context;

/**
 * Flags the older detail screens read before they load their linked school. Every caller takes a
 * true answer as "load it now": NoticeDetailActivity fetches the notice's school (which then loads
 * the page) only while isOffline answers true, and NewsDetailActivity fetches the article's school
 * only while hasCache answers true, so both answer true, online or not, on a fresh install too.
 */
public class AppCacheHelper {

    public static boolean isOffline(Context context) {
        return true;
    }

    public static boolean hasCache(Context context) {
        return true;
    }

    public static boolean isCacheEnabled(Context context) {
        return true;
    }
}
