/*
 * Connects the news detail screen's annotated fields and click handlers to views found in the
 * given source by resource id. bind looks up each required view, casts it to the field's type and
 * assigns it, and gives six views a debouncing listener that forwards the click to the activity's
 * modeSwitch. unbind sets every bound field back to null. The activity should only touch these
 * fields between bind and unbind.
 */
package com.melvozo.student.logic.activity.web;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class NewsDetailActivity$$ViewBinder<T extends NewsDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a missing id fails here and the quoted description
     * goes into the error message. Views are bound in a fixed order, and the shared local view is
     * reused for each one. The click listeners capture target, so they call modeSwitch on the
     * activity that was bound.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
        target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
        // The field is declared as a plain View, so it is assigned without castView.
        target.headbar_left_btn_container = view;
        // DebouncingOnClickListener drops rapid repeated clicks before calling doClick, so a
        // double tap reaches modeSwitch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.modeSwitch(v);
            }
        });
        view = finder.findRequiredView(source, R.id.news_detail_wv, "field 'wv'");
        target.wv = finder.castView(view, R.id.news_detail_wv, "field 'wv'");
        view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container' and method 'modeSwitch'");
        // This view is both stored as a LinearLayout field and given a click listener, because the
        // activity binds it as a field and also lists it in modeSwitch's @OnClick ids.
        target.headbar_right_container = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.modeSwitch(v);
            }
        });
        view = finder.findRequiredView(source, R.id.headbar_right_btn, "field 'headbar_right_btn'");
        target.headbar_right_btn = finder.castView(view, R.id.headbar_right_btn, "field 'headbar_right_btn'");
        view = finder.findRequiredView(source, R.id.school_header, "field 'schoolHeader'");
        target.schoolHeader = finder.castView(view, R.id.school_header, "field 'schoolHeader'");
        view = finder.findRequiredView(source, R.id.school_image, "field 'schoolImageView'");
        target.schoolImageView = finder.castView(view, R.id.school_image, "field 'schoolImageView'");
        view = finder.findRequiredView(source, R.id.school_name, "field 'schoolNameView'");
        target.schoolNameView = finder.castView(view, R.id.school_name, "field 'schoolNameView'");
        view = finder.findRequiredView(source, R.id.school_list_tag, "field 'schoolTagView'");
        target.schoolTagView = finder.castView(view, R.id.school_list_tag, "field 'schoolTagView'");
        view = finder.findRequiredView(source, R.id.school_address, "field 'addressView'");
        target.addressView = finder.castView(view, R.id.school_address, "field 'addressView'");
        view = finder.findRequiredView(source, R.id.school_control, "field 'schoolLayout'");
        target.schoolLayout = finder.castView(view, R.id.school_control, "field 'schoolLayout'");
        view = finder.findRequiredView(source, R.id.news_detail_video_layout, "field 'videoLayout' and method 'modeSwitch'");
        target.videoLayout = finder.castView(view, R.id.news_detail_video_layout, "field 'videoLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.modeSwitch(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_professional, "field 'videoImageView'");
        target.videoImageView = finder.castView(view, R.id.iv_professional, "field 'videoImageView'");
        view = finder.findRequiredView(source, R.id.school_is_reg, "field 'isRegView'");
        target.isRegView = finder.castView(view, R.id.school_is_reg, "field 'isRegView'");
        // The last three views get click handlers only. No field holds them, so unbind has nothing
        // to clear for them.
        view = finder.findRequiredView(source, R.id.school_item_layout, "method 'modeSwitch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.modeSwitch(v);
            }
        });
        view = finder.findRequiredView(source, R.id.school_item_enroll, "method 'modeSwitch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.modeSwitch(v);
            }
        });
        view = finder.findRequiredView(source, R.id.school_item_consultation, "method 'modeSwitch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.modeSwitch(v);
            }
        });
    }

    /**
     * Only the fields assigned in bind are nulled. The listeners stay on the views and still
     * reference the target.
     */
    @Override public void unbind(T target) {
        target.headbar_title = null;
        target.headbar_left_btn_container = null;
        target.wv = null;
        target.headbar_right_container = null;
        target.headbar_right_btn = null;
        target.schoolHeader = null;
        target.schoolImageView = null;
        target.schoolNameView = null;
        target.schoolTagView = null;
        target.addressView = null;
        target.schoolLayout = null;
        target.videoLayout = null;
        target.videoImageView = null;
        target.isRegView = null;
    }
}
