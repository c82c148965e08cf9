/*
 * Sets and clears the single FlowLayout field of an HBBList holder, using the view with id
 * flowLayout under the inflated root; bind throws if that view is missing or has another type.
 */
package com.melvozo.student.common.help;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class HelperHeadHolder$HBBList$$ViewBinder<T extends HelperHeadHolder.HBBList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.flowLayout = finder.castView((View) finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'"), R.id.flowLayout, "field 'flowLayout'");
    }

    @Override    public void unbind(T target) {
        target.flowLayout = null;
    }
}
