/*
 * Binds OrgDetailNewActivity's sixteen view fields from the layout and routes taps on five views
 * to the activity's single click method: the two see-more rows, the right header container,
 * content_concern and the left header container. unbind nulls every field. Several fields are
 * named differently from their ids, such as webView for web_view and services_see_more for
 * ll_services_see_more, so match layout to field by id.
 */
package com.melvozo.student.logic.activity.organization;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class OrgDetailNewActivity$$ViewBinder<T extends OrgDetailNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each step reuses the local view, so a listener must be attached right after its own lookup,
    // before the next findRequiredView replaces the reference.
    view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
    target.msv = finder.castView(view, R.id.msv, "field 'msv'");
    view = finder.findRequiredView(source, R.id.ll_services, "field 'll_services'");
    target.ll_services = finder.castView(view, R.id.ll_services, "field 'll_services'");
    view = finder.findRequiredView(source, R.id.ll_teachers, "field 'll_teachers'");
    target.ll_teachers = finder.castView(view, R.id.ll_teachers, "field 'll_teachers'");
    view = finder.findRequiredView(source, R.id.ll_summary, "field 'll_summary'");
    target.ll_summary = finder.castView(view, R.id.ll_summary, "field 'll_summary'");
    // findRequiredView throws when an id is missing, so a layout edit that drops any of these ids
    // breaks the whole bind rather than leaving a field null.
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.ll_services_see_more, "field 'services_see_more' and method 'click'");
    target.services_see_more = finder.castView(view, R.id.ll_services_see_more, "field 'services_see_more'");
    // Each DebouncingOnClickListener hands the tapped view to click, which can tell the sources
    // apart by their ids; rapid repeat taps are filtered out before reaching it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_org_name, "field 'tv_org_name'");
    target.tv_org_name = finder.castView(view, R.id.tv_org_name, "field 'tv_org_name'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.srv, "field 'srv'");
    target.srv = finder.castView(view, R.id.srv, "field 'srv'");
    view = finder.findRequiredView(source, R.id.ll_teachers_see_more, "field 'teachers_see_more' and method 'click'");
    target.teachers_see_more = finder.castView(view, R.id.ll_teachers_see_more, "field 'teachers_see_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // The right header container is both stored and clickable, while the header text next to it is
    // only stored.
    view = finder.findRequiredView(source, R.id.headbar_right_btn_container, "field 'headbar_right_btn_container' and method 'click'");
    target.headbar_right_btn_container = finder.castView(view, R.id.headbar_right_btn_container, "field 'headbar_right_btn_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_right_text, "field 'headbar_right_text'");
    target.headbar_right_text = finder.castView(view, R.id.headbar_right_text, "field 'headbar_right_text'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.iv_sch_logo, "field 'iv_sch_logo'");
    target.iv_sch_logo = finder.castView(view, R.id.iv_sch_logo, "field 'iv_sch_logo'");
    view = finder.findRequiredView(source, R.id.iv_background, "field 'iv_background'");
    target.iv_background = finder.castView(view, R.id.iv_background, "field 'iv_background'");
    view = finder.findRequiredView(source, R.id.content_concern, "field 'content_concern' and method 'click'");
    target.content_concern = finder.castView(view, R.id.content_concern, "field 'content_concern'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // The left header container is not kept in a field, so unbind has no entry for it and its
    // listener stays on the view.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  /**
   * Clears the same sixteen fields that bind set, in the same order. The listeners are not removed
   * and keep their reference to target.
   */
  @Override
  public void unbind(T target) {
    target.msv = null;
    target.ll_services = null;
    target.ll_teachers = null;
    target.ll_summary = null;
    target.webView = null;
    target.services_see_more = null;
    target.tv_org_name = null;
    target.tv_address = null;
    target.srv = null;
    target.teachers_see_more = null;
    target.headbar_right_btn_container = null;
    target.headbar_right_text = null;
    target.headbar_title = null;
    target.iv_sch_logo = null;
    target.iv_background = null;
    target.content_concern = null;
  }
}
