/*
 * Connects ArtNewsActivity's bound fields and click handling to its inflated views. bind looks up
 * each required view by id on the given source, casts it into the matching target field, and wires
 * three views to the activity's single onClick method. unbind nulls the seven fields again, so the
 * fields are only usable between a bind and the next unbind.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.bannerview.CircleFlowIndicator;
import com.melvozo.student.common.ui.bannerview.ViewFlow;

public class ArtNewsActivity$$ViewBinder<T extends ArtNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent, so a layout
    // missing any of these views fails at bind time instead of at first use.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.main_viewflow, "field 'viewflow'");
    target.viewflow = finder.castView(view, R.id.main_viewflow, "field 'viewflow'");
    view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right' and method 'onClick'");
    target.headbar_right = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right'");
    // The debouncing listener drops clicks that arrive too soon after another one, then forwards
    // the clicked view so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_viewflow_indic, "field 'viewflow_indic'");
    target.viewflow_indic = finder.castView(view, R.id.main_viewflow_indic, "field 'viewflow_indic'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
    target.ll_more = finder.castView(view, R.id.ll_more, "field 'll_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    // The back container gets only a listener and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the listeners set in bind are left on their views.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.viewPager = null;
    target.viewflow = null;
    target.headbar_right = null;
    target.viewflow_indic = null;
    target.ll_more = null;
    target.tabLayout = null;
  }
}
