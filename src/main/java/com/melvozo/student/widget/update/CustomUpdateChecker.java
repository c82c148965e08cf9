package com.melvozo.student.widget.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.melvozo.student.App;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.bean.CommonParameter;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's update check. It sends the installed version and the common request fields, so the
 * server can tell whether a newer one exists. The automatic check at launch (autoCheck true)
 * prompts only when there is a new version and marks App.isUpdateShow while the prompt is up; the
 * manual check from the settings (autoCheck false) always hands the answer to the prompter, which
 * then says "already the latest" itself. A version the user ignored counts as none for the
 * automatic check, so the splash keeps its own timing. When the launch prompt is put aside (the prompter
 * releases the update run: ignored, closed or downloaded), the launch goes on: isUpdateShow is
 * cleared and "ignore_update" is posted, which the splash waits for.
 */
public class CustomUpdateChecker extends DefaultUpdateChecker {
    private final boolean autoCheck;

    public CustomUpdateChecker(boolean autoCheck) {
        this.autoCheck = autoCheck;
    }

    @Override
    public void checkVersion(boolean isGet, String url, Map<String, Object> params, IUpdateProxy updateProxy) {
        Context context = updateProxy.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            params.put("versionCode", info.versionCode);
            params.put("versionName", info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Without a version the server answers "no update".
        }
        params.put("common", CommonParameter.getInstance().common);
        super.checkVersion(isGet, url, params, updateProxy);
    }

    @Override
    public void processCheckResult(String result, IUpdateProxy updateProxy) {
        UpdateEntity updateEntity;
        try {
            updateEntity = updateProxy.parseJson(result);
        } catch (Exception e) {
            updateProxy.noNewVersion(e);
            return;
        }
        if (updateEntity == null) {
            updateProxy.noNewVersion(null);
        } else if (updateEntity.isHasUpdate() && !(autoCheck && UpdateDialogFragment.isIgnored(updateProxy.getContext(), updateEntity))) {
            if (autoCheck) {
                App.getApplication().isUpdateShow = true;
                updateProxy.findNewVersion(updateEntity, new LaunchUpdateProxy(updateProxy));
            } else {
                updateProxy.findNewVersion(updateEntity, updateProxy);
            }
        } else if (!autoCheck) {
            updateProxy.findNewVersion(updateEntity, updateProxy);
        } else {
            updateProxy.noNewVersion(null);
        }
    }

    /** The launch's update run; its release by the prompter lets the splash go on. */
    private static class LaunchUpdateProxy implements IUpdateProxy {
        private final IUpdateProxy delegate;
        private boolean released;

        LaunchUpdateProxy(IUpdateProxy delegate) {
            this.delegate = delegate;
        }

        @Override
        public Context getContext() {
            return delegate.getContext();
        }

        @Override
        public String getUrl() {
            return delegate.getUrl();
        }

        @Override
        public void update() {
            delegate.update();
        }

        @Override
        public UpdateEntity parseJson(String json) throws Exception {
            return delegate.parseJson(json);
        }

        @Override
        public void findNewVersion(UpdateEntity updateEntity, IUpdateProxy updateProxy) {
            delegate.findNewVersion(updateEntity, updateProxy);
        }

        @Override
        public void noNewVersion(Throwable throwable) {
            delegate.noNewVersion(throwable);
        }

        @Override
        public void startDownload(UpdateEntity updateEntity, OnFileDownloadListener listener) {
            delegate.startDownload(updateEntity, listener);
        }

        @Override
        public void backgroundDownload() {
            delegate.backgroundDownload();
        }

        @Override
        public void cancelDownload() {
            delegate.cancelDownload();
        }

        @Override
        public void recycle() {
            delegate.recycle();
            if (!released) {
                released = true;
                App.getApplication().isUpdateShow = false;
                EventBus.getDefault().post(new MessageEvent("ignore_update"));
            }
        }
    }
}
