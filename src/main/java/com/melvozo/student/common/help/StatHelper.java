package com.melvozo.student.common.help;

import android.content.Context;

import com.e.a.b_2;

/** Counts a named event with the analytics agent. */
public class StatHelper {

    public static void track(Context context, String event) {
        b_2.a(context, event);
    }

    public static void logEvent(Context context, String event) {
        track(context, event);
    }
}
