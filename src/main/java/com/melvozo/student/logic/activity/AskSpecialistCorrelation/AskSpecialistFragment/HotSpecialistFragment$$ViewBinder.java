/*
 * Looks up the four views that HotSpecialistFragment's bound fields need by their ids in the given
 * source and assigns them, cast to each field's declared type. unbind sets the same fields back to
 * null. The fragment's network callbacks null-check refreshLayout and viewflow because a response
 * can arrive after this point.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation.AskSpecialistFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class HotSpecialistFragment$$ViewBinder<T extends HotSpecialistFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted field name is passed so that a failed lookup or cast can report which field
        // it was for.
        view = finder.findRequiredView(source, R.id.viewflow_indic, "field 'viewflow_indic'");
        target.viewflow_indic = finder.castView(view, R.id.viewflow_indic, "field 'viewflow_indic'");
        view = finder.findRequiredView(source, R.id.viewflow, "field 'viewflow'");
        target.viewflow = finder.castView(view, R.id.viewflow, "field 'viewflow'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.viewflow_indic = null;
        target.viewflow = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
