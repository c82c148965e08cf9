/*
 * Looks up each view that HighSchoolActivity needs by resource id, casts it to the field's type
 * and stores it on the target activity. The header back container also gets a click listener that
 * forwards to the activity's modeSwitch. bind must run before the activity reads any of these
 * fields, and unbind clears every field that bind assigns.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.SideBar;
import com.melvozo.student.common.ui.edittext.ClearEditText;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class HighSchoolActivity$$ViewBinder<T extends HighSchoolActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text when the id is not found under source,
    // rather than leaving the field null, so each of these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.clearEditText, "field 'mClearEditText'");
    target.mClearEditText = finder.castView(view, R.id.clearEditText, "field 'mClearEditText'");
    view = finder.findRequiredView(source, R.id.stickListHeadersListView, "field 'mStickListHeadersListView'");
    target.mStickListHeadersListView = finder.castView(view, R.id.stickListHeadersListView, "field 'mStickListHeadersListView'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'mDialog'");
    target.mDialog = finder.castView(view, R.id.dialog, "field 'mDialog'");
    view = finder.findRequiredView(source, R.id.sideBar, "field 'mSideBar'");
    target.mSideBar = finder.castView(view, R.id.sideBar, "field 'mSideBar'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    // Stored without castView because the target field is declared as a plain View.
    target.headbar_left_btn_container = view;
    // ButterKnife's DebouncingOnClickListener suppresses repeated clicks that arrive in quick
    // succession, so a fast double tap on the header calls modeSwitch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        // Passes the clicked view through, so modeSwitch receives headbar_left_btn_container and
        // matches its id.
        target.modeSwitch(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tv_attention'");
    target.tv_attention = finder.castView(view, R.id.tv_attention, "field 'tv_attention'");
  }

  /**
   * Nulls each of the eight fields assigned in bind; after this the activity must not touch them
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mClearEditText = null;
    target.mStickListHeadersListView = null;
    target.mDialog = null;
    target.mSideBar = null;
    target.mProgressBar = null;
    target.headbar_title = null;
    target.headbar_left_btn_container = null;
    target.tv_attention = null;
  }
}
