/*
 * Connects a SuoxuDateActivity to its layout. bind finds the title, summary and empty-state text
 * views by id, casts them to TextView and stores them on the target. Taps on the header's left
 * button container go through a debouncing listener to the target's onClick. unbind nulls the
 * three fields again and leaves the click listener on the button.
 */
package com.melvozo.student.logic.activity.freedomRecruit;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class SuoxuDateActivity$$ViewBinder<T extends SuoxuDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.headbar_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");
    target.tv_summary = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_summary, "field 'tv_summary'"), R.id.tv_summary, "field 'tv_summary'");
    target.empty_view = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'"), R.id.empty_view, "field 'empty_view'");
    ((View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
                android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.headbar_title = null;
    target.tv_summary = null;
    target.empty_view = null;
  }
}
