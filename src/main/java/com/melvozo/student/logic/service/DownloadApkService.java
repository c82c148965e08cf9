/*
 * Downloads an APK from the address kept under "sp_apk_url" to melvozo/student.apk on external
 * storage, then opens the package installer on it. A client binds, registers callbacks through
 * DownloadBinder.addCallback and calls start, which runs downloadRunnable on a worker thread. The
 * result goes back to the main thread through mainHandler: there the installer is launched only on
 * success, and every registered callback then gets "finish" whether or not the download worked.
 * The service then stops itself.
 */
package com.melvozo.student.logic.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.melvozo.student.tools.helper.PrefsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the new APK whose address HomeActivity stored under "sp_apk_url" to
 * melvozo/student.apk in the platform's external storage, then opens the package installer on it
 * and tells the bound callbacks "finish".
 */
public class DownloadApkService extends Service {

    private final DownloadBinder binder = new DownloadBinder();
    /**
     * Filled from binder calls and read on the main thread; the final loop works on a copy.
     */
    private final List<ICallbackResult> callbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept so start can tell whether a download is still running.
     */
    private Thread downloadThread;

    public class DownloadBinder extends Binder {
        public void addCallback(ICallbackResult callback) {
            callbacks.add(callback);
        }

        public void start() {
            // A start while the thread is alive is ignored, so one download writes the file at a
            // time; after it ends, a new start begins a fresh download.
            if (downloadThread == null || !downloadThread.isAlive()) {
                downloadThread = new Thread(downloadRunnable, "apk-download");
                downloadThread.start();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private final Runnable downloadRunnable = new Runnable() {
        @Override
        public void run() {
            final File apk = new File(Environment.getExternalStorageDirectory(), "melvozo/student.apk");
            boolean done = false;
            HttpURLConnection conn = null;
            try {
                String apkUrl = (String) PrefsUtil.get("sp_apk_url", "");
                conn = (HttpURLConnection) new URL(apkUrl).openConnection();
                conn.setConnectTimeout(10000);
                // Any status other than 200 skips the write, so done stays false, yet the
                // callbacks still hear "finish".
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    File dir = apk.getParentFile();
                    // If the folder cannot be made, the FileOutputStream below throws and the
                    // catch leaves done false.
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    InputStream in = conn.getInputStream();
                    OutputStream out = null;
                    try {
                        out = new FileOutputStream(apk);
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                        // Set only after read returned -1, so the installer is opened only after
                        // the whole stream was copied.
                        done = true;
                    } finally {
                        in.close();
                        if (out != null) {
                            out.close();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Copied into a final local so the main-thread Runnable can read it.
            final boolean installable = done;
            // The installer launch and the callbacks run on the main looper, not on the worker
            // thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (installable) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Needed because the activity is started from a Service context, which has
                        // no task of its own.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri = Uri.parse("file://" + apk.toString());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // a file URI may not leave the app from Android 7: the installer reads it through the FileProvider
                            uri = FileProvider.getUriForFile(DownloadApkService.this, getPackageName() + ".fileprovider", apk);
                            // Lets the installer open the content URI that the FileProvider made.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        startActivity(intent);
                    }
                    // Iterates a copy, so a callback that registers another callback does not
                    // break the loop.
                    for (ICallbackResult callback : new ArrayList<>(callbacks)) {
                        callback.OnBackResult("finish");
                    }
                    stopSelf();
                }
            });
        }
    };
}
