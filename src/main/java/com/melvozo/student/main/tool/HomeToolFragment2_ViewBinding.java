/*
 * Looks up each view of HomeToolFragment2 by id under the given root and assigns it to the
 * matching fragment field, failing when a required view is missing or has the wrong type. The
 * search and smart-school views also get click listeners that forward to onViewClicked, and both
 * views are kept so unbind can remove those listeners. unbind clears the target before anything
 * else, so a second call throws, then nulls every bound field and detaches the two listeners.
 */
package com.melvozo.student.main.tool;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.student.R;
import com.melvozo.student.view.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeToolFragment2_ViewBinding implements Unbinder {
  private HomeToolFragment2 target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View tvHomeSearchView;

  private View tvSmartSchoolView;

  @UiThread
  public HomeToolFragment2_ViewBinding(HomeToolFragment2 target, View source) {
    this.target = target;

    View view;
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'mTvArea'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'mTvGrade'", TextView.class);
    target.mLlAreaGrade = Utils.findRequiredViewAsType(source, R.id.llAreaGrade, "field 'mLlAreaGrade'", LinearLayout.class);
    // Looked up as a plain View first so the same instance can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tvHomeSearch, "field 'mTvHomeSearch' and method 'onViewClicked'");
    target.mTvHomeSearch = Utils.castView(view, R.id.tvHomeSearch, "field 'mTvHomeSearch'", TextView.class);
    tvHomeSearchView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so onViewClicked is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlHomeSearch = Utils.findRequiredViewAsType(source, R.id.llHomeSearch, "field 'mLlHomeSearch'", LinearLayout.class);
    target.mClCanApply = Utils.findRequiredViewAsType(source, R.id.clCanApply, "field 'mClCanApply'", ConstraintLayout.class);
    target.mLlVolunteer = Utils.findRequiredViewAsType(source, R.id.llVolunteer, "field 'mLlVolunteer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSmartSchool, "field 'mTvSmartSchool' and method 'onViewClicked'");
    target.mTvSmartSchool = Utils.castView(view, R.id.tvSmartSchool, "field 'mTvSmartSchool'", TextView.class);
    tvSmartSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvToolTab = Utils.findRequiredViewAsType(source, R.id.rvToolTab, "field 'mRvToolTab'", RecyclerView.class);
    target.mLlToolTab = Utils.findRequiredViewAsType(source, R.id.llToolTab, "field 'mLlToolTab'", LinearLayout.class);
    target.mBannerTool = Utils.findRequiredViewAsType(source, R.id.bannerTool, "field 'mBannerTool'", Banner.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeToolFragment2 target = this.target;
    // Guards against a second unbind, because target has already been set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvArea = null;
    target.mTvGrade = null;
    target.mLlAreaGrade = null;
    target.mTvHomeSearch = null;
    target.mLlHomeSearch = null;
    target.mClCanApply = null;
    target.mLlVolunteer = null;
    target.mTvSmartSchool = null;
    target.mRvToolTab = null;
    target.mLlToolTab = null;
    target.mBannerTool = null;
    target.mRefreshLayout = null;

    // Removing the listener drops its reference to the fragment, since the view can outlive the
    // binding.
    tvHomeSearchView.setOnClickListener(null);
    tvHomeSearchView = null;
    tvSmartSchoolView.setOnClickListener(null);
    tvSmartSchoolView = null;
  }
}
