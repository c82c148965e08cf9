/*
 * Connects the ProblemItemFragment's recyclerView and refreshLayout fields to their views. Both
 * views are looked up as required, by id, in the given source.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class ProblemItemFragment$$ViewBinder<T extends com.melvozo.student.logic.activity.XAskSpecialist.ProblemItemFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.refreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields on unbind is why ProblemItemFragment checks refreshLayout for null
        // in late network callbacks.
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
