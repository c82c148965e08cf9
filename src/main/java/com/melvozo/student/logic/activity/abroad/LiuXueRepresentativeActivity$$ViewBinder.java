/*
 * Connects the admissions-representative screen's layout to its activity. bind finds eight views
 * by id: the title, two section labels, two lists, the empty layout, the empty hint and the status
 * view. It casts each view to its field's type and stores it on the target, then sends
 * back-container clicks to the target's onClick through a listener that drops rapid repeat taps. A
 * missing id or a wrong view type makes bind throw, so the layout must keep these ids and types.
 * unbind nulls all eight fields but leaves the click listener in place.
 */
package com.melvozo.student.logic.activity.abroad;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class LiuXueRepresentativeActivity$$ViewBinder<T extends LiuXueRepresentativeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.tv_zhaosheng, "field 'tv_zhaosheng'");
    target.tv_zhaosheng = finder.castView(view, R.id.tv_zhaosheng, "field 'tv_zhaosheng'");
    view = finder.findRequiredView(source, R.id.tv_liuxue, "field 'tv_liuxue'");
    target.tv_liuxue = finder.castView(view, R.id.tv_liuxue, "field 'tv_liuxue'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.listView1, "field 'listView1'");
    target.listView1 = finder.castView(view, R.id.listView1, "field 'listView1'");
    // emptyLayout is cast to the RelativeLayout field type, so if the layout uses a different
    // container type this cast fails.
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
    target.msv = finder.castView(view, R.id.msv, "field 'msv'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.headbar_title = null;
    target.tv_zhaosheng = null;
    target.tv_liuxue = null;
    target.listView = null;
    target.listView1 = null;
    target.emptyLayout = null;
    target.tv_empty = null;
    target.msv = null;
  }
}
