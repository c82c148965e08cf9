/*
 * bind resolves fourteen ids in the source. Eleven go into fields of the target, and five views
 * (two of them also fields) get debounced listeners that call modeSwitch with the clicked view.
 * unbind undoes only the field half. Because every lookup is required, the layout behind
 * NoticeDetailActivity must define all fourteen ids, and a view of the wrong class fails in
 * castView rather than later.
 */
package com.melvozo.student.logic.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.imageview.CircleImageView;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Binds the activity's annotated fields and routes five clickable views to modeSwitch.
 */
public class NoticeDetailActivity$$ViewBinder<T extends NoticeDetailActivity> implements ButterKnife.ViewBinder<T>{

    /**
     * target is final so the anonymous listeners below can capture it; each listener calls
     * modeSwitch on the same activity instance that was bound.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails at bind time if the id is missing from the layout. The
        // description string names the field in that error.
        target.headbar_title = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"),
                R.id.headbar_title, "field 'headbar_title'");

        View view;
        // The description names both the field and modeSwitch because this one view serves both.
        view = (View) finder.findRequiredView(source, R.id.headbar_left_btn_container,
                "field 'headbar_left_btn_container' and method 'modeSwitch'");
        // The view is stored without castView, so the field's type must accept a plain View.
        target.headbar_left_btn_container = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start
        // two requests or two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                // All five handlers are identical apart from the view they are attached to, which
                // reaches modeSwitch as v.
                target.modeSwitch(v);
            }
        });

        // The field name does not follow the id here: videowebview is bound to
        // R.id.notice_webview, so renaming either side means editing this pair.
        target.videowebview = (WebView) finder.castView(
                (View) finder.findRequiredView(source, R.id.notice_webview, "field 'videowebview'"),
                R.id.notice_webview, "field 'videowebview'");
        target.schoolImageView = (CircleImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.school_image, "field 'schoolImageView'"),
                R.id.school_image, "field 'schoolImageView'");
        target.schoolNameView = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.school_name, "field 'schoolNameView'"),
                R.id.school_name, "field 'schoolNameView'");
        // schoolTagView is a FlowLayout from the org.apmem layouts library; the element with this
        // id must be that class for the cast to succeed.
        target.schoolTagView = (FlowLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.school_list_tag, "field 'schoolTagView'"),
                R.id.school_list_tag, "field 'schoolTagView'");

        // This view is both a bound field and a click target, so one lookup feeds both.
        view = (View) finder.findRequiredView(source, R.id.headbar_right_container,
                "field 'headbar_right_container' and method 'modeSwitch'");
        target.headbar_right_container = (LinearLayout) finder.castView(
                view, R.id.headbar_right_container, "field 'headbar_right_container'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.modeSwitch(v);
            }
        });
        // schoolHeader, schoolLayout, addressView and isRegView are field-only bindings with no
        // click handler.
        target.schoolHeader = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.school_header, "field 'schoolHeader'"),
                R.id.school_header, "field 'schoolHeader'");

        target.schoolLayout = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.school_control, "field 'schoolLayout'"),
                R.id.school_control, "field 'schoolLayout'");

        target.addressView = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.school_address, "field 'addressView'"),
                R.id.school_address, "field 'addressView'");

        target.isRegView = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.school_is_reg, "field 'isRegView'"),
                R.id.school_is_reg, "field 'isRegView'");

        // These three views have only click handlers and no field, so unbind has nothing to clear
        // for them.
        view = (View) finder.findRequiredView(source, R.id.school_item_layout, "method 'modeSwitch'");
        view.setOnClickListener(new DebouncingOnClickListener() {

                @Override
                public void doClick(View v) {
                    target.modeSwitch(v);
                }
            });
        // Reusing the local view does not affect earlier listeners: each one reads the clicked
        // view from its own argument v, not from this variable.
        view = (View) finder.findRequiredView(source, R.id.school_item_enroll, "method 'modeSwitch'");
        view.setOnClickListener(new DebouncingOnClickListener() {

                @Override
                public void doClick(View v) {
                    target.modeSwitch(v);
                }
            });
        view = (View) finder.findRequiredView(source, R.id.school_item_consultation, "method 'modeSwitch'");
        view.setOnClickListener(new DebouncingOnClickListener() {

                @Override
                public void doClick(View v) {
                    target.modeSwitch(v);
                }
            });

    }

    /**
     * Activity code that reads any of these eleven fields after unbind gets null.
     */
    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners stay on the views.
        target.headbar_title = null;
        target.headbar_left_btn_container = null;
        target.videowebview = null;
        target.schoolImageView = null;
        target.schoolNameView = null;
        target.schoolTagView = null;
        target.headbar_right_container = null;
        target.schoolHeader = null;
        target.schoolLayout = null;
        target.addressView = null;
        target.isRegView = null;
    }
}
