/*
 * Binds HomeToolFragment's views by id, including a DWebView, and forwards clicks on the search
 * text and the area-grade row to onViewClicked. The area-grade row only gets a listener and is
 * stored in llAreaGradeView, not in a fragment field. unbind throws if it is called twice, nulls
 * the seven bound fields and removes both click listeners.
 */
package com.melvozo.student.main.tool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.student.R;
import com.melvozo.student.view.dsbridge.DWebView;

public class HomeToolFragment_ViewBinding implements Unbinder {
  private HomeToolFragment target;

  private View tvHomeSearchView;

  private View llAreaGradeView;

  @UiThread
  public HomeToolFragment_ViewBinding(HomeToolFragment target, View source) {
    this.target = target;

    View view;
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'mTvArea'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'mTvGrade'", TextView.class);
    target.mIvTriangle = Utils.findRequiredViewAsType(source, R.id.ivTriangle, "field 'mIvTriangle'", ImageView.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'llToolbar'", LinearLayout.class);
    target.llHomeSearch = Utils.findRequiredViewAsType(source, R.id.llHomeSearch, "field 'llHomeSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvHomeSearch, "field 'mTvHomeSearch' and method 'onViewClicked'");
    target.mTvHomeSearch = Utils.castView(view, R.id.tvHomeSearch, "field 'mTvHomeSearch'", TextView.class);
    tvHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", DWebView.class);
    // Only the click method is bound here, so a missing area-grade row fails with a message that
    // names the method rather than a field.
    view = Utils.findRequiredView(source, R.id.llAreaGrade, "method 'onViewClicked'");
    llAreaGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeToolFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvArea = null;
    target.mTvGrade = null;
    target.mIvTriangle = null;
    target.llToolbar = null;
    target.llHomeSearch = null;
    target.mTvHomeSearch = null;
    target.mWebView = null;

    tvHomeSearchView.setOnClickListener(null);
    tvHomeSearchView = null;
    // The row's listener has to be removed here because no fragment field refers to this view.
    llAreaGradeView.setOnClickListener(null);
    llAreaGradeView = null;
  }
}
