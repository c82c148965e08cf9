/*
 * Keeps one shared Platform whose executor posts work to the main thread; execute only forwards to
 * getExecutor(), so both paths behave alike.
 */
package com.melvozo.common.okhttp.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Where OkHttpUtils delivers its callbacks: on Android, the main thread.
 */
public class Platform {
    private static final Platform PLATFORM = new Platform();
    private final Executor executor = new MainThreadExecutor();

    public static Platform get() {
        return PLATFORM;
    }

    public Executor getExecutor() {
        return executor;
    }

    public void execute(Runnable runnable) {
        getExecutor().execute(runnable);
    }

    static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable r) {
            // post only queues r and returns; r runs later on the main thread, even when the
            // caller is already on it.
            handler.post(r);
        }
    }
}
