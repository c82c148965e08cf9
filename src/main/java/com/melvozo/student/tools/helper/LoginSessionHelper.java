package com.melvozo.student.tools.helper;

import android.content.Context;

import com.melvozo.student.logic.model.User;

/** Keeps a finished login: the user becomes the logged-in user and the login time is noted. */
public class LoginSessionHelper {

    public static void saveLogin(User user, Context context) {
        if (user == null) return;
        UserManager.saveUser(user);
        PrefsUtil.put("last_login_time", System.currentTimeMillis());
        PrefsUtil.put("last_login_account", String.valueOf(user.getAccount_id()));
    }

    public static void onLogin(User user, Context context) {
        saveLogin(user, context);
    }

    public static void saveSession(User user, Context context) {
        saveLogin(user, context);
    }
}
