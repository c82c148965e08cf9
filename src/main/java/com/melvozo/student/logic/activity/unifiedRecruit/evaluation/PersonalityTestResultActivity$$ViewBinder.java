/*
 * Butter Knife binder that wires the result activity's views for the layout it is given. bind
 * finds each required view by id in the source, casts it to the field's declared type and stores
 * it on the target. It also attaches a click handler that forwards taps on the left header
 * container to the target's modeSwitch. unbind later nulls those same fourteen fields, so it must
 * run only after bind has filled them.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.evaluation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

/**
 * Generic over T, so subclasses of the activity reuse this binder; every field it writes must stay
 * non-private in the activity.
 */
public class PersonalityTestResultActivity$$ViewBinder<T extends PersonalityTestResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup is overwritten by the next, so only
    // the assigned field keeps a reference.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so every id listed
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.headbar_right_btn, "field 'headbarRightBtn'");
    target.headbarRightBtn = finder.castView(view, R.id.headbar_right_btn, "field 'headbarRightBtn'");
    // This view is stored without castView because its field is a plain View, and the same lookup
    // also serves the click binding named in the description string.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    target.headbar_left_btn_container = view;
    // The debouncing listener drops taps that arrive while a previous click is still being
    // handled, so rapid double taps call modeSwitch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The original View is passed through, which modeSwitch needs because it switches on the
        // view's id.
        target.modeSwitch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_one_txt, "field 'tvOneTxt'");
    target.tvOneTxt = finder.castView(view, R.id.tv_one_txt, "field 'tvOneTxt'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.tv_two_txt, "field 'tvTwoTxt'");
    target.tvTwoTxt = finder.castView(view, R.id.tv_two_txt, "field 'tvTwoTxt'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.tv_three_txt, "field 'tvThreeTxt'");
    target.tvThreeTxt = finder.castView(view, R.id.tv_three_txt, "field 'tvThreeTxt'");
    view = finder.findRequiredView(source, R.id.tv_four, "field 'tvFour'");
    target.tvFour = finder.castView(view, R.id.tv_four, "field 'tvFour'");
    view = finder.findRequiredView(source, R.id.tv_four_txt, "field 'tvFourTxt'");
    target.tvFourTxt = finder.castView(view, R.id.tv_four_txt, "field 'tvFourTxt'");
    view = finder.findRequiredView(source, R.id.headbar_right_text, "field 'headbar_right_text'");
    target.headbar_right_text = finder.castView(view, R.id.headbar_right_text, "field 'headbar_right_text'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
  }

  @Override
  public void unbind(T target) {
    // Fields are nulled in the order they were bound; the click listener set in bind stays on the
    // view, since only the references are cleared here.
    target.headbar_title = null;
    target.headbarRightBtn = null;
    target.headbar_left_btn_container = null;
    target.tvResult = null;
    target.tvOne = null;
    target.tvOneTxt = null;
    target.tvTwo = null;
    target.tvTwoTxt = null;
    target.tvThree = null;
    target.tvThreeTxt = null;
    target.tvFour = null;
    target.tvFourTxt = null;
    target.headbar_right_text = null;
    target.tvDesc = null;
  }
}
