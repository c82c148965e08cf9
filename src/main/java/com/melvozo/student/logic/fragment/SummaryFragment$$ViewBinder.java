/*
 * Binds SummaryFragment's ExpandableListView to its listView field by id and sets the field back
 * to null on unbind.
 */
package com.melvozo.student.logic.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class SummaryFragment$$ViewBinder<T extends com.melvozo.student.logic.fragment.SummaryFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails with the quoted field name if the layout has no view with this id.
        view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'listView'");
        target.listView = finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'listView'");
    }

    @Override public void unbind(T target) {
        target.listView = null;
    }
}
