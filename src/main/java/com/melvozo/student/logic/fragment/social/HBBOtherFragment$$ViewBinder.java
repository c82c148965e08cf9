/*
 * Attaches the RecyclerView and SwipeRefreshLayout fields of HBBOtherFragment to the views with
 * matching ids on bind, and sets both fields back to null on unbind.
 */
package com.melvozo.student.logic.fragment.social;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class HBBOtherFragment$$ViewBinder<T extends HBBOtherFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A missing id makes findRequiredView throw, and castView gives back the view as the
        // field's declared type.
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // After this, the fragment's callbacks see a null refreshLayout and leave it alone.
        target.recyclerView = null;
        target.refreshLayout = null;
    }


}
