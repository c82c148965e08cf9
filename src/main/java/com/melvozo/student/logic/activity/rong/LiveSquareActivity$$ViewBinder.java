/*
 * Binds the title, tab layout and view pager fields of LiveSquareActivity and makes the header
 * container call onViewClicked. All four lookups are required, so bind throws if the layout lacks
 * one of these ids.
 */
package com.melvozo.student.logic.activity.rong;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class LiveSquareActivity$$ViewBinder<T extends LiveSquareActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.headbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'"), R.id.headbar_title, "field 'headbarTitle'");
        target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This onViewClicked takes no argument, so the clicked view is dropped; the header
                // container is the only view in this binder that reaches it.
                target.onViewClicked();
            }
        });
    }

    /**
     * The three fields are nulled; the header container keeps its listener.
     */
    @Override
    public void unbind(T target) {
        target.headbarTitle = null;
        target.tabLayout = null;
        target.viewpager = null;
    }
}
