/*
 * Binds the activity's header, list, refresh and status views by resource id, and wires the header
 * clicks back to the activity. bind looks up each required view in the source, casts it to the
 * field's type and stores it on the target. It also attaches debouncing click listeners: the two
 * right-hand header controls call target.click, and the left button container calls
 * target.modeSwitch. unbind clears the same eight view fields. It does not detach the listeners.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.professional;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;

public class FeaturedProfessionalActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.unifiedRecruit.professional.FeaturedProfessionalActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // The description string passed to findRequiredView and castView only names the field or
    // method in the error that ButterKnife raises when the id is missing from the layout or the
    // view has the wrong type.
    target.headbar_left_btn = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.headbar_left_btn, "field 'headbar_left_btn'"), R.id.headbar_left_btn, "field 'headbar_left_btn'");
    target.headbar_title = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");
    target.lv_featured_video = finder.<AutoLoadListView>castView(finder.<View>findRequiredView(source, R.id.lv_featured_video, "field 'lv_featured_video'"), R.id.lv_featured_video, "field 'lv_featured_video'");
    View view;
    // One lookup serves two purposes here. The view is stored in the field, and it also gets the
    // click listener, which is why the description mentions both the field and the method.
    view = finder.findRequiredView(source, R.id.headbar_right_btn, "field 'headbar_right_btn' and method 'click'");
    target.headbar_right_btn = finder.castView(view, R.id.headbar_right_btn, "field 'headbar_right_btn'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches target.click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.et_headbar = finder.<EditText>castView(finder.<View>findRequiredView(source, R.id.et_headbar, "field 'et_headbar'"), R.id.et_headbar, "field 'et_headbar'");
    view = finder.findRequiredView(source, R.id.headbar_right_text, "field 'headbar_right_text' and method 'click'");
    target.headbar_right_text = finder.castView(view, R.id.headbar_right_text, "field 'headbar_right_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.sr_refresh = finder.<AutoSwipeRefreshLayout>castView(finder.<View>findRequiredView(source, R.id.sr_refresh, "field 'sr_refresh'"), R.id.sr_refresh, "field 'sr_refresh'");
    target.msv = finder.<MultipleStatusView>castView(finder.<View>findRequiredView(source, R.id.msv, "field 'msv'"), R.id.msv, "field 'msv'");
    // This container has no field on the target. It is looked up only to attach the listener, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'modeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.modeSwitch(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headbar_left_btn = null;
    target.headbar_title = null;
    target.lv_featured_video = null;
    target.headbar_right_btn = null;
    target.et_headbar = null;
    target.headbar_right_text = null;
    target.sr_refresh = null;
    target.msv = null;
  }
}
