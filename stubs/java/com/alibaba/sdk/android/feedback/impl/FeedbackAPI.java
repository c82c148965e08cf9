/* Stand-in for Aliyun feedback's FeedbackAPI (feedback service, not served; see README).
 * Opens the stand-in feedback page (FeedbackActivity); the interrupts and back icon set here are
 * read by that page when it needs them. Submitted feedback is kept in memory. */
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackAPI {
    static final Map<String, IPermissionRequestInterrupt> INTERRUPTS = new HashMap<>();
    static final List<String> SUBMITTED = Collections.synchronizedList(new ArrayList<>());
    static int backIcon;

    public static void openFeedbackActivity() {
        Application app = application();
        Intent intent = new Intent(app, FeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    public static void setPermissionInterrupt(String permissionName, IPermissionRequestInterrupt interrupt) {
        INTERRUPTS.put(permissionName, interrupt);
    }

    public static void setBackIcon(int resId) {
        backIcon = resId;
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
