/*
 * Binds the layout's views into AbroadSchoolActivity and routes their clicks back to it. bind
 * looks up each required id in source, casts it into the matching field of target, and for
 * clickable ids attaches a DebouncingOnClickListener that forwards to target.onViewClicked. unbind
 * later sets the same fields back to null. The activity's fields stay null until bind has filled
 * them, and code such as initData and showView dereferences them without checks. Nine ids (text11
 * to text15, linear2, bk, yjs, yss) get only a click listener and no field, so unbind has nothing
 * to clear for them.
 */
package com.melvozo.student.logic.activity.abroad;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

/**
 * Works only with AbroadSchoolActivity or a subclass, because it writes that class's
 * package-visible fields directly; renaming or retyping a field there needs the same change here.
 */
public class AbroadSchoolActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.abroad.AbroadSchoolActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Fills every bound field of target from views found through finder in source. findRequiredView
   * throws, carrying the given description in its message, when an id is missing from the layout,
   * so binding stops at the first absent view and later fields stay null. castView fails in the
   * same way when the view's class does not match the field's type; for example, image2 must be a
   * RoundedImageView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the looked-up view for ids that need both a field and a click listener, so each such
    // id is searched only once.
    View view;
    target.text1 = finder.castView((View) finder.findRequiredView(source, R.id.text1, "field 'text1'"), R.id.text1, "field 'text1'");
    target.text2 = finder.castView((View) finder.findRequiredView(source, R.id.text2, "field 'text2'"), R.id.text2, "field 'text2'");
    target.image1 = finder.castView((View) finder.findRequiredView(source, R.id.image1, "field 'image1'"), R.id.image1, "field 'image1'");
    target.image2 = finder.castView((View) finder.findRequiredView(source, R.id.image2, "field 'image2'"), R.id.image2, "field 'image2'");
    target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    // toolbarRtxt is both stored and made clickable, and its description names the field and
    // onViewClicked so that a failure message points to both.
    view = finder.findRequiredView(source, R.id.toolbar_rtxt, "field 'toolbarRtxt' and method 'onViewClicked'");
    target.toolbarRtxt = finder.castView(view, R.id.toolbar_rtxt, "field 'toolbarRtxt'");
    // The debouncing listener ignores further clicks until its posted re-enable runs, then calls
    // the one shared onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.collapsingToolbarLayout = finder.castView((View) finder.findRequiredView(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'"), R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
    target.appBarLayout = finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
    target.text3 = finder.castView((View) finder.findRequiredView(source, R.id.text3, "field 'text3'"), R.id.text3, "field 'text3'");
    target.text4 = finder.castView((View) finder.findRequiredView(source, R.id.text4, "field 'text4'"), R.id.text4, "field 'text4'");
    target.text5 = finder.castView((View) finder.findRequiredView(source, R.id.text5, "field 'text5'"), R.id.text5, "field 'text5'");
    target.text6 = finder.castView((View) finder.findRequiredView(source, R.id.text6, "field 'text6'"), R.id.text6, "field 'text6'");
    target.text7 = finder.castView((View) finder.findRequiredView(source, R.id.text7, "field 'text7'"), R.id.text7, "field 'text7'");
    target.text8 = finder.castView((View) finder.findRequiredView(source, R.id.text8, "field 'text8'"), R.id.text8, "field 'text8'");
    target.text9 = finder.castView((View) finder.findRequiredView(source, R.id.text9, "field 'text9'"), R.id.text9, "field 'text9'");
    target.text10 = finder.castView((View) finder.findRequiredView(source, R.id.text10, "field 'text10'"), R.id.text10, "field 'text10'");
    target.gridView = finder.castView((View) finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
    target.coordinatorLayout = finder.castView((View) finder.findRequiredView(source, R.id.coordinator_Layout, "field 'coordinatorLayout'"), R.id.coordinator_Layout, "field 'coordinatorLayout'");
    target.schoolName = finder.castView((View) finder.findRequiredView(source, R.id.school_name, "field 'schoolName'"), R.id.school_name, "field 'schoolName'");
    target.schoolDesc = finder.castView((View) finder.findRequiredView(source, R.id.school_desc, "field 'schoolDesc'"), R.id.school_desc, "field 'schoolDesc'");
    target.schoolAddress = finder.castView((View) finder.findRequiredView(source, R.id.school_address, "field 'schoolAddress'"), R.id.school_address, "field 'schoolAddress'");
    target.authentic = finder.castView((View) finder.findRequiredView(source, R.id.authentic, "field 'authentic'"), R.id.authentic, "field 'authentic'");
    // linear3 gets a field because showView recolors its background, and it also gets a click
    // handler that onViewClicked treats as the apply action.
    view = finder.findRequiredView(source, R.id.linear3, "field 'linear3' and method 'onViewClicked'");
    target.linear3 = finder.castView(view, R.id.linear3, "field 'linear3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tv_apply = finder.castView((View) finder.findRequiredView(source, R.id.tv_apply, "field 'tv_apply'"), R.id.tv_apply, "field 'tv_apply'");
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onViewClicked'");
    target.toolbar_back = finder.castView(view, R.id.toolbar_back, "field 'toolbar_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // text16 is kept as a field so showView can hide it when the school has no recruiting majors;
    // its click opens the full major list.
    view = finder.findRequiredView(source, R.id.text16, "field 'text16' and method 'onViewClicked'");
    target.text16 = finder.castView(view, R.id.text16, "field 'text16'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tv_emptty = finder.castView((View) finder.findRequiredView(source, R.id.tv_emptty, "field 'tv_emptty'"), R.id.tv_emptty, "field 'tv_emptty'");
    target.text21 = finder.castView((View) finder.findRequiredView(source, R.id.text21, "field 'text21'"), R.id.text21, "field 'text21'");
    target.text22 = finder.castView((View) finder.findRequiredView(source, R.id.text22, "field 'text22'"), R.id.text22, "field 'text22'");
    // From here on the views get a listener but no field, because the activity only reacts to
    // their clicks.
    view = finder.findRequiredView(source, R.id.text11, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text12, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text13, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text14, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text15, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.linear2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // bk, yjs and yss lead in onViewClicked to the undergraduate, graduate and art deadline
    // dialogs.
    view = finder.findRequiredView(source, R.id.bk, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.yjs, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.yss, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Sets each field that bind filled back to null, so target no longer references the layout's
   * views. The click listeners set in bind stay on the views themselves. Any activity code that
   * reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.text1 = null;
    target.text2 = null;
    target.image1 = null;
    target.image2 = null;
    target.toolbarTitle = null;
    target.toolbarRtxt = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.text9 = null;
    target.text10 = null;
    target.gridView = null;
    target.coordinatorLayout = null;
    target.schoolName = null;
    target.schoolDesc = null;
    target.schoolAddress = null;
    target.authentic = null;
    target.linear3 = null;
    target.tv_apply = null;
    target.toolbar_back = null;
    target.text16 = null;
    target.tv_emptty = null;
    target.text21 = null;
    target.text22 = null;
  }
}
