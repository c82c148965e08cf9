/*
 * Stand-in for JsBridge's BridgeWebViewClient (see BridgeWebView). "yy://<handler>/<data>" URLs
 * are bridge messages and are handed to the view; every other URL loads as usual.
 */
package com.github.lzyzsd.jsbridge;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    static final String YY_SCHEMA = "yy://";
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith(YY_SCHEMA)) {
            String rest = url.substring(YY_SCHEMA.length());
            int slash = rest.indexOf('/');
            String name = slash < 0 ? rest : rest.substring(0, slash);
            String data = slash < 0 ? "" : Uri.decode(rest.substring(slash + 1));
            webView.handlerMessage(name, data);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
