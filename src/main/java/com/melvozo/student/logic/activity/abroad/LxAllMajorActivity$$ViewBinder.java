/*
 * Connects the activity's view fields to the views with matching ids in the given source and
 * routes clicks from four views to the activity's one onClick method. bind must run before the
 * activity touches any of these fields, and unbind sets them back to null afterwards. The activity
 * tells the four clickable views apart by view id, so one forwarding pattern is repeated for each
 * of them.
 */
package com.melvozo.student.logic.activity.abroad;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class LxAllMajorActivity$$ViewBinder<T extends LxAllMajorActivity> implements  ButterKnife.ViewBinder<T>{

    /**
     * Each lookup goes through findRequiredView, so a missing id fails right away, and the error
     * uses the description string that names the field or method. castView then converts the found
     * view to the field's declared type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        //绑定id
        target.headbar_title = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");
        target.headbar_right_btn = (ImageView) finder.castView((View) finder.findRequiredView(
                source, R.id.headbar_right_btn, "field 'headbar_right_btn'"), R.id.headbar_right_btn, "field 'headbar_right_btn'");
        // The same local is reused for each clickable view, so the instance stored in the field is
        // the one that gets the click listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.degree, "field 'degree' and method 'onClick'");
        target.degree = (CheckBox) finder.castView(view, R.id.degree, "field 'degree'");
        // DebouncingOnClickListener calls doClick for a click, and doClick hands the click to
        // target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.major, "field 'major' and method 'onClick'");
        target.major = (CheckBox) finder.castView(view, R.id.major, "field 'major'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // No cast is needed because the field is a plain View; the field name view0 differs from
        // the id name view.
        target.view0 = (View) finder.findRequiredView(source, R.id.view, "field 'view0'");
        target.refreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(
                source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.emptyLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.emptyLayout, "field 'emptyLayout'"), R.id.emptyLayout, "field 'emptyLayout'");
        target.data_num = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.data_num, "field 'data_num'"), R.id.data_num, "field 'data_num'");
        view = (View) finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container' and method 'onClick'");
        target.headbar_right_container = (LinearLayout) finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        ((View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });

    }

    /**
     * Sets back to null every field that bind assigned; the click listeners attached in bind stay
     * on their views.
     */
    @Override
    public void unbind(T target) {
        //解绑
        target.headbar_title = null;
        target.headbar_right_btn = null;
        target.degree = null;
        target.major = null;
        target.view0 = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyLayout = null;
        target.data_num = null;
        target.headbar_right_container = null;
    }

}
