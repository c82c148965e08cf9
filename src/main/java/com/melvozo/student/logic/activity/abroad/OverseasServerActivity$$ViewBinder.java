/*
 * Connects the activity's annotated view fields and its single click handler to the inflated
 * layout. bind looks up each required view by resource id, casts it into the matching field, and
 * gives the four clickable ids a debouncing listener that forwards to target.onClick. unbind nulls
 * the same fields again. The activity's HTTP callbacks rely on those nulls: they test refresh for
 * null to tell that the views are gone.
 */
package com.melvozo.student.logic.activity.abroad;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class OverseasServerActivity$$ViewBinder<T extends OverseasServerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout; the quoted description
        // only appears in that error message.
        view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
        target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state' and method 'onClick'");
        target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
        // The debouncing listener ignores further taps until its re-enable runs on the main
        // thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_server, "field 'tv_server' and method 'onClick'");
        target.tv_server = finder.castView(view, R.id.tv_server, "field 'tv_server'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // view0 stays an uncast View because the activity only uses it as the anchor the filter
        // popups drop down from.
        view = finder.findRequiredView(source, R.id.view, "field 'view0'");
        target.view0 = view;
        view = finder.findRequiredView(source, R.id.headbar_right_btn, "field 'headbar_right_btn'");
        target.headbar_right_btn = finder.castView(view, R.id.headbar_right_btn, "field 'headbar_right_btn'");
        view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container' and method 'onClick'");
        target.headbar_right_container = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
        target.listView = finder.castView(view, R.id.listview, "field 'listView'");
        view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
        // The back container gets a listener but no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Nulling the fields is what lets late HTTP callbacks in the activity see refresh as null and
     * return early.
     */
    @Override
    public void unbind(T target) {
        target.headbar_title = null;
        target.tv_state = null;
        target.tv_server = null;
        target.view0 = null;
        target.headbar_right_btn = null;
        target.headbar_right_container = null;
        target.refresh = null;
        target.listView = null;
        target.emptyLayout = null;
    }
}
