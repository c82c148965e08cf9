/*
 * Binds the image, name text and container layout of one teacher dialog row to the fields of a
 * ShowSchoolTeacherAdapter.ViewHolder, each found by id in source and cast to its field type.
 * unbind nulls all three fields.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;

public class ShowSchoolTeacherAdapter$ViewHolder$$ViewBinder<T extends ShowSchoolTeacherAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id or a view of another type fails with the quoted field name in the message.
    target.ivXuexiao = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_xuexiao,
        "field 'ivXuexiao'"), R.id.iv_xuexiao, "field 'ivXuexiao'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name,
        "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.rlXuexiao = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_xuexiao,
        "field 'rlXuexiao'"), R.id.rl_xuexiao, "field 'rlXuexiao'");
  }

  @Override public void unbind(T target) {
    target.ivXuexiao = null;
    target.tvName = null;
    target.rlXuexiao = null;
  }
}
