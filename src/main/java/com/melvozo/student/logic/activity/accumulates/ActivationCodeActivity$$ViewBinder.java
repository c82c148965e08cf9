/*
 * Connects the invitation-code screen's views to fields on ActivationCodeActivity and sends taps
 * on the skip, back and submit controls to its onClick. bind looks up each view by id through the
 * Finder, casts it to the field's type and stores it on the target. unbind clears the six fields
 * that bind set.
 */
package com.melvozo.student.logic.activity.accumulates;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.linerlayout.ResizeLinearLayout;

public class ActivationCodeActivity$$ViewBinder<T extends ActivationCodeActivity> implements ButterKnife.ViewBinder<T> {
    public ActivationCodeActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The skip view is both a field and a click source, so it is looked up once and the same
        // View is used for the cast and the listener; a missing id makes the Finder fail with this
        // description in its message.
        View view = (View)finder.findRequiredView(source, R.id.skip, "field \'skipView\' and method \'onClick\'");
        target.skipView = (TextView)finder.castView(view, R.id.skip, "field \'skipView\'");
        // DebouncingOnClickListener ignores a tap that arrives right after another one, so a quick
        // double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.headbar_title = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.headbar_title, "field \'headbar_title\'"), R.id.headbar_title, "field \'headbar_title\'");
        target.et_card_number = (ClearEditText)finder.castView((View)finder.findRequiredView(source, R.id.et_card_number, "field \'et_card_number\'"), R.id.et_card_number, "field \'et_card_number\'");
        target.ly_img = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ly_img, "field \'ly_img\'"), R.id.ly_img, "field \'ly_img\'");
        target.ly_edit = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ly_edit, "field \'ly_edit\'"), R.id.ly_edit, "field \'ly_edit\'");
        target.root_view = (ResizeLinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.root_view, "field \'root_view\'"), R.id.root_view, "field \'root_view\'");
        ((View)finder.findRequiredView(source, R.id.headbar_left_btn_container, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View)finder.findRequiredView(source, R.id.submit, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners stay attached to their views.
        target.skipView = null;
        target.headbar_title = null;
        target.et_card_number = null;
        target.ly_img = null;
        target.ly_edit = null;
        target.root_view = null;
    }
}
