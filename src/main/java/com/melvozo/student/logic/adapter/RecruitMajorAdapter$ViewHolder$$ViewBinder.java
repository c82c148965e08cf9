/*
 * Binds the major-list child holder's name and remark text views and its clickable root by id,
 * failing if any is missing; unbind clears all three.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class RecruitMajorAdapter$ViewHolder$$ViewBinder<T extends RecruitMajorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.major_name, "field 'major_name'");
        target.major_name = (TextView) finder.castView(view, R.id.major_name, "field 'major_name'");
        view = finder.findRequiredView(source, R.id.major_remark, "field 'major_remark'");
        target.major_remark = (TextView) finder.castView(view, R.id.major_remark, "field 'major_remark'");
        view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
        // The root is kept as a plain View, so no cast is needed.
        target.rootLayout = view;
    }

    @Override public void unbind(T target) {
        target.major_name = null;
        target.major_remark = null;
        target.rootLayout = null;
    }
}
