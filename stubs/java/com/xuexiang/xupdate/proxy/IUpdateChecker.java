package com.xuexiang.xupdate.proxy;

import java.util.Map;

/** Stand-in for XUpdate's IUpdateChecker: asks the server whether there is a new version. */
public interface IUpdateChecker {
    void onBeforeCheck();

    void checkVersion(boolean isGet, String url, Map<String, Object> params, IUpdateProxy updateProxy);

    void onAfterCheck();

    void processCheckResult(String result, IUpdateProxy updateProxy);

    void noNewVersion(Throwable throwable);
}
