/*
 * Connects the search screen's views and header buttons to the activity. bind looks up each
 * required view by id, casts it to the field's declared type and stores it on the target. It then
 * attaches click listeners to the two header containers, and both forward to the target's onClick.
 * unbind clears the same six view fields; the click listeners stay attached to the views.
 */
package com.melvozo.student.logic.activity.freedomRecruit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.listview.AutoLoadListView;

/**
 * The bound type T lets the binder write the activity's package-private fields directly, and it
 * must be this activity or a subclass.
 */
public class RecruitStudentSchoolSeekActivity$$ViewBinder<T extends RecruitStudentSchoolSeekActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView reports a missing id using the quoted field description. castView then
        // casts the view to the field's type, so a layout whose view has another class fails at
        // bind time rather than later.
        target.collegeNum = finder.castView((View) finder.findRequiredView(source, R.id.search_college_num, "field 'collegeNum'"), R.id.search_college_num, "field 'collegeNum'");
        target.search_null = finder.castView((View) finder.findRequiredView(source, R.id.search_null, "field 'search_null'"), R.id.search_null, "field 'search_null'");
        target.resultSchoolListView = finder.castView((View) finder.findRequiredView(source, R.id.search_result_school_listview, "field 'resultSchoolListView'"), R.id.search_result_school_listview, "field 'resultSchoolListView'");
        target.resultMajorlListView = finder.castView((View) finder.findRequiredView(source, R.id.search_result_major_listview, "field 'resultMajorlListView'"), R.id.search_result_major_listview, "field 'resultMajorlListView'");
        target.radiogroup = finder.castView((View) finder.findRequiredView(source, R.id.search_radiogroup, "field 'radiogroup'"), R.id.search_radiogroup, "field 'radiogroup'");
        target.editText = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'editText'"), R.id.et_search, "field 'editText'");
        ((View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are nulled here; the listeners attached in bind are not removed.
        target.collegeNum = null;
        target.search_null = null;
        target.resultSchoolListView = null;
        target.resultMajorlListView = null;
        target.radiogroup = null;
        target.editText = null;
    }
}
