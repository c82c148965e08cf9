/*
 * Connects PaihangBangAdapter.ViewHolder's four ButterKnife fields to views by id. bind looks each
 * view up in source and casts it to the field's type, and unbind clears the fields.
 * ButterKnife.bind(this, view) in the holder constructor finds this class by its name.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class PaihangBangAdapter$ViewHolder$$ViewBinder<T extends com.melvozo.student.logic.adapter.PaihangBangAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when an id is missing, so all
        // four ids must exist in the row layout.
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.school_name, "field 'schoolName'");
        target.schoolName = finder.castView(view, R.id.school_name, "field 'schoolName'");
        view = finder.findRequiredView(source, R.id.school_desc, "field 'schoolDesc'");
        target.schoolDesc = finder.castView(view, R.id.school_desc, "field 'schoolDesc'");
        view = finder.findRequiredView(source, R.id.school_list_parent, "field 'schoolListParent'");
        target.schoolListParent = finder.castView(view, R.id.school_list_parent, "field 'schoolListParent'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every bound reference, so the holder no longer keeps the row's views.
        target.tvNum = null;
        target.schoolName = null;
        target.schoolDesc = null;
        target.schoolListParent = null;
    }
}
