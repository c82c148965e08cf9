/*
 * Wires up TopTeacherActivity's views. bind looks up four required views by id, casts them into
 * the activity's fields, and sends clicks on the header's left container to the activity's
 * onClick. unbind clears those fields.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class TopTeacherActivity$$ViewBinder<T extends TopTeacherActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws an exception naming the field if the id is absent, so the layout must
        // contain all four views and the click container.
        view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
        target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
        view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
        view = finder.findRequiredView(source, R.id.ll_4_7, "field 'll_4_7'");
        target.ll_4_7 = finder.castView(view, R.id.ll_4_7, "field 'll_4_7'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
        // The debouncing listener drops repeat clicks that arrive in quick succession before it
        // calls target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set in bind stays on its view.
        target.headbar_title = null;
        target.gridView = null;
        target.ll_4_7 = null;
        target.listView = null;
    }
}
