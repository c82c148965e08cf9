/*
 * Connects the fragment's fields and click handling to its inflated layout by resource id, and
 * undoes the field part afterwards. bind looks up and casts five display views and the head image
 * into the target's fields, and sends clicks from three views to target.click. unbind clears only
 * the six fields.
 */
package com.melvozo.student.logic.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class LearningPartnerFragment$$ViewBinder<T extends LearningPartnerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails right away if the id is absent from the source, and castView narrows
    // the view to the field's type; the quoted text names the field in that error.
    target.tv_days = finder.castView((View) finder.findRequiredView(source, R.id.tv_days, "field 'tv_days'"), R.id.tv_days, "field 'tv_days'");
    target.tv_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
    target.ll_days = finder.castView((View) finder.findRequiredView(source, R.id.ll_days, "field 'll_days'"), R.id.ll_days, "field 'll_days'");
    target.sr_refresh = finder.castView((View) finder.findRequiredView(source, R.id.sr_refresh, "field 'sr_refresh'"), R.id.sr_refresh, "field 'sr_refresh'");
    target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    View view;
    // One lookup serves both the headImageView field and its click listener, so the stored view is
    // the one that reacts to taps.
    view = finder.findRequiredView(source, R.id.learning_partner_img, "field 'headImageView' and method 'click'");
    target.headImageView = finder.castView(view, R.id.learning_partner_img, "field 'headImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    // The two sticky search views get only a listener and no field, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.sticky_search_bankao, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sticky_search_bankao_rl, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_days = null;
    target.tv_content = null;
    target.ll_days = null;
    target.sr_refresh = null;
    target.tv_title = null;
    target.headImageView = null;
  }
}
