/* Stand-in for JsBridge's CallBackFunction (see BridgeWebView). */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
