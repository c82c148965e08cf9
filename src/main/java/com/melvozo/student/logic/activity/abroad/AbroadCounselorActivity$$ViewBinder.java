/*
 * Attaches the activity's views to its fields by resource id, and routes clicks on the header
 * buttons and on the three filter checkboxes to the activity's onClick. bind looks up each
 * required view with the Finder and casts it to the field's type. A view that is both a field and
 * clickable gets its field set first and its listener second. unbind sets every field back to
 * null.
 */
package com.melvozo.student.logic.activity.abroad;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;

/**
 * T is bounded by AbroadCounselorActivity so the binder can write that class's package-private
 * fields directly, which also ties it to the same package.
 */
public class AbroadCounselorActivity$$ViewBinder<T extends AbroadCounselorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The quoted description only appears in the error ButterKnife raises when the id is missing
    // from the layout or the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.lx_radiogroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.lx_radiogroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.lx_personage, "field 'lx_personage'");
    target.lx_personage = finder.castView(view, R.id.lx_personage, "field 'lx_personage'");
    view = finder.findRequiredView(source, R.id.lx_organization, "field 'lx_organization'");
    target.lx_organization = finder.castView(view, R.id.lx_organization, "field 'lx_organization'");
    // The description names both the field and the method because this view fills tv_lxstate and
    // also forwards its clicks to onClick.
    view = finder.findRequiredView(source, R.id.tv_lxstate, "field 'tv_lxstate' and method 'onClick'");
    target.tv_lxstate = finder.castView(view, R.id.tv_lxstate, "field 'tv_lxstate'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap opens or closes a
    // filter popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tv_class' and method 'onClick'");
    target.tv_class = finder.castView(view, R.id.tv_class, "field 'tv_class'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state' and method 'onClick'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view0 is declared as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.view, "field 'view0'");
    target.view0 = view;
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.headbar_right_btn_container, "field 'headbar_right_btn_container' and method 'onClick'");
    target.headbar_right_btn_container = finder.castView(view, R.id.headbar_right_btn_container, "field 'headbar_right_btn_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    // headbar_left_btn_container has no field on the activity, only a click handler, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.radioGroup = null;
    target.lx_personage = null;
    target.lx_organization = null;
    target.tv_lxstate = null;
    target.tv_class = null;
    target.tv_state = null;
    target.view0 = null;
    target.refresh = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.headbar_right_btn_container = null;
    target.tv_tip = null;
  }
}
