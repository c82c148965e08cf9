/*
 * Connects the points-earning screen's title, list and empty-state views to fields on
 * GainIntegralActivity, and sends taps on the back container to its onClick. Each view is looked
 * up by id, cast to its field's type and stored on the target.
 */
package com.melvozo.student.logic.activity.accumulates;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class GainIntegralActivity$$ViewBinder<T extends GainIntegralActivity> implements ButterKnife.ViewBinder<T> {
    public GainIntegralActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.headbar_title = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.headbar_title, "field \'headbar_title\'"), R.id.headbar_title, "field \'headbar_title\'");
        target.listView = (ListView)finder.castView((View)finder.findRequiredView(source, R.id.listView, "field \'listView\'"), R.id.listView, "field \'listView\'");
        target.data_null = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.data_null, "field \'data_null\'"), R.id.data_null, "field \'data_null\'");
        ((View)finder.findRequiredView(source, R.id.headbar_left_btn_container, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind clears only these three fields; the listener stays on its view.
        target.headbar_title = null;
        target.listView = null;
        target.data_null = null;
    }
}
