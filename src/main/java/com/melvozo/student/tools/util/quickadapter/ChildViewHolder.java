/*
 * Wraps one inflated child row and caches its sub-views by id; storing itself as the row's tag
 * lets ExpandableQuickAdapter.getChildView find it again when the row is recycled.
 */
package com.melvozo.student.tools.util.quickadapter;

import android.util.SparseArray;
import android.view.View;

/** A row of an ExpandableQuickAdapter: finds its views once and keeps them by id. */
public class ChildViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ChildViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // A missing id stores null, so it is searched again on every call and null comes back.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public View getConvertView() {
        return convertView;
    }
}
