/*
 * Fills a QuerySchoolListAdapter.ViewHolder from one inflated row. bind looks up twelve views by
 * id in source, casts each to the type of its holder field and stores it on target, and unbind
 * sets the same twelve fields back to null. Every id is required, so the row layout must contain
 * all of them, with view classes matching the holder's declarations. Otherwise binding fails as
 * soon as a row is first created. The quoted field names are used only in those failure messages.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

import org.apmem.tools.layouts.FlowLayout;

public class QuerySchoolListAdapter$ViewHolder$$ViewBinder<T extends QuerySchoolListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.school_list_portrait, "field 'schoolListPortrait'");
    target.schoolListPortrait = finder.castView(view, R.id.school_list_portrait, "field 'schoolListPortrait'");
    view = finder.findRequiredView(source, R.id.btn_school_gz, "field 'btnSchoolGz'");
    target.btnSchoolGz = finder.castView(view, R.id.btn_school_gz, "field 'btnSchoolGz'");
    view = finder.findRequiredView(source, R.id.school_gz_ly, "field 'schoolGzLy'");
    target.schoolGzLy = finder.castView(view, R.id.school_gz_ly, "field 'schoolGzLy'");
    view = finder.findRequiredView(source, R.id.school_right_layout, "field 'schoolRightLayout'");
    target.schoolRightLayout = finder.castView(view, R.id.school_right_layout, "field 'schoolRightLayout'");
    view = finder.findRequiredView(source, R.id.school_name, "field 'schoolName'");
    target.schoolName = finder.castView(view, R.id.school_name, "field 'schoolName'");
    view = finder.findRequiredView(source, R.id.tv_province, "field 'tvProvince'");
    target.tvProvince = finder.castView(view, R.id.tv_province, "field 'tvProvince'");
    view = finder.findRequiredView(source, R.id.school_yucefen, "field 'schoolYucefen'");
    target.schoolYucefen = finder.castView(view, R.id.school_yucefen, "field 'schoolYucefen'");
    view = finder.findRequiredView(source, R.id.school_luqugaili, "field 'schoolLuqugaili'");
    target.schoolLuqugaili = finder.castView(view, R.id.school_luqugaili, "field 'schoolLuqugaili'");
    view = finder.findRequiredView(source, R.id.school_list_tag, "field 'schoolListTag'");
    target.schoolListTag = finder.castView(view, R.id.school_list_tag, "field 'schoolListTag'");
    // schoolListParent is the row's container, to which the adapter attaches the click listener
    // that opens the detail screen.
    view = finder.findRequiredView(source, R.id.school_list_parent, "field 'schoolListParent'");
    target.schoolListParent = finder.castView(view, R.id.school_list_parent, "field 'schoolListParent'");
    // is_join_metting and tv_batch keep the holder's own snake_case names, so their failure
    // messages quote those names as written.
    view = finder.findRequiredView(source, R.id.is_join_metting, "field 'is_join_metting'");
    target.is_join_metting = finder.castView(view, R.id.is_join_metting, "field 'is_join_metting'");
    view = finder.findRequiredView(source, R.id.tv_batch, "field 'tv_batch'");
    target.tv_batch = finder.castView(view, R.id.tv_batch, "field 'tv_batch'");
  }

  /**
   * Clearing each reference lets the row views be collected once the holder is unbound. The fields
   * cleared here must stay in step with the ones bound above.
   */
  @Override public void unbind(T target) {
    target.schoolListPortrait = null;
    target.btnSchoolGz = null;
    target.schoolGzLy = null;
    target.schoolRightLayout = null;
    target.schoolName = null;
    target.tvProvince = null;
    target.schoolYucefen = null;
    target.schoolLuqugaili = null;
    target.schoolListTag = null;
    target.schoolListParent = null;
    target.is_join_metting = null;
    target.tv_batch = null;
  }
}
