/*
 * Looks up each view that RecruitstudentActivity uses in the given source, casts it to its field's
 * type and stores it on the target, and attaches click listeners that forward to the target's
 * onClick. bind must run before the activity touches any of these fields. unbind clears the same
 * eight fields and drops the view references. The right header text and the left header container
 * both call the one onClick method, which tells them apart by view id.
 */
package com.melvozo.student.logic.activity.freedomRecruit;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.bannerview.CircleFlowIndicator;
import com.melvozo.student.common.ui.bannerview.ViewFlow;
import com.melvozo.student.common.ui.gridview.CustomGridView;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;

public class RecruitstudentActivity$$ViewBinder<T extends RecruitstudentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted description
        // names the field in that failure message.
        view = finder.findRequiredView(source, R.id.activity_recruitstudent, "field 'recruitstudent'");
        target.recruitstudent = (MultipleStatusView) finder.castView(view, R.id.activity_recruitstudent, "field 'recruitstudent'");
        view = finder.findRequiredView(source, R.id.headbar_title, "field 'titleView'");
        target.titleView = (TextView) finder.castView(view, R.id.headbar_title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.mob_consult_school_listview1, "field 'shoolListView'");
        target.shoolListView = (AutoLoadListView) finder.castView(view, R.id.mob_consult_school_listview1, "field 'shoolListView'");
        view = finder.findRequiredView(source, R.id.mob_consult_school_refresh, "field 'refreshLayout'");
        target.refreshLayout = (AutoSwipeRefreshLayout) finder.castView(view, R.id.mob_consult_school_refresh, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.autonomously_recruit_student, "field 'autonomously'");
        target.autonomously = (CustomGridView) finder.castView(view, R.id.autonomously_recruit_student, "field 'autonomously'");
        // This view both fills a field and is wired to onClick, so its description names both
        // uses.
        view = finder.findRequiredView(source, R.id.headbar_right_text, "field 'rightView' and method 'onClick'");
        target.rightView = (TextView) finder.castView(view, R.id.headbar_right_text, "field 'rightView'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.viewflow_indic, "field 'flowIndicator'");
        target.flowIndicator = (CircleFlowIndicator) finder.castView(view, R.id.viewflow_indic, "field 'flowIndicator'");
        view = finder.findRequiredView(source, R.id.viewflow, "field 'viewFlow'");
        target.viewFlow = (ViewFlow) finder.castView(view, R.id.viewflow, "field 'viewFlow'");
        // The left header container is bound only for its click, so no field is set for it and
        // unbind has nothing to clear.
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listeners stay attached to their
        // views.
        target.recruitstudent = null;
        target.titleView = null;
        target.shoolListView = null;
        target.refreshLayout = null;
        target.autonomously = null;
        target.rightView = null;
        target.flowIndicator = null;
        target.viewFlow = null;
    }
}
