/*
 * Binds UseNoticeActivity's web view, tv1 label, title and status view to its fields. Taps on tv1
 * and on the header's left button are routed to its OnClick method. Every id must exist in the
 * activity's layout, or bind stops with the quoted description. unbind clears the four fields.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;

public class UseNoticeActivity$$ViewBinder<T extends UseNoticeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
        // tv1 is both a field and a click source, so the one view found is cast into the field and
        // also gets the listener.
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'OnClick'");
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
        target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
        view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
        target.msv = finder.castView(view, R.id.msv, "field 'msv'");
        // The header's left button is bound only for its click and has no field. OnClick receives
        // the tapped view, which is the only thing that tells it apart from tv1.
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
        target.tv1 = null;
        target.headbar_title = null;
        target.msv = null;
    }
}
