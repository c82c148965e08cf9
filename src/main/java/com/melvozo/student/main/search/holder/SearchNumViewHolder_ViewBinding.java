/*
 * Assigns the holder's tvNum and vLine fields from its item view, and unbind clears them. No click
 * listeners are attached, so unbind has nothing to detach.
 */
package com.melvozo.student.main.search.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvozo.student.R;

public class SearchNumViewHolder_ViewBinding implements Unbinder {
  private SearchNumViewHolder target;

  @UiThread
  public SearchNumViewHolder_ViewBinding(SearchNumViewHolder target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    // vLine is looked up as a plain View with no type check, but it must still exist in the layout
    // or the lookup throws.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNumViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.vLine = null;
  }
}
