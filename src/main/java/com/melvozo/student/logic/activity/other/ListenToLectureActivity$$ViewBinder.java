/*
 * Connects the lecture activity's annotated view fields to views in its layout. bind looks up each
 * view by resource id in source, casts it to the field's declared type and stores it on the
 * target. unbind clears the same eleven fields so the target no longer holds views after teardown.
 * bind must run before the activity touches any of these fields.
 */
package com.melvozo.student.logic.activity.other;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class ListenToLectureActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.other.ListenToLectureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup; each required lookup fails with an error whose text
    // names the field if the id is absent from the layout, so a layout change that drops an id
    // breaks binding at startup rather than later.
    View view;
    view = finder.findRequiredView(source, R.id.rv_lecture, "field 'rv_lecture'");
    target.rv_lecture = finder.castView(view, R.id.rv_lecture, "field 'rv_lecture'");
    view = finder.findRequiredView(source, R.id.lv_lectures, "field 'lv_lectures'");
    target.lv_lectures = finder.castView(view, R.id.lv_lectures, "field 'lv_lectures'");
    view = finder.findRequiredView(source, R.id.ll_lv_lectures, "field 'll_lv_lectures'");
    target.ll_lv_lectures = finder.castView(view, R.id.ll_lv_lectures, "field 'll_lv_lectures'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view = finder.findRequiredView(source, R.id.tv_all_lecture_num, "field 'tv_all_lecture_num'");
    target.tv_all_lecture_num = finder.castView(view, R.id.tv_all_lecture_num, "field 'tv_all_lecture_num'");
    view = finder.findRequiredView(source, R.id.rl_video_play, "field 'rl_video_play'");
    target.rl_video_play = finder.castView(view, R.id.rl_video_play, "field 'rl_video_play'");
    view = finder.findRequiredView(source, R.id.iv_to_buy_vip, "field 'iv_to_buy_vip'");
    target.iv_to_buy_vip = finder.castView(view, R.id.iv_to_buy_vip, "field 'iv_to_buy_vip'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
    target.msv = finder.castView(view, R.id.msv, "field 'msv'");
    view = finder.findRequiredView(source, R.id.fl_rv, "field 'fl_rv'");
    target.fl_rv = finder.castView(view, R.id.fl_rv, "field 'fl_rv'");
    view = finder.findRequiredView(source, R.id.gsy, "field 'gsy'");
    target.gsy = finder.castView(view, R.id.gsy, "field 'gsy'");
  }

  /**
   * Nulls exactly the fields assigned in bind; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.rv_lecture = null;
    target.lv_lectures = null;
    target.ll_lv_lectures = null;
    target.iv_close = null;
    target.tv_all_lecture_num = null;
    target.rl_video_play = null;
    target.iv_to_buy_vip = null;
    target.iv_back = null;
    target.msv = null;
    target.fl_rv = null;
    target.gsy = null;
  }
}
