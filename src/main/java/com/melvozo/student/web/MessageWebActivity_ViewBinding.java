/*
 * Binds MessageWebActivity's views and click handlers: the constructor finds each required view by
 * id in the source view, stores it in the activity's field, and routes clicks on the back and
 * login views to onViewClicked through debouncing listeners. The activity's layout must already be
 * set, because the one-argument constructor searches the window's decor view. unbind clears every
 * bound field and both listeners, and a second call throws IllegalStateException.
 */
package com.melvozo.student.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.student.R;

public class MessageWebActivity_ViewBinding implements Unbinder {
  private MessageWebActivity target;

  private View ivBackView;

  private View tvLoginView;

  @UiThread
  public MessageWebActivity_ViewBinding(MessageWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageWebActivity_ViewBinding(final MessageWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type; the
    // quoted name only labels that error.
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", LinearLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rlToolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", BridgeWebView.class);
    target.mNoLoginEmptyView = Utils.findRequiredViewAsType(source, R.id.no_login_empty_view, "field 'mNoLoginEmptyView'", LinearLayout.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has been
    // handled.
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
  @CallSuper
  public void unbind() {
    MessageWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.tvHeading = null;
    target.layoutToolbar = null;
    target.rlToolbar = null;
    target.webView = null;
    target.mNoLoginEmptyView = null;
    target.mViewLine = null;

    // The two clickable views are kept in fields only so their listeners can be removed here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
