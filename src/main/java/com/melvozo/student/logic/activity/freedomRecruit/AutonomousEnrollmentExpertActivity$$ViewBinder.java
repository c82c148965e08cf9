/*
 * Connects AutonomousEnrollmentExpertActivity to its layout. bind stores the title text, the
 * status view and the banner image in the activity's fields, and sends clicks on the banner and on
 * the header's back container to the activity's onClick. unbind clears those three fields. The
 * list view is not bound here; the activity looks it up itself.
 */
package com.melvozo.student.logic.activity.freedomRecruit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class AutonomousEnrollmentExpertActivity$$ViewBinder<T extends AutonomousEnrollmentExpertActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.titleView = finder.castView(finder.findRequiredView(source, R.id.headbar_title, "field 'titleView'"), R.id.headbar_title, "field 'titleView'");
        target.msv = finder.castView(finder.findRequiredView(source, R.id.msv, "field 'msv'"), R.id.msv, "field 'msv'");
        view = finder.findRequiredView(source, R.id.bankaozhuanjia_img, "field 'headImageView' and method 'onClick'");
        target.headImageView = finder.castView(view, R.id.bankaozhuanjia_img, "field 'headImageView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back container gets only a click listener and no field.
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.msv = null;
        target.headImageView = null;
    }
}
