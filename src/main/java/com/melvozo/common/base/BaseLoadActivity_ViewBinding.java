/*
 * Binds the six views that BaseLoadActivity declares with @BindView by finding each id under a
 * root view and storing it in the activity's fields, and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as that root, so the content view must
 * already be set. Every lookup is required: a missing id or a wrong view type makes construction
 * fail.
 */
package com.melvozo.common.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvozo.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseLoadActivity_ViewBinding implements Unbinder {
  private BaseLoadActivity target;

  @UiThread
  public BaseLoadActivity_ViewBinding(BaseLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseLoadActivity_ViewBinding(BaseLoadActivity target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the view is absent.
    target.mFlRecycler = Utils.findRequiredViewAsType(source, R.id.flRecycler, "field 'mFlRecycler'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyViewTxt = Utils.findRequiredViewAsType(source, R.id.empty_view_txt, "field 'mEmptyViewTxt'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.mEmptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'mEmptyImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLoadActivity target = this.target;
    // Unbinding works once. The target reference is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's null-guarded helpers become no-ops, while helpers without a guard
    // need the views bound again.
    target.mFlRecycler = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyViewTxt = null;
    target.emptyView = null;
    target.mEmptyImg = null;
  }
}
