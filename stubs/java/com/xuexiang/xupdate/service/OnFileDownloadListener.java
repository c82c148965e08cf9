package com.xuexiang.xupdate.service;

import java.io.File;

/** Stand-in for XUpdate's OnFileDownloadListener: progress of the new version's download. */
public interface OnFileDownloadListener {
    void onStart();

    void onProgress(float progress, long total);

    /** Return true to install the file right away (the stand-in never installs). */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
