/*
 * Binds the fourteen views of a notice row onto a NoticeAdapter.ViewHolder and clears them in
 * unbind. Both the system-notice views and the school-notice views are looked up on every bind,
 * whichever kind the adapter shows. The row layout must therefore contain every id, or
 * findRequiredView throws. rlParent and rl_parent_xxtz are kept as plain Views without a cast.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvozo.student.R;

public class NoticeAdapter$ViewHolder$$ViewBinder<T extends NoticeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view by id, throwing with the quoted field description if it is missing,
    // then casts it to the field's declared type.
    view = finder.findRequiredView(source, R.id.img_select_view, "field 'imgSelectView'");
    target.imgSelectView = finder.castView(view, R.id.img_select_view, "field 'imgSelectView'");
    view = finder.findRequiredView(source, R.id.tv_msg_time, "field 'tvMsgTime'");
    target.tvMsgTime = finder.castView(view, R.id.tv_msg_time, "field 'tvMsgTime'");
    view = finder.findRequiredView(source, R.id.tv_msg_title, "field 'tvMsgTitle'");
    target.tvMsgTitle = finder.castView(view, R.id.tv_msg_title, "field 'tvMsgTitle'");
    view = finder.findRequiredView(source, R.id.img_msg_logo, "field 'imgMsgLogo'");
    target.imgMsgLogo = finder.castView(view, R.id.img_msg_logo, "field 'imgMsgLogo'");
    view = finder.findRequiredView(source, R.id.tv_unread_flag, "field 'tvUnreadFlag'");
    target.tvUnreadFlag = finder.castView(view, R.id.tv_unread_flag, "field 'tvUnreadFlag'");
    // The click area is stored as a plain View, so there is no cast step.
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = view;
    // From here the lookups cover the two layout roots and the views used by school notices.
    view = finder.findRequiredView(source, R.id.ll_xxtz_root, "field 'll_xxtz_root'");
    target.ll_xxtz_root = finder.castView(view, R.id.ll_xxtz_root, "field 'll_xxtz_root'");
    view = finder.findRequiredView(source, R.id.ll_xttz_root, "field 'll_xttz_root'");
    target.ll_xttz_root = finder.castView(view, R.id.ll_xttz_root, "field 'll_xttz_root'");
    view = finder.findRequiredView(source, R.id.xxtz_time, "field 'xxtz_time'");
    target.xxtz_time = finder.castView(view, R.id.xxtz_time, "field 'xxtz_time'");
    // A second click area, kept as a plain View like rlParent.
    view = finder.findRequiredView(source, R.id.rl_parent_xxtz, "field 'rl_parent_xxtz'");
    target.rl_parent_xxtz = view;
    view = finder.findRequiredView(source, R.id.img_msg_logo_xxtz, "field 'img_msg_logo_xxtz'");
    target.img_msg_logo_xxtz = finder.castView(view, R.id.img_msg_logo_xxtz, "field 'img_msg_logo_xxtz'");
    view = finder.findRequiredView(source, R.id.tv_msg_title_xxtz, "field 'tv_msg_title_xxtz'");
    target.tv_msg_title_xxtz = finder.castView(view, R.id.tv_msg_title_xxtz, "field 'tv_msg_title_xxtz'");
    view = finder.findRequiredView(source, R.id.tv_msg_sch_name, "field 'tv_msg_sch_name'");
    target.tv_msg_sch_name = finder.castView(view, R.id.tv_msg_sch_name, "field 'tv_msg_sch_name'");
    view = finder.findRequiredView(source, R.id.tv_unread_flag_xxtz, "field 'tv_unread_flag_xxtz'");
    target.tv_unread_flag_xxtz = finder.castView(view, R.id.tv_unread_flag_xxtz, "field 'tv_unread_flag_xxtz'");
  }

  /**
   * Nulls each of the fourteen fields set in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.imgSelectView = null;
    target.tvMsgTime = null;
    target.tvMsgTitle = null;
    target.imgMsgLogo = null;
    target.tvUnreadFlag = null;
    target.rlParent = null;
    target.ll_xxtz_root = null;
    target.ll_xttz_root = null;
    target.xxtz_time = null;
    target.rl_parent_xxtz = null;
    target.img_msg_logo_xxtz = null;
    target.tv_msg_title_xxtz = null;
    target.tv_msg_sch_name = null;
    target.tv_unread_flag_xxtz = null;
  }
}
