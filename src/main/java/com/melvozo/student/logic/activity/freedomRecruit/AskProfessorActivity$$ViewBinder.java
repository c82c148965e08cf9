/*
 * Connects AskProfessorActivity to its layout. bind looks up four views by id, casts them into the
 * activity's fields, and routes clicks on the advert image and on the header's back container to
 * the activity's onClick, which tells them apart by view id. unbind clears the same four fields,
 * but the click listeners stay on the views.
 */
package com.melvozo.student.logic.activity.freedomRecruit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class AskProfessorActivity$$ViewBinder<T extends AskProfessorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string goes into the failure message if the layout has no view with this
        // id.
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onClick'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.sr_refresh = finder.castView(finder.findRequiredView(source, R.id.sr_refresh, "field 'sr_refresh'"), R.id.sr_refresh, "field 'sr_refresh'");
        target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
        target.headbar_title = finder.castView(finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");
        // The back container gets only a click listener and is not stored in any field.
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
        target.imageView = null;
        target.sr_refresh = null;
        target.listview = null;
        target.headbar_title = null;
    }
}
