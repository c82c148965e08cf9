/*
 * Connects a RecruitStudntPlanActivity's views to its fields and its header back button to its
 * click handler, and clears those fields again. bind looks up each view by resource id in the
 * given source, casts it to the field's declared type and stores it on the target. It then
 * attaches a click listener to the header's left button container that forwards to target.onClick.
 * unbind sets the same sixteen view fields back to null, so bind must run again before the
 * activity reads them.
 */
package com.melvozo.student.logic.activity.freedomRecruit;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.scrollview.ScrollView;

public class RecruitStudntPlanActivity$$ViewBinder<T extends RecruitStudntPlanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_header, "field 'rl_header'");
        target.rl_header = finder.castView(view, R.id.rl_header, "field 'rl_header'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.headbar_left_text, "field 'headbar_left_text'");
        target.headbar_left_text = finder.castView(view, R.id.headbar_left_text, "field 'headbar_left_text'");
        view = finder.findRequiredView(source, R.id.tv_header_bar, "field 'tv_header_bar'");
        target.tv_header_bar = finder.castView(view, R.id.tv_header_bar, "field 'tv_header_bar'");
        view = finder.findRequiredView(source, R.id.tv_collect, "field 'tv_collect'");
        target.tv_collect = finder.castView(view, R.id.tv_collect, "field 'tv_collect'");
        // The view with id iv_college_bg is stored in the field iv_college_bgg, and the
        // description string uses the field name.
        view = finder.findRequiredView(source, R.id.iv_college_bg, "field 'iv_college_bgg'");
        target.iv_college_bgg = finder.castView(view, R.id.iv_college_bg, "field 'iv_college_bgg'");
        view = finder.findRequiredView(source, R.id.not_college_bg, "field 'not_college_bg'");
        target.not_college_bg = finder.castView(view, R.id.not_college_bg, "field 'not_college_bg'");
        view = finder.findRequiredView(source, R.id.rl_video_play, "field 'rl_video_play'");
        target.rl_video_play = finder.castView(view, R.id.rl_video_play, "field 'rl_video_play'");
        view = finder.findRequiredView(source, R.id.tv_major, "field 'tv_major'");
        target.tv_major = finder.castView(view, R.id.tv_major, "field 'tv_major'");
        view = finder.findRequiredView(source, R.id.tv_plan, "field 'tv_plan'");
        target.tv_plan = finder.castView(view, R.id.tv_plan, "field 'tv_plan'");
        view = finder.findRequiredView(source, R.id.tv_catepory, "field 'tv_catepory'");
        target.tv_catepory = finder.castView(view, R.id.tv_catepory, "field 'tv_catepory'");
        view = finder.findRequiredView(source, R.id.tv_claim, "field 'tv_claim'");
        target.tv_claim = finder.castView(view, R.id.tv_claim, "field 'tv_claim'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
        target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
        target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
        view = finder.findRequiredView(source, R.id.tv_summary, "field 'tv_summary'");
        target.tv_summary = finder.castView(view, R.id.tv_summary, "field 'tv_summary'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        // This container is looked up only to carry the click listener; it is not stored on the
        // target, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
        // DebouncingOnClickListener filters rapid repeated taps before calling doClick, so a
        // double tap on back reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rl_header = null;
        target.iv_back = null;
        target.headbar_left_text = null;
        target.tv_header_bar = null;
        target.tv_collect = null;
        target.iv_college_bgg = null;
        target.not_college_bg = null;
        target.rl_video_play = null;
        target.tv_major = null;
        target.tv_plan = null;
        target.tv_catepory = null;
        target.tv_claim = null;
        target.tv_remark = null;
        target.tv_empty = null;
        target.tv_summary = null;
        target.scrollView = null;
    }
}
