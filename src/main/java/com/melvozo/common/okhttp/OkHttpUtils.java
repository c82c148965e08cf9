/*
 * Wraps one OkHttpClient in a lazily created singleton and delivers request results to a Callback
 * through the Platform's executor. The client passed to the first getInstance call is the one
 * used, and later arguments are ignored once the instance exists.
 */
package com.melvozo.common.okhttp;

import com.melvozo.common.okhttp.request.Callback;
import com.melvozo.common.okhttp.utils.Platform;

import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpUtils {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile OkHttpUtils instance;
    private final Platform platform;
    private final OkHttpClient mOkHttpClient;

    public static class METHOD {
    }

    public OkHttpUtils(OkHttpClient okHttpClient) {
        // A null client falls back to a default OkHttpClient.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        mOkHttpClient = okHttpClient;
        platform = Platform.get();
    }

    public static OkHttpUtils getDefaultInstance() {
        return getInstance(null);
    }

    public static OkHttpUtils getInstance(OkHttpClient okHttpClient) {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(okHttpClient);
                }
            }
        }
        return instance;
    }

    public Executor getExecutor() {
        return platform.getExecutor();
    }

    public void sendFailure(final Call call , final Exception e, final Callback callback, final int id) {
        if (callback == null) return;
        // Runs on the platform executor and calls onError and then onBefore with the same id.
        platform.execute(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                callback.onBefore(id);
            }
        });
    }


    public void sendSuccess(final Object res, final Callback callback, final int id) {
        // Returns without posting when no callback is given; otherwise onResponse and then
        // onBefore run on the platform executor.
        if (callback == null) return;
        platform.execute(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(res, id);
                callback.onBefore(id);
            }
        });
    }
}
