/*
 * Connects BrowsingHistoryActivity's annotated fields and click handler to views in its layout, on
 * top of the base class bindings. The constructor looks up each required view and attaches a
 * debouncing listener that forwards to onViewClicked. unbind undoes this and can run only once.
 */
package com.melvozo.student.main.mine.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.common.base.BaseLoadActivity_ViewBinding;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.student.R;

public class BrowsingHistoryActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
  private BrowsingHistoryActivity target;

  private View ivBackView;
  private View tvLoginView;

  @UiThread
  public BrowsingHistoryActivity_ViewBinding(BrowsingHistoryActivity target) {
    // This form searches the window's decor view, which covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowsingHistoryActivity_ViewBinding(final BrowsingHistoryActivity target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong type fails with the quoted description instead of
    // leaving the field null.
    target.mTvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'mTvHeading'", MediumBoldTextView.class);
    target.mNoLoginEmptyView = Utils.findRequiredViewAsType(source, R.id.no_login_empty_view, "field 'mNoLoginEmptyView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrowsingHistoryActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeading = null;
    target.mNoLoginEmptyView = null;

    // Clearing the listeners stops the views from holding references to the activity; super.unbind
    // then releases the base fields.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;

    super.unbind();
  }
}
