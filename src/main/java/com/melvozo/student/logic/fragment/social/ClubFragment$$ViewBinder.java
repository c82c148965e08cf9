/*
 * Looks up four views of a ClubFragment by id and assigns them to its package-visible fields, then
 * sets those fields to null again in unbind.
 */
package com.melvozo.student.logic.fragment.social;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.gridview.CustomGridView;

public class ClubFragment$$ViewBinder<T extends ClubFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is absent, and castView
    // casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.association_my_gridview, "field 'associationMyGridview'");
    target.associationMyGridview = finder.castView(view, R.id.association_my_gridview, "field 'associationMyGridview'");
    view = finder.findRequiredView(source, R.id.association_hot_gridview, "field 'associationHotGridview'");
    target.associationHotGridview = finder.castView(view, R.id.association_hot_gridview, "field 'associationHotGridview'");
    view = finder.findRequiredView(source, R.id.association_my_ll, "field 'myClubLayout'");
    target.myClubLayout = finder.castView(view, R.id.association_my_ll, "field 'myClubLayout'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets ClubFragment's network callbacks detect a destroyed view through
    // their null checks on scrollView and myClubLayout.
    target.scrollView = null;
    target.associationMyGridview = null;
    target.associationHotGridview = null;
    target.myClubLayout = null;
  }
}
