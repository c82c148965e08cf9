/*
 * Binds BaseLoadFragment's six views from a given root view into its fields and nulls them on
 * unbind. Only a constructor taking an explicit root is provided. Every lookup is required, so a
 * layout missing any of these ids cannot be bound.
 */
package com.melvozo.common.base;

import android.view.View;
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

public class BaseLoadFragment_ViewBinding implements Unbinder {
  private BaseLoadFragment target;

  @UiThread
  public BaseLoadFragment_ViewBinding(BaseLoadFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyViewTxt = Utils.findRequiredViewAsType(source, R.id.empty_view_txt, "field 'mEmptyViewTxt'", TextView.class);
    target.mEmptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'mEmptyImg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    // vLine4 is fetched without a type cast because the field is a plain View.
    target.vLine4 = Utils.findRequiredView(source, R.id.vLine4, "field 'vLine4'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLoadFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the fragment's guarded helpers such as finishRefresh and hideEmpty do nothing.
    target.mRefreshLayout = null;
    target.mEmptyViewTxt = null;
    target.mEmptyImg = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.vLine4 = null;
  }
}
