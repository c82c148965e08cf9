/*
 * Wires NewDetailsWebActivity's views by id. The constructor finds the heading and the DWebView
 * under the given root, the decor view by default, and stores them in the activity's fields. It
 * also attaches a debounced back-arrow click that calls onViewClicked. unbind nulls those fields
 * and the listener and may run only once.
 */
package com.melvozo.student.web;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.student.view.dsbridge.DWebView;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.student.R;

public class NewDetailsWebActivity_ViewBinding implements Unbinder {
  private NewDetailsWebActivity target;

  private View ivBackView;

  @UiThread
  public NewDetailsWebActivity_ViewBinding(NewDetailsWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDetailsWebActivity_ViewBinding(final NewDetailsWebActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'mTvHeading'", MediumBoldTextView.class);
    // The web view's id here is webView, not web_view as on the details screen; it must match
    // activity_new_details_web or binding throws.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", DWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing wrapper keeps rapid repeat taps from all being delivered, so one burst of
        // taps does not step back several times.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDetailsWebActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeading = null;
    target.mWebView = null;

    // The listener captures target, so clearing it drops that reference.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
