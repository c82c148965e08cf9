/*
 * Connects TeacherFragment's pager, indicator row and empty-state text to the views with these
 * ids, and clears the fields again on unbind.
 */
package com.melvozo.student.logic.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class TeacherFragment$$ViewBinder<T extends com.melvozo.student.logic.fragment.TeacherFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required: an id missing from the layout fails with the quoted field name, and
     * the cast targets the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.teather_viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.teather_viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.teather_indicator, "field 'indicatorLayout'");
        target.indicatorLayout = finder.castView(view, R.id.teather_indicator, "field 'indicatorLayout'");
        view = finder.findRequiredView(source, R.id.teacher_emptyview, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.teacher_emptyview, "field 'emptyView'");
    }

    /**
     * Leaves the fields null; TeacherFragment.onDestroyView triggers this through
     * ButterKnife.unbind.
     */
    @Override public void unbind(T target) {
        target.viewPager = null;
        target.indicatorLayout = null;
        target.emptyView = null;
    }
}
