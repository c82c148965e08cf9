/*
 * Connects the activity's annotated view fields to the views with the matching ids in the inflated
 * layout. findRequiredView fails if an id is absent, so each bound view must exist in the layout.
 * The back-button container gets a debouncing click listener that forwards to the activity's
 * onClick. unbind clears the view fields but leaves the click listener in place.
 */
package com.melvozo.student.logic.activity.abroad;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;

public class AbroadMajorActivity$$ViewBinder<T extends AbroadMajorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each cast is checked by castView against the field's declared type, and the quoted field
        // name appears in any failure message.
        target.headbar_title = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.headbar_title, "field \'headbar_title\'"), R.id.headbar_title, "field \'headbar_title\'");
        target.refresh = (AutoSwipeRefreshLayout)finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field \'refresh\'"), R.id.refresh, "field \'refresh\'");
        target.listview = (AutoLoadListView)finder.castView((View)finder.findRequiredView(source, R.id.listview, "field \'listview\'"), R.id.listview, "field \'listview\'");
        target.emptyLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.emptyLayout, "field \'emptyLayout\'"), R.id.emptyLayout, "field \'emptyLayout\'");
        ((View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // DebouncingOnClickListener drops rapid repeat taps, so finish() is not triggered
                // twice by a double tap.
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the views be garbage-collected after the activity releases its
        // layout.
        target.headbar_title = null;
        target.refresh = null;
        target.listview = null;
        target.emptyLayout = null;
    }
}
