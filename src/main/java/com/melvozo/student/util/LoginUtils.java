/*
 * Keeps the login session in MMKV key-value storage and caches a LoginModel in a static field.
 * setLoginInfo writes the token, user id, user JSON and login flag, and also sets the cache.
 * getLoginModel rebuilds the cache from storage when it is empty. clearUserInfo blanks the stored
 * values and drops the cache, so the next getLoginModel reads storage again.
 */
package com.melvozo.student.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.melvozo.common.util.MMKVUtils;
import com.melvozo.student.bean.LoginModel;
import com.melvozo.student.bean.UserBean;

public class LoginUtils {
    private static LoginModel mLoginModel;
    private static final LoginUtils instance = new LoginUtils();

    public static void clearUserInfo() {
        MMKVUtils.putString("TOKEN", "");
        MMKVUtils.putInt("USER_ID", 0);
        MMKVUtils.putString("USER", "");
        MMKVUtils.putBoolean("IS_LOGIN", false);
        mLoginModel = null;
    }

    public static LoginUtils getInstance() {
        return instance;
    }

    public static LoginModel getLoginModel() {
        if (mLoginModel == null) {
            String device_infoJson = MMKVUtils.getString("device_info");
            mLoginModel = new Gson().fromJson(device_infoJson, LoginModel.class);
            // Inside this branch, token, id and user come from their own keys and override
            // whatever the device_info JSON carried.
            mLoginModel.token = MMKVUtils.getString("TOKEN");
            mLoginModel.userId = MMKVUtils.getInt("USER_ID");
            mLoginModel.user = LoginUtils.getInstance().getUser();
        }
        return mLoginModel;
    }

    public static void setLoginInfo(LoginModel loginModel) {
        mLoginModel = loginModel;
        MMKVUtils.putBoolean("IS_LOGIN", true);
        MMKVUtils.putString("TOKEN", loginModel.token);
        MMKVUtils.putInt("USER_ID", loginModel.userId);
        MMKVUtils.putString("USER", new Gson().toJson(loginModel.user));
        long timeStamp = System.currentTimeMillis();
        // Math.random() is in [0, 1), so the alias falls in 1..100000; for example, 0.5 gives
        // 50001.
        MMKVUtils.putInt("PUSH_ALIAS", (int) (1 + Math.random() * (100000)));
        MMKVUtils.putLong("time", timeStamp);
    }

    public String getToken() {
        return TextUtils.isEmpty(MMKVUtils.getString("TOKEN")) ? "" : MMKVUtils.getString("TOKEN");
    }

    public UserBean getUser() {
        String userStr = MMKVUtils.getString("USER");
        if (!TextUtils.isEmpty(userStr)) {
            return new Gson().fromJson(userStr, UserBean.class);
        } else {
            // With nothing stored, a new empty UserBean is returned instead of null.
            return new UserBean();
        }
    }

    public int getUserId() {
        return MMKVUtils.getInt("USER_ID");
    }

    public boolean isLogin() {
        return MMKVUtils.getBoolean("IS_LOGIN");
    }
}
