/*
 * Wires PersonalFilesActivity to its inflated layout. bind looks up each required view by resource
 * id, casts the ones kept as fields to TextView and stores them on the target. It attaches
 * debouncing click listeners that all forward to the target's single onViewClicked handler, which
 * tells the views apart by id. unbind clears the stored fields but leaves the listeners on the
 * views, so bind must run before any field is read.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class PersonalFilesActivity$$ViewBinder<T extends PersonalFilesActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Runs once per inflated layout. Any id missing from the layout makes findRequiredView fail
     * here, so layout ids and these lookups must change together.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only appears in the error raised when the view is absent or of
        // the wrong type.
        view = (View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'");
        target.headbarTitle = (TextView) finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
        // text1 is both stored and clickable, so its description names both the field and the
        // handler.
        view = (View) finder.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
        target.text1 = (TextView) finder.castView(view, R.id.text1, "field 'text1'");
        // DebouncingOnClickListener suppresses a further click until it re-enables itself, so a
        // quick double tap calls onViewClicked only once and does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text2, "field 'text2' and method 'onViewClicked'");
        target.text2 = (TextView) finder.castView(view, R.id.text2, "field 'text2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text3, "field 'text3'");
        target.text3 = (TextView) finder.castView(view, R.id.text3, "field 'text3'");
        view = (View) finder.findRequiredView(source, R.id.status1, "field 'status1'");
        target.status1 = (TextView) finder.castView(view, R.id.status1, "field 'status1'");
        view = (View) finder.findRequiredView(source, R.id.status2, "field 'status2'");
        target.status2 = (TextView) finder.castView(view, R.id.status2, "field 'status2'");
        view = (View) finder.findRequiredView(source, R.id.status3, "field 'status3'");
        target.status3 = (TextView) finder.castView(view, R.id.status3, "field 'status3'");
        view = (View) finder.findRequiredView(source, R.id.status4, "field 'status4'");
        target.status4 = (TextView) finder.castView(view, R.id.status4, "field 'status4'");
        // The back container and the four row layouts are not kept as fields; only their listeners
        // are set, and onViewClicked branches on their ids.
        view = (View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.relativeLayout1, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.relativeLayout2, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.relativeLayout3, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.relativeLayout4, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls exactly the eight fields that bind assigned, so the activity no longer holds those
     * views after teardown.
     */
    @Override
    public void unbind(T target) {
        target.headbarTitle = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.status1 = null;
        target.status2 = null;
        target.status3 = null;
        target.status4 = null;
    }

}
