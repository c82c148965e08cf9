/*
 * Connects ChoiceTopicActivity's views and clicks to an inflated layout. bind finds each required
 * view by id through the Finder, casts it into the activity field of the same name, and gives both
 * the back container and the search button a debounced listener. Both listeners call the same
 * onViewClicked, which tells them apart by view id. unbind clears the four view fields again.
 */
package com.melvozo.student.logic.activity.social;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.edittext.ClearEditText;

public class ChoiceTopicActivity$$ViewBinder<T extends ChoiceTopicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'");
        target.headbarTitle = finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        // The description names the handler method, so a missing view produces an error that says
        // which binding failed.
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
        // ButterKnife's debouncing listener drops a second tap that arrives before the first has
        // been handled, so one quick double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are reset; the click listeners stay on the views, and any later use
        // of these fields finds null.
        target.headbarTitle = null;
        target.etSearch = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
