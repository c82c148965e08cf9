/*
 * Binds DialogWhichSchool's thirteen views (portrait, btnSchoolGz and its container, right-hand
 * layout, name, area, verified flag, remark, three label texts, tag flow layout and list parent)
 * and clears them in unbind. Every lookup uses the required variant, so each listed id must be
 * present in the inflated layout. castView then assigns each view to the field's declared type.
 */
package com.melvozo.student.common.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

import org.apmem.tools.layouts.FlowLayout;

public class DialogWhichSchool$$ViewBinder<T extends DialogWhichSchool> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries the found view to the cast that follows.
    View view;
    // The first missing id stops binding with an exception, leaving the fields assigned before it
    // set and all later fields null.
    view = finder.findRequiredView(source, R.id.school_list_portrait, "field 'schoolListPortrait'");
    target.schoolListPortrait = finder.castView(view, R.id.school_list_portrait, "field 'schoolListPortrait'");
    view = finder.findRequiredView(source, R.id.btn_school_gz, "field 'btnSchoolGz'");
    // btnSchoolGz is typed as Button, so the layout must put a Button or a subclass under this id
    // or the cast throws.
    target.btnSchoolGz = finder.castView(view, R.id.btn_school_gz, "field 'btnSchoolGz'");
    view = finder.findRequiredView(source, R.id.school_gz_ly, "field 'schoolGzLy'");
    target.schoolGzLy = finder.castView(view, R.id.school_gz_ly, "field 'schoolGzLy'");
    view = finder.findRequiredView(source, R.id.school_right_layout, "field 'schoolRightLayout'");
    target.schoolRightLayout = finder.castView(view, R.id.school_right_layout, "field 'schoolRightLayout'");
    view = finder.findRequiredView(source, R.id.school_name, "field 'schoolName'");
    target.schoolName = finder.castView(view, R.id.school_name, "field 'schoolName'");
    view = finder.findRequiredView(source, R.id.school_area, "field 'schoolArea'");
    target.schoolArea = finder.castView(view, R.id.school_area, "field 'schoolArea'");
    view = finder.findRequiredView(source, R.id.school_list_flag_verified, "field 'schoolListFlagVerified'");
    target.schoolListFlagVerified = finder.castView(view, R.id.school_list_flag_verified, "field 'schoolListFlagVerified'");
    view = finder.findRequiredView(source, R.id.school_remark, "field 'schoolRemark'");
    target.schoolRemark = finder.castView(view, R.id.school_remark, "field 'schoolRemark'");
    // Field names drop the underscore found in the ids, so id tvIs_985 fills field tvIs985;
    // renaming either side means checking the other.
    view = finder.findRequiredView(source, R.id.tvIs_985, "field 'tvIs985'");
    target.tvIs985 = finder.castView(view, R.id.tvIs_985, "field 'tvIs985'");
    view = finder.findRequiredView(source, R.id.tvIs_211, "field 'tvIs211'");
    target.tvIs211 = finder.castView(view, R.id.tvIs_211, "field 'tvIs211'");
    view = finder.findRequiredView(source, R.id.tvIs_zhiming, "field 'tvIsZhiming'");
    target.tvIsZhiming = finder.castView(view, R.id.tvIs_zhiming, "field 'tvIsZhiming'");
    view = finder.findRequiredView(source, R.id.school_list_tag, "field 'schoolListTag'");
    // schoolListTag is typed as the third-party FlowLayout, so the layout must use that view class
    // under this id.
    target.schoolListTag = finder.castView(view, R.id.school_list_tag, "field 'schoolListTag'");
    view = finder.findRequiredView(source, R.id.school_list_parent, "field 'schoolListParent'");
    target.schoolListParent = finder.castView(view, R.id.school_list_parent, "field 'schoolListParent'");
  }

  /**
   * Sets all thirteen fields back to null in the order bind assigned them. After this,
   * setOnGzBtnClickListener on the dialog would throw NullPointerException.
   */
  @Override public void unbind(T target) {
    target.schoolListPortrait = null;
    target.btnSchoolGz = null;
    target.schoolGzLy = null;
    target.schoolRightLayout = null;
    target.schoolName = null;
    target.schoolArea = null;
    target.schoolListFlagVerified = null;
    target.schoolRemark = null;
    target.tvIs985 = null;
    target.tvIs211 = null;
    target.tvIsZhiming = null;
    target.schoolListTag = null;
    target.schoolListParent = null;
  }
}
