/*
 * Looks up the activity's title, refresh layout and list by resource id, casts each into the
 * matching field of the target, and routes clicks on the header's left button to target.onClick
 * through a listener that suppresses rapid repeat clicks.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;

public class ZhuanjiaDatiActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.AskSpecialistCorrelation.ZhuanjiaDatiActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Required lookups: the quoted description names the field in the error raised when the id
        // is missing from source.
        view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
        target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the three view fields are cleared here; the click listener stays on its view.
        target.headbar_title = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
