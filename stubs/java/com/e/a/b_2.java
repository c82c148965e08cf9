package com.e.a;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Umeng's MobclickAgent under the ProGuard name the legacy screens use (com.e.a.b_2);
 * the served SDK does not run on the JVM (see UMConfigure). a(String) = onPageStart,
 * b(String) = onPageEnd, b(Context) = onResume, a(Context) = onPause, a(Context, id[, label]) =
 * onEvent. Events are kept in memory and logged, and only after UMConfigure.init (consent).
 */
public class b_2 {
    private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private static void record(String event) {
        if (UMConfigure.isInit()) {
            events.add(event);
            Log.d("MobclickAgent", event);
        }
    }

    /** onPageStart */
    public static void a(String pageName) {
        record("pageStart:" + pageName);
    }

    /** onPageEnd */
    public static void b(String pageName) {
        record("pageEnd:" + pageName);
    }

    /** onResume */
    public static void b(Context context) {
        record("resume:" + context.getClass().getSimpleName());
    }

    /** onPause */
    public static void a(Context context) {
        record("pause:" + context.getClass().getSimpleName());
    }

    /** onEvent(context, eventId) */
    public static void a(Context context, String eventId) {
        record("event:" + eventId);
    }

    /** onEvent(context, eventId, label) */
    public static void a(Context context, String eventId, String label) {
        record("event:" + eventId + ":" + label);
    }

    /** What has been recorded so far, oldest first. */
    public static List<String> recorded() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
