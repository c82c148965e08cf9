/*
 * Connects PreSignUpActivity's heading and login-prompt views by id on top of the base class's
 * bindings, and sends taps on the back and login views to onViewClicked. unbind undoes this in
 * reverse: it clears the fields, detaches both listeners, then calls the base unbind.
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

public class PreSignUpActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
  private PreSignUpActivity target;

  private View ivBackView;

  private View tvLoginView;

  @UiThread
  public PreSignUpActivity_ViewBinding(PreSignUpActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreSignUpActivity_ViewBinding(final PreSignUpActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup fails with the quoted description if the id is missing or the view has
    // another type.
    target.mTvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'mTvHeading'", MediumBoldTextView.class);
    target.mNoLoginEmptyView = Utils.findRequiredViewAsType(source, R.id.no_login_empty_view, "field 'mNoLoginEmptyView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PreSignUpActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeading = null;
    target.mNoLoginEmptyView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;

    super.unbind();
  }
}
