/*
 * A WebView with no added behaviour. Its constructors pass through to the platform ones, so it can
 * be created in code or from layout XML, with or without a default style.
 */
package com.melvozo.student.common.ui.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The web view of the legacy web screens. */
public class WebViews extends WebView {
    public WebViews(Context context) {
        super(context);
    }

    public WebViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
