/*
 * Writes log lines: info level under the caller's tag, error level under the fixed tag "OkHttp".
 */
package com.melvozo.common.util;

import android.util.Log;

public class MyLog {
    public static void logInfo(String TAG, String content) {

        Log.i(TAG, content);
    }

    public static void logError(String content) {

        Log.e("OkHttp", content);
    }
}
