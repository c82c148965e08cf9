/*
 * Binds LiuxuePingjiaActivity's four fields from required lookups. Debounced clicks on the back
 * container and the submit button go to onViewClicked, which tells them apart by id. unbind clears
 * only the four fields.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class LiuxuePingjiaActivity$$ViewBinder<T extends LiuxuePingjiaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookup and cast are nested in one statement, so the shared view variable is used only
        // for the two listener-only views below.
        target.headbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'"), R.id.headbar_title, "field 'headbarTitle'");
        target.tvGoodsName = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'");
        target.ratingBar = finder.castView((View) finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'"), R.id.rating_bar, "field 'ratingBar'");
        target.etContent = finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        // Debounced, so a quick double tap on submit reaches onViewClicked once and does not send
        // the evaluation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The listeners set in bind stay on their views after unbind.
        target.headbarTitle = null;
        target.tvGoodsName = null;
        target.ratingBar = null;
        target.etContent = null;
    }
}
