package com.melvozo.student.common.help;

import android.app.Activity;
import android.content.Intent;

import com.melvozo.student.logic.model.User;

/**
 * The centre "+" of the legacy home: opens the post writer (social WriteHBBActivity) for the
 * logged-in user. The screen is named by class, as AdHelper names its targets.
 */
public class RedPacketHelper {
    static final String WRITE_HBB = "com.melvozo.student.logic.activity.social.WriteHBBActivity";

    /** from tells where the writer was opened (1 = the home's "+" button). */
    public static void show(Activity activity, User user, int from) {
        if (user == null) {
            AdHelper.checkLogin(activity);
            return;
        }
        Intent intent = new Intent().setClassName(activity, WRITE_HBB);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }
}
