/*
 * Binds the three views that StudRecruitBrochureFragment uses (the auto-loading list, the tip text
 * and the empty-state text) by id, and clears them again on unbind.
 */
package com.melvozo.student.logic.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class StudRecruitBrochureFragment$$ViewBinder<T extends com.melvozo.student.logic.fragment.StudRecruitBrochureFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required: an id missing from the layout fails with the quoted field name, and
     * castView converts the view to the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'listview'");
        target.listview = finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
        view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    }

    /**
     * After this the fields are null, which is why the fragment's request callbacks check listview
     * before touching it.
     */
    @Override public void unbind(T target) {
        target.listview = null;
        target.tvTip = null;
        target.emptyLayout = null;
    }
}
