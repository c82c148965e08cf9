/*
 * Connects the views of CollegeDetailsActivity's layout to its fields and its click handler. bind
 * looks up each view by id under source through the Finder, casts it to the type of the matching
 * field and stores it on the target. Four views (rl_chat, iv_play, rl_collect and
 * headbar_left_btn_container) also get a click listener that forwards to target.onClick. unbind
 * sets back to null every field that bind assigned, so once it has run the fields read null.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

/**
 * Typed on T so the same binder serves CollegeDetailsActivity and any subclass of it; it reads and
 * writes the target's package-visible fields directly, which is why those fields carry no private
 * modifier.
 */
public class CollegeDetailsActivity$$ViewBinder<T extends CollegeDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each findRequiredView call overwrites it before
        // the next cast or listener uses it.
        View view;
        // findRequiredView fails with the quoted description when no view with this id exists
        // under source, so a layout lacking any of these ids stops binding there; castView then
        // checks the found view against the declared type of rl_header.
        view = (View) finder.findRequiredView(source, R.id.rl_header, "field 'rl_header'");
        target.rl_header = finder.castView(view, R.id.rl_header, "field 'rl_header'");
        view = (View) finder.findRequiredView(source, R.id.tv_header_bar, "field 'tv_header_bar'");
        target.tv_header_bar = finder.castView(view, R.id.tv_header_bar, "field 'tv_header_bar'");
        view = (View) finder.findRequiredView(source, R.id.headbar_left_text, "field 'headbar_left_text'");
        target.headbar_left_text = finder.castView(view, R.id.headbar_left_text, "field 'headbar_left_text'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = (View) finder.findRequiredView(source, R.id.tv_collect, "field 'tv_collect'");
        target.tv_collect = finder.castView(view, R.id.tv_collect, "field 'tv_collect'");
        view = (View) finder.findRequiredView(source, R.id.rl_chat, "field 'rl_chat' and method 'onClick'");
        target.rl_chat = finder.castView(view, R.id.rl_chat, "field 'rl_chat'");
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still waiting to be re-enabled, then calls doClick, which passes the view to onClick;
        // onClick tells the four views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_collect, "field 'iv_collect'");
        target.iv_collect = finder.castView(view, R.id.iv_collect, "field 'iv_collect'");
        view = (View) finder.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
        target.iv_play = finder.castView(view, R.id.iv_play, "field 'iv_play'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_background, "field 'iv_background'");
        target.iv_background = finder.castView(view, R.id.iv_background, "field 'iv_background'");
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
        view = (View) finder.findRequiredView(source, R.id.tv_school_name, "field 'tv_school_name'");
        target.tv_school_name = finder.castView(view, R.id.tv_school_name, "field 'tv_school_name'");
        view = (View) finder.findRequiredView(source, R.id.iv_sch_logo, "field 'iv_sch_logo'");
        target.iv_sch_logo = finder.castView(view, R.id.iv_sch_logo, "field 'iv_sch_logo'");
        view = (View) finder.findRequiredView(source, R.id.msv, "field 'msv'");
        target.msv = finder.castView(view, R.id.msv, "field 'msv'");
        view = (View) finder.findRequiredView(source, R.id.id_stick, "field 'id_stick'");
        target.id_stick = finder.castView(view, R.id.id_stick, "field 'id_stick'");
        // Field name and id differ here: the view with id id_stickynavlayout_topview is stored in
        // scrollView, and the pager id below is stored in viewPager.
        view = (View) finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.id_stickynavlayout_topview, "field 'scrollView'");
        view = (View) finder.findRequiredView(source, R.id.rg, "field 'rg'");
        target.rg = finder.castView(view, R.id.rg, "field 'rg'");
        view = (View) finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.rb_data, "field 'rb_data'");
        target.rb_data = finder.castView(view, R.id.rb_data, "field 'rb_data'");
        view = (View) finder.findRequiredView(source, R.id.rb_rule, "field 'rb_rule'");
        target.rb_rule = finder.castView(view, R.id.rb_rule, "field 'rb_rule'");
        view = (View) finder.findRequiredView(source, R.id.rb_zsjz, "field 'rb_zsjz'");
        target.rb_zsjz = finder.castView(view, R.id.rb_zsjz, "field 'rb_zsjz'");
        view = (View) finder.findRequiredView(source, R.id.rb_summary, "field 'rb_summary'");
        target.rb_summary = finder.castView(view, R.id.rb_summary, "field 'rb_summary'");
        view = (View) finder.findRequiredView(source, R.id.school_list_tag, "field 'school_list_tag'");
        target.school_list_tag = finder.castView(view, R.id.school_list_tag, "field 'school_list_tag'");
        view = (View) finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container'");
        target.headbar_right_container = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
        view = (View) finder.findRequiredView(source, R.id.rl_collect, "field 'rl_collect' and method 'onClick'");
        target.rl_collect = finder.castView(view, R.id.rl_collect, "field 'rl_collect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
        target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
        // This view is looked up only to attach its listener; no field keeps it, so unbind has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls each bound field so the target no longer refers to the views; the click listeners set
     * in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.rl_header = null;
        target.tv_header_bar = null;
        target.headbar_left_text = null;
        target.iv_back = null;
        target.tv_collect = null;
        target.rl_chat = null;
        target.iv_collect = null;
        target.iv_play = null;
        target.iv_background = null;
        target.tv_address = null;
        target.tv_school_name = null;
        target.iv_sch_logo = null;
        target.msv = null;
        target.id_stick = null;
        target.scrollView = null;
        target.rg = null;
        target.viewPager = null;
        target.rb_data = null;
        target.rb_rule = null;
        target.rb_zsjz = null;
        target.rb_summary = null;
        target.school_list_tag = null;
        target.headbar_right_container = null;
        target.rl_collect = null;
        target.tv3 = null;
    }
}
