/* Stand-in for Geetest OneLogin's OneLoginHelper (sign-in service, not served; see README).
 * The carrier's number is the SIM's line-1 number (TelephonyManager); without one, pre-fetch and
 * requestToken answer the SDK's "no SIM / no mobile network" error. With one, requestToken opens the
 * stand-in auth page (activity.OneLoginActivity), and its login button answers status 200 with a
 * process_id, a token that carries the number for the backend, and an authcode. */
package com.geetest.onelogin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.geetest.onelogin.activity.OneLoginActivity;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class OneLoginHelper {
    /** A pre-fetched number stays good this long, as the carrier's pre-token does. */
    private static final long PRE_TOKEN_VALID_MS = 10 * 60 * 1000L;
    private static OneLoginHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private String preNumber;
    private long preTime;
    private OneLoginThemeConfig themeConfig;
    private AbstractOneLoginListener authListener;
    private WeakReference<Activity> authActivity = new WeakReference<>(null);

    public static synchronized OneLoginHelper with() {
        if (instance == null) instance = new OneLoginHelper();
        return instance;
    }

    /**
     * The appId is ignored and no service is contacted. The result comes from the SIM's line-1
     * number, read on the calling thread, and only the callback is posted to the main thread,
     * whereas the SDK asks the carrier over the network.
     */
    public void preGetToken(String appId, AbstractOneLoginListener listener) {
        final JSONObject result = fetchNumber();
        handler.post(() -> listener.onResult(result));
    }

    public boolean isPreGetTokenResultValidate() {
        return preNumber != null && System.currentTimeMillis() - preTime < PRE_TOKEN_VALID_MS;
    }

    public void addOneLoginRegisterViewConfig(String id, AuthRegisterViewConfig config) {
        registerViews.put(id, config);
    }

    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        if (!isPreGetTokenResultValidate()) {
            final JSONObject result = fetchNumber();
            if (result.optInt("status") != 200) {
                handler.post(() -> listener.onResult(result));
                return;
            }
        }
        themeConfig = config;
        authListener = listener;
        Context context = application();
        Intent intent = new Intent(context, OneLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void dismissAuthActivity() {
        Activity activity = authActivity.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        authActivity = new WeakReference<>(null);
    }

    // ---- used by the stand-in auth page ----

    public OneLoginThemeConfig getThemeConfig() {
        return themeConfig;
    }

    public AbstractOneLoginListener getAuthListener() {
        return authListener;
    }

    public Map<String, AuthRegisterViewConfig> getRegisterViews() {
        return registerViews;
    }

    public String getMaskedNumber() {
        String n = preNumber == null ? "" : preNumber;
        return n.length() == 11 ? n.substring(0, 3) + "****" + n.substring(7) : n;
    }

    public void attachAuthActivity(Activity activity) {
        authActivity = new WeakReference<>(activity);
    }

    /** The carrier's answer to the login button: the number travels in the token to the backend. */
    public void requestCarrierToken() {
        final AbstractOneLoginListener listener = authListener;
        final JSONObject result = new JSONObject();
        try {
            if (preNumber == null) {
                put(result, 500, "-20200", "未获取到手机号");
            } else {
                result.put("status", 200);
                // The process_id, token and authcode are all made up locally from random values
                // and the held number, not issued by any carrier service as the SDK's are.
                result.put("process_id", UUID.randomUUID().toString().replace("-", ""));
                result.put("token", preNumber + "-" + UUID.randomUUID().toString().replace("-", ""));
                result.put("authcode", Long.toHexString(Double.doubleToLongBits(Math.random())));
            }
        } catch (JSONException ignored) {
        }
        // The pre-token is spent by a login.
        preNumber = null;
        if (listener != null) handler.post(() -> listener.onResult(result));
    }

    private JSONObject fetchNumber() {
        JSONObject result = new JSONObject();
        String number = null;
        try {
            TelephonyManager tm = (TelephonyManager) application().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY) number = tm.getLine1Number();
        } catch (SecurityException e) {
            number = null;
        }
        try {
            if (TextUtils.isEmpty(number)) {
                preNumber = null;
                put(result, 500, "-20200", "当前网络不可用或未插入SIM卡");
            } else {
                number = number.replaceAll("[^0-9]", "");
                if (number.length() > 11) number = number.substring(number.length() - 11);
                preNumber = number;
                preTime = System.currentTimeMillis();
                result.put("status", 200);
                result.put("number", getMaskedNumber());
            }
        } catch (JSONException ignored) {
        }
        return result;
    }

    private static void put(JSONObject o, int status, String code, String msg) throws JSONException {
        o.put("status", status);
        o.put("errorCode", code);
        o.put("errorMsg", msg);
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
