/*
 * Binds the activity's views after its layout is set: each required id is looked up in the source,
 * cast, and stored in the matching field of the target. The header's left container gets a click
 * listener that forwards to target.OnClick. unbind clears the four view fields but leaves the
 * click listener in place.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class SelectSpecialistActivity$$ViewBinder<T extends SelectSpecialistActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field when the id is absent, so a layout
        // missing any of these ids stops binding here.
        target.headbar_title = finder.castView((View) finder.findRequiredView(
                        source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title,
                "field 'headbar_title'");
        target.tv = finder.castView((View) finder.findRequiredView(source,
                R.id.tv, "field 'tv'"), R.id.tv, "field 'tv'");
        target.listView = finder.castView((View) finder.findRequiredView(source,
                R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        // The refresh field is bound from R.id.sr_refresh, an id that does not share the field's
        // name.
        target.refresh = finder.castView((View) finder.findRequiredView(source,
                R.id.sr_refresh, "field 'refresh'"), R.id.sr_refresh, "field 'refresh'");
        ((View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'OnClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {

                    // DebouncingOnClickListener swallows rapid repeat taps, so OnClick runs once
                    // per burst of taps.
                    @Override
                    public void doClick(View view) {
                        target.OnClick(view);
                    }
                });

    }

    @Override
    public void unbind(T target) {
        // unbind only nulls fields, so any field added to bind should be cleared here too.
        target.headbar_title = null;
        target.tv = null;
        target.listView = null;
        target.refresh = null;
    }
}
