/*
 * Wires the activity's views from its layout into the matching fields on the target and hooks two
 * buttons to its single click handler. The list, title and search field are found by id and cast
 * into their fields. The back-button container and the search button each get a debouncing
 * listener that forwards the clicked view to target.onClick. That handler then tells the two
 * buttons apart by id. Unbinding clears the three field references.
 */
package com.melvozo.student.logic.activity.abroad;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class MajorWarehouseActivity$$ViewBinder<T extends MajorWarehouseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails binding outright if the id is absent from the layout. The quoted
        // text names the field in that error.
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
        target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'editText'");
        target.editText = finder.castView(view, R.id.et_search, "field 'editText'");
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
        // The debouncing listener drops a repeat click that arrives while an earlier one is still
        // pending, so a double tap on back fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.major_seek, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. The click listeners set in bind stay attached to
        // their views.
        target.listView = null;
        target.headbar_title = null;
        target.editText = null;
    }
}
