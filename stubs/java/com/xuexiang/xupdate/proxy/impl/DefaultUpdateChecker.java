/*
 * On the main thread, the network callbacks run onAfterCheck and then processCheckResult or
 * noNewVersion; a network failure or non-2xx answer ends in noNewVersion, and with the empty hooks
 * here that error is dropped without any message.
 */
package com.xuexiang.xupdate.proxy.impl;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for XUpdate's DefaultUpdateChecker: posts the parameters as JSON to the update URL on
 * a background thread, then on the main thread hands the answer to the parser and, when there is
 * a new version, to the prompter.
 */
public class DefaultUpdateChecker implements IUpdateChecker {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onBeforeCheck() {
    }

    @Override
    public void checkVersion(boolean isGet, String url, Map<String, Object> params, final IUpdateProxy updateProxy) {
        Request.Builder request = new Request.Builder().url(url);
        if (isGet) {
            request.get();
        } else {
            request.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params)));
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAfterCheck();
                        noNewVersion(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body() != null ? response.body().string() : "";
                final boolean ok = response.isSuccessful();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAfterCheck();
                        if (ok) {
                            processCheckResult(body, updateProxy);
                        } else {
                            noNewVersion(new IOException("update check failed: " + body));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onAfterCheck() {
    }

    @Override
    public void processCheckResult(String result, IUpdateProxy updateProxy) {
        try {
            UpdateEntity updateEntity = updateProxy.parseJson(result);
            if (updateEntity != null && updateEntity.isHasUpdate()) {
                updateProxy.findNewVersion(updateEntity, updateProxy);
            } else {
                updateProxy.noNewVersion(null);
            }
        } catch (Exception e) {
            updateProxy.noNewVersion(e);
        }
    }

    @Override
    public void noNewVersion(Throwable throwable) {
    }
}
