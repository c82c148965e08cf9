/*
 * Binds the school-index group holder's title text, arrow image and row layout to their ids inside
 * a group row, failing when any required view is missing and casting each to its field type;
 * unbind clears the three references.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class RecruitStudentAdapter$GroupViewHolder$$ViewBinder<T extends RecruitStudentAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
        target.ivArrow = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
        // The row layout must be a RelativeLayout, since the holder later reads and replaces its
        // background.
        view = finder.findRequiredView(source, R.id.rl_about, "field 'rl_about'");
        target.rl_about = (RelativeLayout) finder.castView(view, R.id.rl_about, "field 'rl_about'");
    }

    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.ivArrow = null;
        target.rl_about = null;
    }
}
