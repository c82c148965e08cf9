/*
 * Binds the video activity's annotated fields to views in the layout and routes clicks on the play
 * and back views to the target's click method. unbind clears the four fields.
 */
package com.melvozo.student.logic.activity.com;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class JustFullScreenVideoPlayActivity$$ViewBinder<T extends JustFullScreenVideoPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout, and the text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.gsy, "field 'gsy'");
    target.gsy = finder.castView(view, R.id.gsy, "field 'gsy'");
    view = finder.findRequiredView(source, R.id.iv_background, "field 'iv_background'");
    target.iv_background = finder.castView(view, R.id.iv_background, "field 'iv_background'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'click'");
    target.iv_play = finder.castView(view, R.id.iv_play, "field 'iv_play'");
    // The debouncing listener drops clicks that arrive too soon after the previous one before
    // calling click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_background, "field 'rl_background'");
    target.rl_background = finder.castView(view, R.id.rl_background, "field 'rl_background'");
    // The back view has a click binding but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here. The click listeners stay on their views.
    target.gsy = null;
    target.iv_background = null;
    target.iv_play = null;
    target.rl_background = null;
  }
}
