/*
 * Connects PhbAdapter.ViewHolder's three ButterKnife fields to views by id, casting each view
 * found in source to the field's type. unbind nulls them again, and ButterKnife.bind in the holder
 * constructor finds this class by its name.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class PhbAdapter$ViewHolder$$ViewBinder<T extends PhbAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if an id is absent from
        // layout_phb_school_item.
        view = finder.findRequiredView(source, R.id.school_list_parent, "field 'schoolListParent'");
        target.schoolListParent = finder.castView(view, R.id.school_list_parent, "field 'schoolListParent'");
        view = finder.findRequiredView(source, R.id.school_name, "field 'schoolName'");
        target.schoolName = finder.castView(view, R.id.school_name, "field 'schoolName'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    }

    @Override
    public void unbind(T target) {
        // Clears the references so the holder stops pointing at the row's views.
        target.schoolListParent = null;
        target.schoolName = null;
        target.tvNum = null;
    }
}
