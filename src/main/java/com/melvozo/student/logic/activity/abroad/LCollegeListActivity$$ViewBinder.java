/*
 * Connects the school list screen to its inflated layout through ButterKnife. bind looks up each
 * required view by id and casts it into the matching field of the activity. It also attaches
 * debounced click listeners that all forward to the activity's single onClick handler, which
 * switches on the view id. unbind clears the fields again, and bind must run only after the layout
 * exists, since every lookup is required.
 */
package com.melvozo.student.logic.activity.abroad;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class LCollegeListActivity$$ViewBinder<T extends LCollegeListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails with the quoted description when the id is absent, so every id
      // looked up here must exist in the activity's layout.
      view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
      target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
      view = finder.findRequiredView(source, R.id.view, "field 'view0'");
      // The view with id view is stored as a plain View without a cast and later serves as the
      // anchor for the filter popup.
      target.anchorView = view;
      view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state' and method 'onClick'");
      target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
      // DebouncingOnClickListener drops a second click that arrives before the main thread's next
      // frame, so a rapid double tap on a tab reaches onClick once.
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.tv_top, "field 'tv_top' and method 'onClick'");
      target.tv_top = finder.castView(view, R.id.tv_top, "field 'tv_top'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.tv_cost, "field 'tv_cost' and method 'onClick'");
      target.tv_cost = finder.castView(view, R.id.tv_cost, "field 'tv_cost'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
      target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
      view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refreshLayout'");
      target.refreshLayout = finder.castView(view, R.id.sr_refresh, "field 'refreshLayout'");
      view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
      target.listView = finder.castView(view, R.id.listview, "field 'listView'");
      view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
      target.msv = finder.castView(view, R.id.msv, "field 'msv'");
      view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container' and method 'onClick'");
      target.headbar_right_container = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.headbar_right_btn, "field 'headbar_right_btn'");
      target.headbar_right_btn = finder.castView(view, R.id.headbar_right_btn, "field 'headbar_right_btn'");
      // The back container gets only a click listener and no field, so unbind has nothing to clear
      // for it.
      view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    }

    @Override public void unbind(T target) {
      // Fields are nulled in the same set that bind assigned; the click listeners stay attached to
      // the views.
      target.headbar_title = null;
      target.anchorView = null;
      target.tv_state = null;
      target.tv_top = null;
      target.tv_cost = null;
      target.emptyLayout = null;
      target.refreshLayout = null;
      target.listView = null;
      target.msv = null;
      target.headbar_right_container = null;
      target.headbar_right_btn = null;
    }
  }
