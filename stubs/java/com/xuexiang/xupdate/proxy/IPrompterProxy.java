package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

/** Stand-in for XUpdate's IPrompterProxy: what an update dialog may ask of the update run. */
public interface IPrompterProxy {
    String getUrl();

    void startDownload(UpdateEntity updateEntity, OnFileDownloadListener listener);

    void backgroundDownload();

    void cancelDownload();

    void recycle();
}
