/*
 * Extends TDialog with a list. After the base binding, it looks up recycler_view in the dialog
 * view and, if an adapter was given, passes the adapter this dialog and the item-click listener,
 * then attaches it with a linear layout manager in the chosen orientation. Its Builder makes a
 * TListDialog and overrides the base setters only to return its own type, so list setters can
 * follow them in one chain.
 */
package com.melvozo.student.dialog.tdialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.student.R;
import com.melvozo.student.dialog.tdialog.base.TBaseAdapter;
import com.melvozo.student.dialog.tdialog.listener.OnBindViewListener;
import com.melvozo.student.dialog.tdialog.listener.OnViewClickListener;

/**
 * TDialog whose layout holds a RecyclerView (id recycler_view) filled by a TBaseAdapter; row taps
 * go to the adapter's OnAdapterItemClickListener together with this dialog.
 */
public class TListDialog extends TDialog {
    private TBaseAdapter<?> adapter;
    /**
     * Vertical unless setListLayoutRes says otherwise.
     */
    private int orientation = LinearLayoutManager.VERTICAL;
    private TBaseAdapter.OnAdapterItemClickListener adapterItemClickListener;

    @Override
    @SuppressWarnings("unchecked")
    protected void bindView(View view) {
        super.bindView(view);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // Without the list view or an adapter, the dialog shows as a plain TDialog.
        if (recyclerView != null && adapter != null) {
            adapter.setTDialog(this);
            ((TBaseAdapter) adapter).setOnAdapterItemClickListener(adapterItemClickListener);
            // false keeps the items in normal order rather than reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), orientation, false));
            recyclerView.setAdapter(adapter);
        }
    }

    public static class Builder extends TDialog.Builder {
        private final TListDialog listDialog;

        public Builder(FragmentManager fragmentManager) {
            super(fragmentManager, new TListDialog());
            // The same instance the base Builder writes to, held here as a TListDialog.
            listDialog = (TListDialog) dialog;
        }

        public Builder setListLayoutRes(int layoutRes, int orientation) {
            // This sets the base layoutRes, so onCreateView inflates this layout as in TDialog.
            listDialog.layoutRes = layoutRes;
            listDialog.orientation = orientation;
            return this;
        }

        public Builder setAdapter(TBaseAdapter<?> adapter) {
            listDialog.adapter = adapter;
            return this;
        }

        public <A> Builder setOnAdapterItemClickListener(TBaseAdapter.OnAdapterItemClickListener<A> listener) {
            // The item type A is not checked against the adapter's own item type.
            listDialog.adapterItemClickListener = listener;
            return this;
        }

        @Override
        public Builder setGravity(int gravity) {
            // Overridden only so the chain keeps the list Builder type; the same holds for the
            // overrides below.
            super.setGravity(gravity);
            return this;
        }

        @Override
        public Builder setScreenWidthAspect(Activity activity, float widthAspect) {
            super.setScreenWidthAspect(activity, widthAspect);
            return this;
        }

        @Override
        public Builder setDimAmount(float dim) {
            super.setDimAmount(dim);
            return this;
        }

        @Override
        public Builder addOnClickListener(int... ids) {
            super.addOnClickListener(ids);
            return this;
        }

        @Override
        public Builder setOnViewClickListener(OnViewClickListener listener) {
            super.setOnViewClickListener(listener);
            return this;
        }

        @Override
        public Builder setOnBindViewListener(OnBindViewListener listener) {
            super.setOnBindViewListener(listener);
            return this;
        }

        @Override
        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            super.setOnKeyListener(listener);
            return this;
        }

        @Override
        public TListDialog create() {
            // Returns the same dialog the setters filled in, typed as a TListDialog.
            return listDialog;
        }
    }
}
