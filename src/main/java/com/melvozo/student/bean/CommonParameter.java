/*
 * Lazily created singleton holding the common request parameters: platform, app version, channel,
 * access token and device token. The constructor reads them once, on the first getInstance call,
 * from app utilities, the login helper and stored preferences. Later token changes reach this
 * object only through setDeviceToken and setToken.
 */
package com.melvozo.student.bean;

import android.text.TextUtils;

import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.MMKVUtils;
import com.melvozo.student.App;
import com.melvozo.student.util.LoginUtils;

import java.io.Serializable;

public class CommonParameter implements Serializable {
    public Equipment common;

    public class Equipment implements Serializable {
        private final String partner = "android";
        private String partnerVersion = "1.0.0";
        private String partnerChannel = "";
        private String accessToken = "";
        private String deviceToken = "";
    }

    private static volatile CommonParameter mInstance;

    /**
     * Double-checked locking: the volatile field lets callers see a fully built instance without
     * taking the lock on every call.
     */
    public static CommonParameter getInstance() {
        if (mInstance == null) {
            synchronized (CommonParameter.class) {
                if (mInstance == null) {
                    mInstance = new CommonParameter();
                }
            }
        }
        return mInstance;
    }

    private CommonParameter() {
        common = new Equipment();
        common.partnerVersion = CommonUtil.getVersionName(App.getApplication());
        common.partnerChannel = CommonUtil.getChannel(App.getApplication());
        common.accessToken = LoginUtils.getInstance().getToken();
        common.deviceToken = MMKVUtils.getString("deviceToken");
        // A missing or empty channel falls back to "huawei", so partnerChannel is non-empty once
        // construction finishes.
        if (TextUtils.isEmpty(common.partnerChannel)) {
            common.partnerChannel = "huawei";
        }
    }

    /**
     * 更新DeviceToken参数
     */
    public void setDeviceToken(String deviceToken) {
        common.deviceToken = deviceToken;
    }

    public void setToken(String token){
        common.accessToken = token;
    }
}
