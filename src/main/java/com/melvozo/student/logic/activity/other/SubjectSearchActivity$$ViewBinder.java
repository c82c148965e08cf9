/*
 * Binds the search activity's views and header buttons through ButterKnife. bind looks up each
 * required view by id in the source, casts it into the matching target field, and attaches
 * debounced listeners that forward header clicks to target.click. unbind nulls the four view
 * fields.
 */
package com.melvozo.student.logic.activity.other;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;

public class SubjectSearchActivity$$ViewBinder<T extends SubjectSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field if the id is absent, so a layout
        // missing any of these ids stops binding here.
        view = finder.findRequiredView(source, R.id.lv_auto, "field 'lv_auto'");
        target.lv_auto = finder.castView(view, R.id.lv_auto, "field 'lv_auto'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
        target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
        view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
        target.rg = finder.castView(view, R.id.rg, "field 'rg'");
        view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
        target.msv = finder.castView(view, R.id.msv, "field 'msv'");
        view = finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'click'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'click'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * The click listeners set in bind stay attached; only the field references are cleared.
     */
    @Override public void unbind(T target) {
        target.lv_auto = null;
        target.et_search = null;
        target.rg = null;
        target.msv = null;
    }
}
