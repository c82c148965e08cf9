/*
 * Connects WebViewActivity to its layout. bind finds the title, the web view and the header's
 * right container by id and stores them in the activity's fields, and it sends clicks on the right
 * and left header containers to onClick through debouncing listeners. unbind nulls the three
 * fields.
 */
package com.melvozo.student.logic.activity.web;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class WebViewActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.web.WebViewActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.headbar_title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.headbar_title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
        target.webView = finder.castView(view, R.id.webview, "field 'webView'");
        // The right container is both a field and a click target, so the listener below is set on
        // this same view.
        view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'rightLayout' and method 'onClick'" +
                "");
        target.rightLayout = finder.castView(view, R.id.headbar_right_container, "field 'rightLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The left container only gets a listener and has no field to clear in unbind.
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.webView = null;
        target.rightLayout = null;
    }
}
