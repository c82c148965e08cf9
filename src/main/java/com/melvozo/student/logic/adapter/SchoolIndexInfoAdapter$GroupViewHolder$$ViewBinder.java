/*
 * Attaches the three views of a SchoolIndexInfoAdapter group row (title, arrow and background
 * layout) to a GroupViewHolder, and detaches them on unbind; a row layout missing any of the ids
 * makes bind fail through the finder.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class SchoolIndexInfoAdapter$GroupViewHolder$$ViewBinder<T extends SchoolIndexInfoAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        // castView casts to the field's declared type, so the title must be a TextView; the quoted
        // field name only appears in the finder's error message.
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
        target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
        view = finder.findRequiredView(source, R.id.rl_about, "field 'rl_about'");
        target.rl_about = finder.castView(view, R.id.rl_about, "field 'rl_about'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.ivArrow = null;
        target.rl_about = null;
    }
}
