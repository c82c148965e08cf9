/*
 * Connects a SchoolNewListActivity to its layout. bind looks up the title, swipe-refresh and list
 * views by id and stores them in the target's fields. Taps on the header's left button container
 * go through a debouncing listener to the target's onClick. unbind clears the three fields, so
 * bind must run again before the target uses them.
 */
package com.melvozo.student.logic.activity.freedomRecruit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class SchoolNewListActivity$$ViewBinder<T extends SchoolNewListActivity> implements ButterKnife.ViewBinder<T>{

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted description names the field in the error raised when a required id is not found
    // in the source.
    target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'titleView'"), R.id.headbar_title, "field 'titleView'");
    target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'refreshLayout'"), R.id.swipe_refresh, "field 'refreshLayout'");
    target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listView'"), R.id.listview, "field 'listView'");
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
    target.titleView = null;
    target.refreshLayout = null;
    target.listView = null;
  }
}
