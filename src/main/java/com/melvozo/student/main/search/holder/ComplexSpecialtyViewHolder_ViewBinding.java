/*
 * Assigns the specialty group holder's three view fields from its item view and routes clicks on
 * the view-all link to onViewClicked. unbind reverses both.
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

public class ComplexSpecialtyViewHolder_ViewBinding implements Unbinder {
  private ComplexSpecialtyViewHolder target;

  private View tvViewAllView;

  @UiThread
  public ComplexSpecialtyViewHolder_ViewBinding(final ComplexSpecialtyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given type, so the item layout must contain all three ids.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvViewAll, "field 'tvViewAll' and method 'onViewClicked'");
    target.tvViewAll = Utils.castView(view, R.id.tvViewAll, "field 'tvViewAll'", TextView.class);
    // The link view is kept in its own field so unbind can still detach its listener after the
    // target's fields are nulled.
    tvViewAllView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvComplex = Utils.findRequiredViewAsType(source, R.id.rvComplex, "field 'rvComplex'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplexSpecialtyViewHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
    target.tvViewAll = null;
    target.rvComplex = null;

    // Removing the listener drops the anonymous listener's hold on the holder it captured.
    tvViewAllView.setOnClickListener(null);
    tvViewAllView = null;
  }
}
