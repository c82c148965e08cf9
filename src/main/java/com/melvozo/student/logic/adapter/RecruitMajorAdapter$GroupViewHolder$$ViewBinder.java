/*
 * Binds the six fields of the major-list group holder to the views with the matching ids inside a
 * group row. Each field is found with findRequiredView, which fails when the id is absent, and
 * then cast to the field's type; the quoted text names the field in that failure. unbind sets all
 * six back to null so the holder stops referring to the row's views.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class RecruitMajorAdapter$GroupViewHolder$$ViewBinder<T extends RecruitMajorAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.major_num, "field 'major_num'");
        target.major_num = (TextView) finder.castView(view, R.id.major_num, "field 'major_num'");
        view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
        target.tvTotal = (TextView) finder.castView(view, R.id.tv_total, "field 'tvTotal'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
        target.ivArrow = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
        view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout'");
        target.rlAbout = (RelativeLayout) finder.castView(view, R.id.rl_about, "field 'rlAbout'");
        // The line view is declared as a TextView, so this id must resolve to a TextView or the
        // cast fails.
        view = finder.findRequiredView(source, R.id.school_kaishezhuanye_line, "field 'lineView'");
        target.lineView = (TextView) finder.castView(view, R.id.school_kaishezhuanye_line, "field 'lineView'");
    }

    @Override public void unbind(T target) {
        target.major_num = null;
        target.tvTotal = null;
        target.tvName = null;
        target.ivArrow = null;
        target.rlAbout = null;
        target.lineView = null;
    }
}
