/*
 * Connects the result screen's layout views to its fields and click handler. bind looks up each
 * required view by id in the source, casts it to the field's type and assigns it. The three tier
 * containers, the back-button container and tv3 each get a debouncing click listener, and every
 * one of them calls target.modeSwitch, which tells them apart by view id. bind has to run before
 * the activity touches any bound field. unbind only clears the fields and leaves the listeners
 * attached to the views.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NoScrollListview;

/**
 * The type bound lets the binder assign the activity's package-private fields directly, for the
 * activity itself or any subclass.
 */
public class ZhiNengXuanXiaoResultNewActivity$$ViewBinder<T extends ZhiNengXuanXiaoResultNewActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a layout that lacks any of these ids fails here. The quoted
     * text names the field or method in that failure message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvOneName = finder.castView(finder.findRequiredView(source, R.id.tv_one_name, "field 'tvOneName'"), R.id.tv_one_name, "field 'tvOneName'");
        target.tvOneNum = finder.castView(finder.findRequiredView(source, R.id.tv_one_num, "field 'tvOneNum'"), R.id.tv_one_num, "field 'tvOneNum'");
        // One local is reused so that a single lookup serves both the field cast and the listener
        // registration for each clickable view.
        View view;
        view = finder.findRequiredView(source, R.id.ly_one, "field 'lyOne' and method 'modeSwitch'");
        target.lyOne = finder.castView(view, R.id.ly_one, "field 'lyOne'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a fast double tap triggers modeSwitch only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.modeSwitch(p0);
          }
        });
        target.tvTwoName = finder.castView(finder.findRequiredView(source, R.id.tv_two_name, "field 'tvTwoName'"), R.id.tv_two_name, "field 'tvTwoName'");
        target.tvTwoNum = finder.castView(finder.findRequiredView(source, R.id.tv_two_num, "field 'tvTwoNum'"), R.id.tv_two_num, "field 'tvTwoNum'");
        view = finder.findRequiredView(source, R.id.ly_two, "field 'lyTwo' and method 'modeSwitch'");
        target.lyTwo = finder.castView(view, R.id.ly_two, "field 'lyTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.modeSwitch(p0);
          }
        });
        target.tvThreeName = finder.castView(finder.findRequiredView(source, R.id.tv_three_name, "field 'tvThreeName'"), R.id.tv_three_name, "field 'tvThreeName'");
        target.tvThreeNum = finder.castView(finder.findRequiredView(source, R.id.tv_three_num, "field 'tvThreeNum'"), R.id.tv_three_num, "field 'tvThreeNum'");
        view = finder.findRequiredView(source, R.id.ly_three, "field 'lyThree' and method 'modeSwitch'");
        target.lyThree = finder.castView(view, R.id.ly_three, "field 'lyThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.modeSwitch(p0);
          }
        });
        target.headbar_title = finder.castView(finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");
        target.msv = finder.castView(finder.findRequiredView(source, R.id.msv, "field 'msv'"), R.id.msv, "field 'msv'");
        target.tv_subject = finder.castView(finder.findRequiredView(source, R.id.tv_subject, "field 'tv_subject'"), R.id.tv_subject, "field 'tv_subject'");
        target.tv_score = finder.castView(finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'"), R.id.tv_score, "field 'tv_score'");
        target.tv_province = finder.castView(finder.findRequiredView(source, R.id.tv_province, "field 'tv_province'"), R.id.tv_province, "field 'tv_province'");
        target.listView1 = finder.castView(finder.findRequiredView(source, R.id.listView1, "field 'listView1'"), R.id.listView1, "field 'listView1'");
        target.listView2 = finder.castView(finder.findRequiredView(source, R.id.listView2, "field 'listView2'"), R.id.listView2, "field 'listView2'");
        target.listView3 = finder.castView(finder.findRequiredView(source, R.id.listView3, "field 'listView3'"), R.id.listView3, "field 'listView3'");
        target.linearLayout = finder.castView(finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'"), R.id.linearLayout, "field 'linearLayout'");
        target.ll = finder.castView(finder.findRequiredView(source, R.id.ll, "field 'll'"), R.id.ll, "field 'll'");
        // The back container and tv3 get only a click listener and no field, so unbind has nothing
        // to clear for them.
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'modeSwitch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.modeSwitch(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv3, "method 'modeSwitch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.modeSwitch(p0);
          }
        });
      }

  /**
   * Sets all 19 bound view fields to null so the activity no longer holds the views; any code that
   * reads them afterwards will see null.
   */
  @Override public void unbind(T target) {
    target.tvOneName = null;
    target.tvOneNum = null;
    target.lyOne = null;
    target.tvTwoName = null;
    target.tvTwoNum = null;
    target.lyTwo = null;
    target.tvThreeName = null;
    target.tvThreeNum = null;
    target.lyThree = null;
    target.headbar_title = null;
    target.msv = null;
    target.tv_subject = null;
    target.tv_score = null;
    target.tv_province = null;
    target.listView1 = null;
    target.listView2 = null;
    target.listView3 = null;
    target.linearLayout = null;
    target.ll = null;
  }
}
