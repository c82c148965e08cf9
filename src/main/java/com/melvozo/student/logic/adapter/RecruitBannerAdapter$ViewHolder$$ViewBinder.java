/*
 * Fills the banner row holder's two image fields from a view tree, looking each id up as a
 * required view and casting it; the quoted text names the field in any failure. unbind clears both
 * references so the holder keeps no views.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class RecruitBannerAdapter$ViewHolder$$ViewBinder<T extends RecruitBannerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mob_consult_img, "field 'background'");
        target.background = (ImageView) finder.castView(view, R.id.mob_consult_img, "field 'background'");
        view = finder.findRequiredView(source, R.id.iv_play, "field 'play'");
        target.play = (ImageView) finder.castView(view, R.id.iv_play, "field 'play'");
    }

    @Override public void unbind(T target) {
        target.background = null;
        target.play = null;
    }
}
