/*
 * Connects the detail screen's six layout views to its fields by resource id, and sends clicks on
 * the back-button container and the share icon to `modeSwitch`; `unbind` clears the same six
 * fields.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.professional;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class FeaturedProfessionalDetailActivity$$ViewBinder<T extends FeaturedProfessionalDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // `findRequiredView` raises an error when the id is not in the inflated layout; the quoted
        // text only labels that error with the field and method that needed the view.
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
        target.headbar_left_btn_container = finder.castView(view, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container'");
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
        // still being handled, so one tap can't run `modeSwitch` twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.modeSwitch(v);
            }
        });
        // Both clickable views share `modeSwitch`, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.headbar_share, "field 'headerbar_share' and method 'modeSwitch'");
        target.headerbar_share = finder.castView(view, R.id.headbar_share, "field 'headerbar_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.modeSwitch(v);
            }
        });
        view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
        target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
        view = finder.findRequiredView(source, R.id.ll_webview, "field 'll_web_view'");
        target.ll_web_view = finder.castView(view, R.id.ll_webview, "field 'll_web_view'");
        view = finder.findRequiredView(source, R.id.video_view, "field 'video_view'");
        target.video_view = finder.castView(view, R.id.video_view, "field 'video_view'");
        view = finder.findRequiredView(source, R.id.header_container, "field 'header_container'");
        target.header_container = finder.castView(view, R.id.header_container, "field 'header_container'");
    }


    @Override
    public void unbind(T target) {
        // Unbinding sets every bound view field to null, so the activity keeps no view references
        // after this call.
        target.headbar_left_btn_container = null;
        target.headerbar_share = null;
        target.headbar_title = null;
        target.ll_web_view = null;
        target.video_view = null;
        target.header_container = null;
    }

}
