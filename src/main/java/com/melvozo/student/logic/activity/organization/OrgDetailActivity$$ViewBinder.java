/*
 * Connects OrgDetailActivity to its layout. bind finds the recycler view, the header title and the
 * status view by id and stores them in the activity's fields, then sends taps on the left and
 * right header containers through a debouncing listener to the activity's click method. Each id
 * must be in the layout, since findRequiredView fails otherwise. unbind nulls the three fields but
 * leaves the listeners in place.
 */
package com.melvozo.student.logic.activity.organization;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;

public class OrgDetailActivity$$ViewBinder<T extends OrgDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
    target.msv = finder.castView(view, R.id.msv, "field 'msv'");
    // Both header containers share click, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rv = null;
    target.headbar_title = null;
    target.msv = null;
  }
}
