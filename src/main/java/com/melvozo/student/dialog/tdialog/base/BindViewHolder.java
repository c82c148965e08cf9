/*
 * Keeps the views of one inflated layout, found by id once and then cached in a SparseArray, and
 * offers chained setters that skip ids the layout lacks. When it is built with a TDialog,
 * addOnClickListener forwards taps to whatever OnViewClickListener that dialog holds at tap time.
 * When it is built without one, as TBaseAdapter rows are, addOnClickListener wires nothing.
 */
package com.melvozo.student.dialog.tdialog.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.student.dialog.tdialog.TDialog;

/**
 * Holds a TDialog's (or a list row's) views by id and wires the clickable ones to the dialog's
 * OnViewClickListener.
 */
public class BindViewHolder extends RecyclerView.ViewHolder {
    /**
     * Root of the layout; every id lookup searches below this view.
     */
    public View bindView;
    private final SparseArray<View> views = new SparseArray<>();
    private TDialog dialog;

    public BindViewHolder(View view) {
        super(view);
        this.bindView = view;
    }

    public BindViewHolder(View view, TDialog dialog) {
        this(view);
        this.dialog = dialog;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // SparseArray.get returns null both for an id never seen and for one stored as not found,
        // so a missing id is searched again on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = bindView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment, not here.
        return (T) view;
    }

    public BindViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        if (view != null) {
            view.setText(value);
        }
        return this;
    }

    public BindViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        if (view != null) {
            view.setBackgroundColor(color);
        }
        return this;
    }

    /** Routes clicks on the given view to the dialog's OnViewClickListener. */
    public BindViewHolder addOnClickListener(final int viewId) {
        final View view = getView(viewId);
        if (view != null && dialog != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is fetched at click time, so a listener set on the dialog after
                    // binding still receives the tap.
                    if (dialog.getOnViewClickListener() != null) {
                        dialog.getOnViewClickListener().onViewClick(BindViewHolder.this, view, dialog);
                    }
                }
            });
        }
        return this;
    }
}
