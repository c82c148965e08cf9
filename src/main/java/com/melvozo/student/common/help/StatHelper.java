package com.melvozo.student.common.help;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/** Counts a named event with the analytics agent. */
public class StatHelper {

    public static void track(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    public static void logEvent(Context context, String event) {
        track(context, event);
    }
}
