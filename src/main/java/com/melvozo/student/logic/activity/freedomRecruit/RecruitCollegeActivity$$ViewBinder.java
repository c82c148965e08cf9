/*
 * Copies views out of the inflated layout into the activity's fields and routes taps on four of
 * them to the activity's one onClick method, which tells them apart by view id. The bind call
 * fills eight fields and sets four click listeners, and unbind clears the fields again.
 */
package com.melvozo.student.logic.activity.freedomRecruit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class RecruitCollegeActivity$$ViewBinder<T extends RecruitCollegeActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView call carries a description string so that a missing id can be reported
     * by the field or method it was meant for, and castView then casts the found view to the
     * field's type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.msv = finder.castView((View) finder.findRequiredView(source, R.id.msv, "field 'msv'"), R.id.msv, "field 'msv'");
        target.titleView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'titleView'"), R.id.headbar_title, "field 'titleView'");
        target.rightView = (TextView) finder.castView((View) finder
                .findRequiredView(source, R.id.headbar_right_text, "field 'rightView'"), R.id.headbar_right_text, "field 'rightView'");
        // The province filter box is both stored in a field and given a listener, so a single
        // lookup serves both jobs; the major filter box below works the same way.
        view = (View) finder.findRequiredView(source, R.id.college_filter_area, "field 'areaView' and method 'onClick'");
        target.areaView = (CheckBox) finder.castView(view, R.id.college_filter_area, "field 'areaView'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a
        // filter box reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.college_filter_major, "field 'majorView' and method 'onClick'");
        target.majorView = (CheckBox) finder.castView(view, R.id.college_filter_major, "field 'majorView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.drivdingline = (View) finder.findRequiredView(source, R.id.college_filter_dividing, "field 'drivdingline'");
        target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.sr_refresh, "field 'refreshLayout'"), R.id.sr_refresh, "field 'refreshLayout'");
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listView'"), R.id.listview, "field 'listView'");
        // The header back and search containers only get a listener and are not kept in any field.
        view = (View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the eight bound fields are set to null; the click listeners set in bind stay on their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.msv = null;
        target.titleView = null;
        target.rightView = null;
        target.areaView = null;
        target.majorView = null;
        target.drivdingline = null;
        target.refreshLayout = null;
        target.listView = null;
    }
}
