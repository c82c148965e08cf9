/*
 * Binds the search activity's views by id, routes clicks from three views to onViewClicked, and
 * releases all of it on unbind. The constructor looks up each view under the given root.
 * Butterknife's required-view lookup throws, naming the field, if a view is missing or has the
 * wrong type. The three click sources are kept so that unbind can detach their listeners. unbind
 * nulls every bound field and listener, and it refuses a second call.
 */
package com.melvozo.student.main.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.common.view.ClearEditText;
import com.melvozo.student.R;
import com.melvozo.student.view.flowlayout.TagFlowLayout;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View tvCancelSearchView;

  private View ivHistoryDeleteView;

  private View ivBackView;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mHomeSearch = Utils.findRequiredViewAsType(source, R.id.cetHomeSearch, "field 'mHomeSearch'", ClearEditText.class);
    // Looked up as a plain View first because this view backs both a field and a click method;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tvCancelSearch, "field 'mTvCancelSearch' and method 'onViewClicked'");
    target.mTvCancelSearch = Utils.castView(view, R.id.tvCancelSearch, "field 'mTvCancelSearch'", TextView.class);
    tvCancelSearchView = view;
    // Butterknife's debouncing listener ignores a click that follows another too quickly, so a
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'mLlNoData'", LinearLayout.class);
    target.mRvSearchData = Utils.findRequiredViewAsType(source, R.id.rvSearchData, "field 'mRvSearchData'", RecyclerView.class);
    target.mLlData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'mLlData'", LinearLayout.class);
    target.rvHomeHotData = Utils.findRequiredViewAsType(source, R.id.rvHomeHotData, "field 'rvHomeHotData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivHistoryDelete, "field 'ivHistoryDelete' and method 'onViewClicked'");
    target.ivHistoryDelete = Utils.castView(view, R.id.ivHistoryDelete, "field 'ivHistoryDelete'", ImageView.class);
    ivHistoryDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tflHistoryData = Utils.findRequiredViewAsType(source, R.id.tflHistoryData, "field 'tflHistoryData'", TagFlowLayout.class);
    target.llHotData = Utils.findRequiredViewAsType(source, R.id.llHotData, "field 'llHotData'", LinearLayout.class);
    target.llHistoryData = Utils.findRequiredViewAsType(source, R.id.llHistoryData, "field 'llHistoryData'", LinearLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    // iv_back has no field in the activity, so it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    HomeSearchActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run, so a second
    // call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeSearch = null;
    target.mTvCancelSearch = null;
    target.mLlNoData = null;
    target.mRvSearchData = null;
    target.mLlData = null;
    target.rvHomeHotData = null;
    target.ivHistoryDelete = null;
    target.tflHistoryData = null;
    target.llHotData = null;
    target.llHistoryData = null;
    target.ivSearch = null;

    // Removing the listeners stops the views from holding the activity through the click handlers.
    tvCancelSearchView.setOnClickListener(null);
    tvCancelSearchView = null;
    ivHistoryDeleteView.setOnClickListener(null);
    ivHistoryDeleteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
