/*
 * Generated Butter Knife binder for the registration screen: bind finds each view by id in source,
 * casts it into the target's field, and attaches debounced click listeners that call
 * target.onClick. unbind clears the fields again.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.edittext.ClearEditText;

public class UserRegisterActivity$$ViewBinder<T extends UserRegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.et_nickname = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_nickname, "field 'et_nickname'"), R.id.et_nickname, "field 'et_nickname'");
        // The submit view is looked up once and reused for both the btn_determine cast and its
        // click listener.
        View view = (View) finder.findRequiredView(source, R.id.submit, "field 'btn_determine' and method 'onClick'");
        target.btn_determine = (Button) finder.castView(view, R.id.submit, "field 'btn_determine'");
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap does not send two registrations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.headbar_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");
        ((View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The back container is bound only for its click. Each listener passes the clicked
            // view so onClick can switch on its id.
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Only the three view fields are cleared; the listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.et_nickname = null;
        target.btn_determine = null;
        target.headbar_title = null;
    }
}
