/*
 * Attaches the fragment's RecyclerView and SwipeRefreshLayout fields to the views with matching
 * ids when bound, and clears both fields when unbound.
 */
package com.melvozo.student.logic.fragment.social;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class HBBLookMeFragment$$ViewBinder<T extends HBBLookMeFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from the inflated layout, and castView
        // converts the found view to the field's type.
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Once these are null, the fragment's late network callbacks find refreshLayout null and
        // skip it.
        target.recyclerView = null;
        target.refreshLayout = null;
    }


}
