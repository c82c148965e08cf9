package com.melvozo.student.web;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.c_2;

/**
 * Adds no overrides; all client behavior comes from the superclass.
 */
public class NewWebViewClient  extends c_2 {

    public NewWebViewClient(BridgeWebView webView) {
        super(webView);
    }
}
