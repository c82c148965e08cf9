/*
 * Shows a school's introduction in an expandable list. newInstance stores the school in the
 * argument bundle, and initView reads it back under the same key and passes it to the adapter. The
 * fragment therefore needs that argument before its view is built.
 */
package com.melvozo.student.logic.fragment;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.adapter.AutonomousEnrollmentIntroductionAdapter;
import com.melvozo.student.logic.model.AutonomousEnrollmentSchool;

/**
 * @desc 院校简介fragment
*/
public class AutonomousEnrollmentIntroductionFragment extends BaseFragment {
    private ExpandableListView listview;
    private AutonomousEnrollmentSchool school = null;
    private AutonomousEnrollmentIntroductionAdapter adapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_autonomous_enrollment_introduction;
    }

    @Override
    protected void initView() {
    	school = getArguments().getParcelable(AutonomousEnrollmentSchool.TAG);
        listview = findView(R.id.id_stickynavlayout_innerscrollview);
        adapter = new AutonomousEnrollmentIntroductionAdapter(getActivity(), school);
        listview.setAdapter(adapter);
        // Opens the first section so its content is visible without a tap.
        listview.expandGroup(0);
    }

    @Override
    protected void initData() {
    }

    public static AutonomousEnrollmentIntroductionFragment newInstance(AutonomousEnrollmentSchool school) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(AutonomousEnrollmentSchool.TAG, school);
        AutonomousEnrollmentIntroductionFragment fragment = new AutonomousEnrollmentIntroductionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
