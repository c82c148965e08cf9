/*
 * Binds HBBDetailActivity's views to its fields by id, and sends taps on five controls to its
 * onViewClicked method. bind must run once the activity's layout is in place, because each lookup
 * needs its id to exist. unbind clears the five fields in the order bind set them.
 */
package com.melvozo.student.logic.activity.social;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class HBBDetailActivity$$ViewBinder<T extends HBBDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of lines finds the view, failing with the quoted description if the layout has
        // no such id. It then casts the view to the type of the target's field.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.input, "field 'input'");
        target.input = finder.castView(view, R.id.input, "field 'input'");
        view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
        target.msv = finder.castView(view, R.id.msv, "field 'msv'");
        // The id gridview fills the field faceGridView; the id name and the field name differ
        // here.
        view = finder.findRequiredView(source, R.id.gridview, "field 'faceGridView'");
        target.faceGridView = finder.castView(view, R.id.gridview, "field 'faceGridView'");
        view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'");
        target.headbarTitle = finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
        view = finder.findRequiredView(source, R.id.faces_choice, "method 'onViewClicked'");
        // Each control gets its own DebouncingOnClickListener, and all of them call the same
        // onViewClicked. The activity can tell the five controls apart only by the view passed in.
        // A tap that comes while an earlier one is still being handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.topic_choice, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.follow_choice, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.meun, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on their views.
        target.recyclerView = null;
        target.input = null;
        target.msv = null;
        target.faceGridView = null;
        target.headbarTitle = null;
    }
}
