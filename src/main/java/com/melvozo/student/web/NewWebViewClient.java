/*
 * Defines a JsBridge web view client subclass that keeps all parent behavior and adds none.
 */
package com.melvozo.student.web;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class NewWebViewClient  extends BridgeWebViewClient {

    public NewWebViewClient(BridgeWebView webView) {
        super(webView);
    }
}
