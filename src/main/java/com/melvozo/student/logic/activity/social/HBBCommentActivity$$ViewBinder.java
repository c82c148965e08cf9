/*
 * Binds the comment screen's header title, list and pull-to-refresh views to the target activity's
 * fields by resource id. It also sends clicks on the header's left button container to the
 * target's onViewClicked through a debouncing listener. unbind clears the three view fields but
 * leaves the click listener on its view.
 */
package com.melvozo.student.logic.activity.social;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class HBBCommentActivity$$ViewBinder<T extends HBBCommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field if the id is missing from
        // the layout, and castView checks that the found view has the expected type.
        target.headbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'"), R.id.headbar_title, "field 'headbarTitle'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.refreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        ((View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The activity's callbacks check refreshLayout for null because these fields are cleared
        // here while a request may still be running.
        target.headbarTitle = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
