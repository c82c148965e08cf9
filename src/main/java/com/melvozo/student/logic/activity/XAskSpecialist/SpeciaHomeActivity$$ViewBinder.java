/*
 * Binds the expert home screen's views to fields of a SpeciaHomeActivity and wires its click
 * handlers. bind looks up each required view in the source, casts it to the field's type and
 * stores it on the target. Three of the views (text5, text8 and the header's back-button
 * container) get a debounced listener that forwards to the target's single onViewClicked handler.
 * unbind clears the same fields again.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NoScrollListview;

public class SpeciaHomeActivity$$ViewBinder<T extends SpeciaHomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.headbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'"), R.id.headbar_title, "field 'headbarTitle'");
        target.image1 = finder.castView((View) finder.findRequiredView(source, R.id.image1, "field 'image1'"), R.id.image1, "field 'image1'");
        target.text1 = finder.castView((View) finder.findRequiredView(source, R.id.text1, "field 'text1'"), R.id.text1, "field 'text1'");
        target.text2 = finder.castView((View) finder.findRequiredView(source, R.id.text2, "field 'text2'"), R.id.text2, "field 'text2'");
        target.text3 = finder.castView((View) finder.findRequiredView(source, R.id.text3, "field 'text3'"), R.id.text3, "field 'text3'");
        target.text4 = finder.castView((View) finder.findRequiredView(source, R.id.text4, "field 'text4'"), R.id.text4, "field 'text4'");
        View view;
        // The view is looked up once and used twice: it is stored in the field and it also
        // receives the click listener.
        view = (View) finder.findRequiredView(source, R.id.text5, "field 'text5' and method 'onViewClicked'");
        target.text5 = finder.castView(view, R.id.text5, "field 'text5'");
        // ButterKnife's DebouncingOnClickListener drops a second click that arrives right after
        // the first, so a double tap does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.text6 = finder.castView((View) finder.findRequiredView(source, R.id.text6, "field 'text6'"), R.id.text6, "field 'text6'");
        target.text7 = finder.castView((View) finder.findRequiredView(source, R.id.text7, "field 'text7'"), R.id.text7, "field 'text7'");
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        // The shared local view is reused here and below, so each listener is attached right after
        // its own lookup.
        view = (View) finder.findRequiredView(source, R.id.text8, "field 'text8' and method 'onViewClicked'");
        target.text8 = finder.castView(view, R.id.text8, "field 'text8'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.hint_text = finder.castView((View) finder.findRequiredView(source, R.id.hint_text, "field 'hint_text'"), R.id.hint_text, "field 'hint_text'");
        target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        // Only a listener is bound here and no field, so unbind has nothing to clear for this id.
        view = (View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every bound field but leaves the click listeners attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.headbarTitle = null;
        target.image1 = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.text4 = null;
        target.text5 = null;
        target.text6 = null;
        target.text7 = null;
        target.listView = null;
        target.text8 = null;
        target.hint_text = null;
        target.tabLayout = null;
        target.viewpager = null;
    }
}
