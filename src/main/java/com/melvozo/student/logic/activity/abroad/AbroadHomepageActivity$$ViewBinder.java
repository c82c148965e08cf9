/*
 * Binds the home-page activity's layout views to its fields and routes the activity's tap targets
 * to its single onClick handler, using ButterKnife's generated-binder pattern. bind looks up each
 * view by resource id on the given source, casts it to the field's declared type and stores it on
 * the target, then attaches debounced click listeners. unbind clears only the stored view fields;
 * the click listeners stay attached to their views.
 */
package com.melvozo.student.logic.activity.abroad;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.bannerview.CircleFlowIndicator;
import com.melvozo.student.common.ui.bannerview.ViewFlow;
import com.melvozo.student.common.ui.gridview.CustomGridView;

/**
 * The type parameter lets one binder serve AbroadHomepageActivity and any subclass, because every
 * field and onClick it touches is declared on the base activity.
 */
public class AbroadHomepageActivity$$ViewBinder<T extends AbroadHomepageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each findRequiredView call fails with the quoted
    // description if the id is absent, so a layout lacking any of these ids cannot be bound at
    // all.
    View view;
    view = finder.findRequiredView(source, R.id.viewflow, "field 'viewflow'");
    target.viewflow = finder.castView(view, R.id.viewflow, "field 'viewflow'");
    view = finder.findRequiredView(source, R.id.viewflow_indic, "field 'viewflow_indic'");
    target.viewflow_indic = finder.castView(view, R.id.viewflow_indic, "field 'viewflow_indic'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.main_college, "field 'main_college'");
    target.main_college = finder.castView(view, R.id.main_college, "field 'main_college'");
    // The field names do not match the ids: lx_recyclerView fills the field recyclerView, while
    // the id recyclerView fills pro_recyclerView, so renaming either side needs both changes.
    view = finder.findRequiredView(source, R.id.lx_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.lx_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'pro_recyclerView'");
    target.pro_recyclerView = finder.castView(view, R.id.recyclerView, "field 'pro_recyclerView'");
    view = finder.findRequiredView(source, R.id.recyclerView2, "field 'recyclerView2'");
    target.recyclerView2 = finder.castView(view, R.id.recyclerView2, "field 'recyclerView2'");
    view = finder.findRequiredView(source, R.id.ll_fuli, "field 'll_fuli'");
    target.ll_fuli = finder.castView(view, R.id.ll_fuli, "field 'll_fuli'");
    // From here on the views are not kept in fields; each is looked up only to attach a listener,
    // and all ten forward to the same target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_college_list, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.college_Top, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.major_list, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.state_report, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text1, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text2, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text3, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text4, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_seek, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the eight view fields are nulled so the activity stops holding its views; the click
    // listeners set in bind are not removed here.
    target.viewflow = null;
    target.viewflow_indic = null;
    target.headbar_title = null;
    target.main_college = null;
    target.recyclerView = null;
    target.pro_recyclerView = null;
    target.recyclerView2 = null;
    target.ll_fuli = null;
  }
}
