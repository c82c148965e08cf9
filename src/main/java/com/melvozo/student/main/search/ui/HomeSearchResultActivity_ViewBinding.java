/*
 * Binds the views of HomeSearchResultActivity. The two-argument constructor finds each required
 * view by id in the given root, casts it and stores it in the activity's fields. It also routes
 * clicks on tvCancelSearch and iv_back to onViewClicked. unbind clears those fields and listeners,
 * and it may run only once.
 */
package com.melvozo.student.main.search.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.common.view.ClearEditText;
import com.melvozo.common.view.CustomViewPager;
import com.melvozo.common.view.SlidingTabLayout;
import com.melvozo.student.R;

public class HomeSearchResultActivity_ViewBinding implements Unbinder {
  private HomeSearchResultActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View viewCancelSearch;

  private View viewBack;

  @UiThread
  public HomeSearchResultActivity_ViewBinding(HomeSearchResultActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchResultActivity_ViewBinding(final HomeSearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.cetHomeSearch = Utils.findRequiredViewAsType(source, R.id.cetHomeSearch, "field 'cetHomeSearch'", ClearEditText.class);
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.tvCancelSearch, "field 'tvCancelSearch' and method 'onViewClicked'");
    target.tvCancelSearch = Utils.castView(view, R.id.tvCancelSearch, "field 'tvCancelSearch'", TextView.class);
    viewCancelSearch = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stbHomeSearchTab = Utils.findRequiredViewAsType(source, R.id.stbHomeSearchTab, "field 'stbHomeSearchTab'", SlidingTabLayout.class);
    target.vpHomeSearch = Utils.findRequiredViewAsType(source, R.id.vpHomeSearch, "field 'vpHomeSearch'", CustomViewPager.class);
    // iv_back is bound only for its click handler and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    HomeSearchResultActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.cetHomeSearch = null;
    target.tvCancelSearch = null;
    target.stbHomeSearchTab = null;
    target.vpHomeSearch = null;

    viewCancelSearch.setOnClickListener(null);
    viewCancelSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
