/*
 * Wires MainFragment's layout to its fields and click handling. bind looks up each view by
 * resource id inside the inflated source, casts it to the field's declared type and stores it on
 * the target. It then attaches debounced click listeners that all forward to the single
 * onViewClicked method. unbind clears the same thirteen view fields. MainFragment calls these
 * through ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so the fields
 * hold views only between those two calls.
 */
package com.melvozo.student.logic.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes
     * binding fail at once. The quoted text names the field or method and appears in that failure
     * message. The single local view is reused for each id in turn.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.headbar_left_text, "field 'headbarLeftText'");
        target.headbarLeftText = finder.castView(view, R.id.headbar_left_text, "field 'headbarLeftText'");
        view = finder.findRequiredView(source, R.id.tv_big_title, "field 'tvBigTitle'");
        target.tvBigTitle = finder.castView(view, R.id.tv_big_title, "field 'tvBigTitle'");
        view = finder.findRequiredView(source, R.id.main_viewflow_indic, "field 'mainViewflowIndic'");
        target.mainViewflowIndic = finder.castView(view, R.id.main_viewflow_indic, "field 'mainViewflowIndic'");
        view = finder.findRequiredView(source, R.id.main_viewflow, "field 'mainViewflow'");
        target.mainViewflow = finder.castView(view, R.id.main_viewflow, "field 'mainViewflow'");
        view = finder.findRequiredView(source, R.id.main_topic, "field 'mainTopic'");
        target.mainTopic = finder.castView(view, R.id.main_topic, "field 'mainTopic'");
        view = finder.findRequiredView(source, R.id.main_club, "field 'mainClub'");
        target.mainClub = finder.castView(view, R.id.main_club, "field 'mainClub'");
        view = finder.findRequiredView(source, R.id.main_college, "field 'mainCollege'");
        target.mainCollege = finder.castView(view, R.id.main_college, "field 'mainCollege'");
        view = finder.findRequiredView(source, R.id.main_refresh, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.main_refresh, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.layout_viewager_content, "field 'frameLayout'");
        target.frameLayout = finder.castView(view, R.id.layout_viewager_content, "field 'frameLayout'");
        view = finder.findRequiredView(source, R.id.marquee_view, "field 'viewFlipper'");
        target.viewFlipper = finder.castView(view, R.id.marquee_view, "field 'viewFlipper'");
        // image1 is both a field and a click target, so the same found view is stored on the
        // target and then given a listener; its description names both uses.
        view = finder.findRequiredView(source, R.id.image1, "field 'image1' and method 'onViewClicked'");
        target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // re-enable step after the first, so a quick double tap on any bound view triggers only
        // one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.social_off, "field 'social_off_linear'");
        target.social_off_linear = finder.castView(view, R.id.social_off, "field 'social_off_linear'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        // From here on the ids are click targets only. No field holds them, so unbind has nothing
        // to clear for them, and their listeners stay attached to the views.
        view = finder.findRequiredView(source, R.id.headbar_right_msg, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.headbar_right_search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.main_topic_all, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.main_club_all, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.top_line_rl, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linearLayout3, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * unbind only nulls the fields and removes no listeners. It is reached through
     * ButterKnife.unbind in onDestroyView, after which MainFragment's network callbacks find these
     * fields null.
     */
    @Override
    public void unbind(T target) {
        target.headbarLeftText = null;
        target.tvBigTitle = null;
        target.mainViewflowIndic = null;
        target.mainViewflow = null;
        target.mainTopic = null;
        target.mainClub = null;
        target.mainCollege = null;
        target.refreshLayout = null;
        target.frameLayout = null;
        target.viewFlipper = null;
        target.image1 = null;
        target.social_off_linear = null;
        target.scrollView = null;
    }
}
