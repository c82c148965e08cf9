/*
 * Connects QxhSearchActivity's view fields and click handlers to the layout by id when
 * constructed, and detaches them in unbind. The required lookups fail when an id is missing from
 * the layout or has the wrong type. tvCancelSearch and iv_back both route to onViewClicked through
 * a debouncing listener, which drops rapid repeated clicks; the two views are kept only so unbind
 * can remove their listeners.
 */
package com.melvozo.student.main.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.common.view.ClearEditText;
import com.melvozo.student.R;

public class QxhSearchActivity_ViewBinding implements Unbinder {
  private QxhSearchActivity target;

  private View viewTvCancelSearch;
  private View viewIvBack;

  @UiThread
  public QxhSearchActivity_ViewBinding(QxhSearchActivity target) {
    // Uses the window's decor view as the root for the lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QxhSearchActivity_ViewBinding(final QxhSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtFollowedSearch = Utils.findRequiredViewAsType(source, R.id.cetFollowedSearch, "field 'mEtFollowedSearch'", ClearEditText.class);
    // tvCancelSearch is looked up once and serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.tvCancelSearch, "field 'mTvCancelSearch' and method 'onViewClicked'");
    target.mTvCancelSearch = Utils.castView(view, R.id.tvCancelSearch, "field 'mTvCancelSearch'", TextView.class);
    viewTvCancelSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'mTvNum'", TextView.class);
    target.mRvFollowed = Utils.findRequiredViewAsType(source, R.id.rvFollowed, "field 'mRvFollowed'", RecyclerView.class);
    target.mLlData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'mLlData'", LinearLayout.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'mLlNoData'", LinearLayout.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'mIvSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    QxhSearchActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtFollowedSearch = null;
    target.mTvCancelSearch = null;
    target.mTvNum = null;
    target.mRvFollowed = null;
    target.mLlData = null;
    target.mLlNoData = null;
    target.mIvSearch = null;

    // Removing the listeners drops the references that the views hold back to this binding and its
    // target.
    viewTvCancelSearch.setOnClickListener(null);
    viewTvCancelSearch = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
