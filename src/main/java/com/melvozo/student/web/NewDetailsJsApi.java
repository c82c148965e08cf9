/*
 * Methods exposed through a dsbridge bridge to the page in NewDetailsWebActivity. pageDone and
 * pageStart do nothing; nativeSetTitle posts the title as "set_title" in a MessageEvent tagged
 * "native_set_title" on EventBus, and nativeReturnBack finishes the held activity.
 */
package com.melvozo.student.web;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.view.dsbridge.CompletionHandler;

import org.greenrobot.eventbus.EventBus;

public class NewDetailsJsApi {
    private final NewDetailsWebActivity mActivity;

    public NewDetailsJsApi(NewDetailsWebActivity activity) {
        mActivity = activity;
    }

    @JavascriptInterface
    public void pageDone(Object msg, CompletionHandler<String> handler) {

    }

    @JavascriptInterface
    public void pageStart(Object msg) {

    }

    @JavascriptInterface
    public void nativeSetTitle(Object msg) {

        Bundle bundle = new Bundle();
        // The argument is cast to String, so a non-string value throws ClassCastException.
        bundle.putString("set_title", (String) msg);
        EventBus.getDefault().post(new MessageEvent(bundle, "native_set_title"));
    }

    @JavascriptInterface
    public void nativeReturnBack(Object msg, CompletionHandler<String> completionHandler) {
            mActivity.finish();
    }

}
