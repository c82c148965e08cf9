/*
 * The checker calls back parseJson and then findNewVersion or noNewVersion on this object, and the
 * dialog drives the download through startDownload, cancelDownload and recycle.
 */
package com.xuexiang.xupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melvozo.student.common.config.ServerConfig;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdatePrompter;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for XUpdate's UpdateManager (one update run). A relative update URL is resolved
 * against the app's one server setting (ServerConfig.BASE_URL). The run asks the checker, which
 * posts to the server, the parser reads the answer and the prompter shows a new version; a
 * download fetches the APK into the app's cache (it is never installed on the JVM).
 */
public class UpdateManager implements IUpdateProxy {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Context context;
    private final String url;
    private final Map<String, Object> params;
    private final IUpdateChecker checker;
    private final IUpdateParser parser;
    private final IUpdatePrompter prompter;
    private final PromptEntity promptEntity;
    private Call download;

    private UpdateManager(Builder builder) {
        context = builder.context;
        url = builder.url.startsWith("http") ? builder.url : ServerConfig.BASE_URL + builder.url;
        params = builder.params;
        checker = builder.checker != null ? builder.checker : new DefaultUpdateChecker();
        parser = builder.parser;
        prompter = builder.prompter != null ? builder.prompter : new DefaultUpdatePrompter();
        promptEntity = builder.promptEntity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void update() {
        checker.onBeforeCheck();
        checker.checkVersion(false, url, params, this);
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        // Without a parser this gives null, which DefaultUpdateChecker treats as no new version.
        return parser == null ? null : parser.parseJson(json);
    }

    @Override
    public void findNewVersion(UpdateEntity updateEntity, IUpdateProxy updateProxy) {
        prompter.showPrompt(updateEntity, updateProxy, promptEntity);
    }

    @Override
    public void noNewVersion(Throwable throwable) {
        checker.noNewVersion(throwable);
    }

    @Override
    public void startDownload(UpdateEntity updateEntity, final OnFileDownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        final File target = new File(context.getCacheDir(), "update-" + updateEntity.getVersionName() + ".apk");
        listener.onStart();
        download = CLIENT.newCall(new Request.Builder().url(updateEntity.getDownloadUrl()).build());
        download.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(() -> listener.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(target)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("download failed: HTTP " + response.code());
                    }
                    final long total = response.body().contentLength();
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        final float progress = total > 0 ? done / (float) total : 0f;
                        main.post(() -> listener.onProgress(progress, total));
                    }
                    main.post(() -> listener.onCompleted(target));
                } catch (final IOException e) {
                    main.post(() -> listener.onError(e));
                }
            }
        });
    }

    /**
     * Empty here, so a request to continue the download in the background does nothing.
     */
    @Override
    public void backgroundDownload() {
    }

    @Override
    public void cancelDownload() {
        if (download != null) {
            download.cancel();
        }
    }

    @Override
    public void recycle() {
        cancelDownload();
    }

    /** Stand-in for XUpdate's UpdateManager.Builder. */
    public static class Builder {
        private final Context context;
        private String url = "";
        private Map<String, Object> params = new HashMap<>();
        private IUpdateChecker checker;
        private IUpdateParser parser;
        private IUpdatePrompter prompter;
        private final PromptEntity promptEntity = new PromptEntity();

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder params(Map<String, Object> params) {
            this.params.putAll(params);
            return this;
        }

        public Builder updateChecker(IUpdateChecker checker) {
            this.checker = checker;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        public Builder promptThemeColor(int color) {
            promptEntity.setThemeColor(color);
            return this;
        }

        public Builder promptButtonTextColor(int color) {
            promptEntity.setButtonTextColor(color);
            return this;
        }

        public Builder promptTopResId(int resId) {
            promptEntity.setTopResId(resId);
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }

        public void update() {
            build().update();
        }
    }
}
