/*
 * Methods a web page can call on the native side through @JavascriptInterface, kept together with
 * the HomeToolFragment they were created for. The two methods that take a CompletionHandler are
 * the ones through which the native side can send a reply back to the page.
 */
package com.melvozo.student.main.tool;

import android.webkit.JavascriptInterface;

import com.melvozo.student.view.dsbridge.CompletionHandler;

public class HomeToolJsApi {
    private final HomeToolFragment mFragment;

    public HomeToolJsApi(HomeToolFragment fragment) {
        this.mFragment = fragment;
    }

    @JavascriptInterface
    public void pageStart(Object msg) {
    }

    @JavascriptInterface
    public void pageDone(Object msg, final CompletionHandler<String> handler) {
    }

    @JavascriptInterface
    public void nativeOpenLink(Object msg) {
    }

    @JavascriptInterface
    public void nativeSearchBarVisible(Object msg) {
    }

    @JavascriptInterface
    public void nativeSetTitle(Object msg) {
    }

    @JavascriptInterface
    public void nativeSetToken(Object msg, CompletionHandler<String> handler) {
    }
}
