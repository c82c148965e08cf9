/*
 * Connects WebToPayActivity to its layout. bind looks up the title, web view and bottom views by
 * id and stores them in the activity's fields, and it sends clicks on the bottom view and the
 * header's left container to onViewClicked. unbind clears the three fields afterwards.
 */
package com.melvozo.student.logic.activity.web;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class WebToPayActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.web.WebToPayActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'");
        target.headbarTitle = finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
        // The bottom view is both stored and clickable, so one lookup serves the field and the
        // listener. A missing id makes the lookup throw with this description.
        view = finder.findRequiredView(source, R.id.bottom, "field 'bottomView' and method 'onViewClicked'");
        target.bottomView = finder.castView(view, R.id.bottom, "field 'bottomView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is set here, because the left container has no field, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.headbarTitle = null;
        target.webview = null;
        target.bottomView = null;
    }
}
