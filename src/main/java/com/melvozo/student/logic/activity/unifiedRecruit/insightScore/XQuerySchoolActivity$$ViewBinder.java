/*
 * Wires the query-schools screen's views to the activity's fields and click handler once its
 * layout exists, and releases those fields again. bind looks up each view by id through the
 * supplied Finder and casts it to the field's type. For five ids it sends clicks to the activity's
 * single onClick, which tells them apart by view id. unbind must come after bind; it nulls only
 * the fields, so the listeners stay on the views.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;

public class XQuerySchoolActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.unifiedRecruit.insightScore.XQuerySchoolActivity>
        implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails with an exception that quotes the description string when the id is
     * not in source, so every id here must exist in the inflated layout; the description names the
     * field or method for that message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        target.msv = (MultipleStatusView) finder.castView((View) finder.findRequiredView(source, R.id.msv, "field 'msv'"), R.id.msv, "field 'msv'");

        target.headbar_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");

        // One lookup serves both the field and the click listener, so the view is kept in the
        // reusable local rather than looked up twice.
        view = (View) finder.findRequiredView(source, R.id.college_filter_area, "field 'areaView' and method 'onClick'");
        target.areaView = (CheckBox) finder.castView(view, R.id.college_filter_area, "field 'areaView'");
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.college_filter_major, "field 'majorView' and method 'onClick'");
        target.majorView = (CheckBox) finder.castView(view, R.id.college_filter_major, "field 'majorView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // No castView is needed here since the field is already typed as View.
        target.drivdingline = (View) finder.findRequiredView(source, R.id.college_filter_dividing, "field 'drivdingline'");
        target.refreshLayout = (AutoSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.sr_refresh, "field 'refreshLayout'"), R.id.sr_refresh, "field 'refreshLayout'");
        target.listView = (AutoLoadListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listView'"), R.id.listview, "field 'listView'");
        target.emptyLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'"), R.id.emptyLayout, "field 'emptyLayout'");

        // The id re fills the entryLayout field; the description still says 're', which only
        // appears in the lookup error.
        view = (View) finder.findRequiredView(source, R.id.re, "field 're' and method 'onClick'");
        target.entryLayout = (RelativeLayout) finder.castView(view, R.id.re, "field 're'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The back button and the delete icon get a listener but no field, so unbind has nothing
        // to clear for them.
        view = (View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.delete, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Code that runs after this and touches these fields sees null; only the field references are
     * dropped.
     */
    @Override
    public void unbind(T target) {
        target.msv = null;
        target.headbar_title = null;
        target.areaView = null;
        target.majorView = null;
        target.drivdingline = null;
        target.refreshLayout = null;
        target.listView = null;
        target.emptyLayout = null;
        target.entryLayout = null;
    }
}
