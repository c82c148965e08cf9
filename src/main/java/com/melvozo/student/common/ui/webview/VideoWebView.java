package com.melvozo.student.common.ui.webview;

import android.content.Context;
import android.util.AttributeSet;

/** The web view of pages that play video. */
public class VideoWebView extends WebViews {
    public VideoWebView(Context context) {
        super(context);
    }

    public VideoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
