/*
 * Connects the activity's layout to its fields and its click handler. bind looks up each view by
 * resource id in the given source, casts it to the field's type and stores it on the target;
 * unbind clears those fields again. Six views get a debounced click listener that forwards to the
 * target's single onClick(View), which then branches on the view id. bind must run after the
 * layout exists, because every lookup is required. unbind only nulls fields and leaves the
 * listeners attached.
 */
package com.melvozo.student.logic.activity.freedomRecruit;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.StickyNavLayout.StickyNavLayout;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Generic over the activity type so it also accepts subclasses. It writes the activity's
 * package-private fields directly, which works only because it sits in the same package.
 */
public class AutonomousEnrollmentActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.freedomRecruit.AutonomousEnrollmentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are assigned in the same order as the activity declares its fields. The view local is
   * reused for every lookup, so each listener closure captures only the final target, never the
   * view variable.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is absent
    // from the source, so a layout missing any of these ids stops binding at that point. The
    // quoted text is used only in that message.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
    // castView checks the found view against the field's type and reports the same description if
    // the type does not match.
    target.viewPager = (ViewPager) finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.id_stickynavlayout_topview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.id_stick, "field 'id_stick'");
    target.id_stick = (StickyNavLayout) finder.castView(view, R.id.id_stick, "field 'id_stick'");
    view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
    target.msv = (MultipleStatusView) finder.castView(view, R.id.msv, "field 'msv'");
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = (RadioGroup) finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.rb_summary, "field 'summaryView'");
    target.summaryView = (RadioButton) finder.castView(view, R.id.rb_summary, "field 'summaryView'");
    view = finder.findRequiredView(source, R.id.rb_major, "field 'majorView'");
    target.majorView = (RadioButton) finder.castView(view, R.id.rb_major, "field 'majorView'");
    view = finder.findRequiredView(source, R.id.school_list_tag, "field 'schoolListTag'");
    target.schoolListTag = (FlowLayout) finder.castView(view, R.id.school_list_tag, "field 'schoolListTag'");
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'tv_school_name'");
    target.tv_school_name = (TextView) finder.castView(view, R.id.tv_school_name, "field 'tv_school_name'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.iv_sch_logo, "field 'iv_sch_logo'");
    target.iv_sch_logo = (ImageView) finder.castView(view, R.id.iv_sch_logo, "field 'iv_sch_logo'");
    view = finder.findRequiredView(source, R.id.iv_background, "field 'iv_background'");
    target.iv_background = (ImageView) finder.castView(view, R.id.iv_background, "field 'iv_background'");
    // iv_play is both stored and clickable, so its description names the field and the method.
    view = finder.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
    target.iv_play = (ImageView) finder.castView(view, R.id.iv_play, "field 'iv_play'");
    // The debouncing listener ignores a second tap on any debounced view until the main thread
    // re-enables clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.news_listview, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) finder.castView(view, R.id.news_listview, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.tv_see_more, "field 'moreView' and method 'onClick'");
    target.moreView = (TextView) finder.castView(view, R.id.tv_see_more, "field 'moreView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_header, "field 'rl_header'");
    target.rl_header = (RelativeLayout) finder.castView(view, R.id.rl_header, "field 'rl_header'");
    view = finder.findRequiredView(source, R.id.tv_header_bar, "field 'tv_header_bar'");
    target.tv_header_bar = (TextView) finder.castView(view, R.id.tv_header_bar, "field 'tv_header_bar'");
    view = finder.findRequiredView(source, R.id.headbar_left_text, "field 'headbar_left_text'");
    target.headbar_left_text = (TextView) finder.castView(view, R.id.headbar_left_text, "field 'headbar_left_text'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tv_collect'");
    target.tv_collect = (TextView) finder.castView(view, R.id.tv_collect, "field 'tv_collect'");
    // The next four views are looked up only to attach listeners. The activity keeps no field for
    // them, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_right_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_consult, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_problem, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the twenty fields assigned in bind, so the activity stops holding its views. The
   * click listeners set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.scrollView = null;
    target.id_stick = null;
    target.msv = null;
    target.rg = null;
    target.summaryView = null;
    target.majorView = null;
    target.schoolListTag = null;
    target.tv_school_name = null;
    target.tv_address = null;
    target.iv_sch_logo = null;
    target.iv_background = null;
    target.iv_play = null;
    target.linearLayout = null;
    target.moreView = null;
    target.rl_header = null;
    target.tv_header_bar = null;
    target.headbar_left_text = null;
    target.iv_back = null;
    target.tv_collect = null;
  }
}
