/*
 * Connects GoodsServiceActivity to its views. bind looks up each id once, stores the view in a
 * field where one exists, and attaches debouncing listeners. Every listener calls the same
 * onViewClicked with the tapped view, so that one method receives each tap and can branch on the
 * view it is given; unbind is the counterpart for the fields.
 */
package com.melvozo.student.logic.activity.member;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

/**
 * Binds the six view fields and sends clicks on card_pay, miamdan, the back container and to_pay
 * to onViewClicked. findRequiredView fails if the layout lacks any of these ids.
 */
public class GoodsServiceActivity$$ViewBinder<T extends GoodsServiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // card_pay is both stored and made clickable. The found view is cast into the field, then
        // given its listener before view is reused for miamdan. The debouncing listener filters
        // out repeat taps that land before the first has been handled.
        view = finder.findRequiredView(source, R.id.card_pay, "field 'card_pay' and method 'onViewClicked'");
        target.card_pay = finder.castView (view, R.id.card_pay, "field 'card_pay'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.miamdan, "field 'miamdan' and method 'onViewClicked'");
        target.miamdan = finder.castView (view, R.id.miamdan, "field 'miamdan'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These four views are only stored in fields and get no listener; each lookup and cast is
        // done in one nested call.
        target.headbarTitle = finder.castView(finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'"), R.id.headbar_title, "field 'headbarTitle'");
        target.instructions = finder.castView(finder.findRequiredView(source, R.id.instructions, "field 'instructions'"), R.id.instructions, "field 'instructions'");
        target.tv_goodsname = finder.castView(finder.findRequiredView(source, R.id.tv_goodsname, "field 'tv_goodsname'"), R.id.tv_goodsname, "field 'tv_goodsname'");
        target.service_img = finder.castView(finder.findRequiredView(source, R.id.service_img, "field 'service_img'"), R.id.service_img, "field 'service_img'");
        // The back container and to_pay are only given click listeners; no field holds them.
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // to_pay is the last lookup. A layout without it still fails the whole bind, after the
        // earlier fields have already been set.
        view = finder.findRequiredView(source, R.id.to_pay, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears only the view fields. The click listeners stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.card_pay = null;
        target.miamdan = null;
        target.headbarTitle = null;
        target.instructions = null;
        target.tv_goodsname = null;
        target.service_img = null;
    }
}
