/*
 * Generated ButterKnife binder that attaches the collection-list activity's views and its
 * back-button click handler. bind looks up each required view by resource id and writes it into
 * the matching field of the activity; unbind clears those fields again. bind must run before the
 * activity touches any bound field.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class CollectListActivity$$ViewBinder<T extends CollectListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView fails with the quoted field or method name in its message if the
     * layout lacks that id, so a renamed id shows up at bind time rather than as a later null
     * field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.headbar_left_text = finder.castView((View) finder.findRequiredView(source, R.id.headbar_left_text, "field 'headbar_left_text'"), R.id.headbar_left_text, "field 'headbar_left_text'");
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        target.headbar_right_container = finder.castView((View) finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container'"), R.id.headbar_right_container, "field 'headbar_right_container'");
        target.empty_view = finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'"), R.id.empty_view, "field 'empty_view'");
        target.ll_btn = finder.castView((View) finder.findRequiredView(source, R.id.ll_btn, "field 'll_btn'"), R.id.ll_btn, "field 'll_btn'");
        target.rg = finder.castView((View) finder.findRequiredView(source, R.id.radioGroup, "field 'rg'"), R.id.radioGroup, "field 'rg'");
        target.rb_artCollege = finder.castView((View) finder.findRequiredView(source, R.id.rb_artCollege, "field 'rb_artCollege'"), R.id.rb_artCollege, "field 'rb_artCollege'");
        target.rb_artNews = finder.castView((View) finder.findRequiredView(source, R.id.rb_artNews, "field 'rb_artNews'"), R.id.rb_artNews, "field 'rb_artNews'");
        ((View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears only the field references that bind set; the click listener stays on the view.
     */
    @Override
    public void unbind(T target) {
        target.headbar_left_text = null;
        target.listView = null;
        target.headbar_right_container = null;
        target.empty_view = null;
        target.ll_btn = null;
        target.rg = null;
        target.rb_artCollege = null;
        target.rb_artNews = null;
    }
}
