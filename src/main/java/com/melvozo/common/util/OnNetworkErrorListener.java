package com.melvozo.common.util;

/**
 * 网络异常监听
 */

public interface OnNetworkErrorListener {
    /**
     * 网络异常或服务器错误
     */
    void onNetError();
}
