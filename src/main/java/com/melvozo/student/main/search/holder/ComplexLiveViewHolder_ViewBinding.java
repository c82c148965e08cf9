/*
 * Connects ComplexLiveViewHolder to its inflated layout. The constructor finds the three required
 * views by id, writes them into the holder's fields, and makes a debounced click on tvViewAll call
 * onViewClicked. unbind undoes all of this and may run only once per binding.
 */
package com.melvozo.student.main.search.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.student.R;

public class ComplexLiveViewHolder_ViewBinding implements Unbinder {
    private ComplexLiveViewHolder target;

    private View tvViewAllView;

    @UiThread
    public ComplexLiveViewHolder_ViewBinding(final ComplexLiveViewHolder target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent or the view has a different type, and
        // the message names the field.
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvViewAll, "field 'tvViewAll' and method 'onViewClicked'");
        target.tvViewAll = Utils.castView(view, R.id.tvViewAll, "field 'tvViewAll'", TextView.class);
        // Kept so that unbind can remove the click listener from the view itself after the
        // holder's field is cleared.
        tvViewAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvComplex = Utils.findRequiredViewAsType(source, R.id.rvComplex, "field 'rvComplex'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplexLiveViewHolder target = this.target;
        // The first call sets target to null, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTypeName = null;
        target.tvViewAll = null;
        target.rvComplex = null;

        tvViewAllView.setOnClickListener(null);
        tvViewAllView = null;
    }
}
