/*
 * Connects the search screen's layout to its fields and click handling by view id. bind looks up
 * each required view in source, casts it to the target field's type and assigns it, then attaches
 * debounced click listeners to the two header containers that forward to onViewClicked. unbind
 * clears those six fields.
 */
package com.melvozo.student.logic.activity.social;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class HBBSearchActivity$$ViewBinder<T extends HBBSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // Each description string names the field or method in the error ButterKnife raises when
        // the id is missing from the layout, so a layout without any of these views fails here
        // during binding.
        target.etSearch = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        target.historyRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.history_recyclerView, "field 'historyRecyclerView'"), R.id.history_recyclerView, "field 'historyRecyclerView'");
        target.lableRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.lable_recyclerView, "field 'lableRecyclerView'"), R.id.lable_recyclerView, "field 'lableRecyclerView'");
        target.layoutHot = finder.castView((View) finder.findRequiredView(source, R.id.layout_hot, "field 'layoutHot'"), R.id.layout_hot, "field 'layoutHot'");
        target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.resultRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.result_recyclerView, "field 'resultRecyclerView'"), R.id.result_recyclerView, "field 'resultRecyclerView'");
        ((View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the six view fields are cleared; the click listeners set in bind stay on their
        // views.
        target.etSearch = null;
        target.historyRecyclerView = null;
        target.lableRecyclerView = null;
        target.layoutHot = null;
        target.refreshLayout = null;
        target.resultRecyclerView = null;
    }
}
