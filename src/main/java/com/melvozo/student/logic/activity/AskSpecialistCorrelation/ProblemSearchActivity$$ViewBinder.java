/*
 * Connects a ProblemSearchActivity instance to its inflated layout: bind looks up four required
 * views by id, casts them into the activity's fields and sends clicks on both header button
 * containers to onViewClicked, and unbind later clears those fields.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.edittext.ClearEditText;

public class ProblemSearchActivity$$ViewBinder<T extends ProblemSearchActivity> implements ButterKnife.ViewBinder<T> {
    public ProblemSearchActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent from the
        // layout, and castView does the same when the view is not of the field's type.
        target.etSearch = (ClearEditText)finder.castView((View)finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        target.text1 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text1, "field 'text1'"), R.id.text1, "field 'text1'");
        target.recyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.refreshLayout = (SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        ((View)finder.findRequiredView(source, R.id.headbar_left_btn_container, "method \'onViewClicked\'")).setOnClickListener(new DebouncingOnClickListener() {
            
            // Both containers share one handler that onViewClicked tells apart by view id, and the
            // debouncing listener drops rapid repeat clicks.
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View)finder.findRequiredView(source, R.id.headbar_right_btn_container, "method \'onViewClicked\'")).setOnClickListener(new DebouncingOnClickListener() {
            
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Only the four fields are cleared; the click listeners stay on their views.
     */
    public void unbind(T target) {
        target.etSearch = null;
        target.text1 = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
