/*
 * An activity that only supplies the activity_teacher_control layout to BaseActivity and does no
 * data setup of its own.
 */
package com.melvozo.student.logic.fragment;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseActivity;

public class TeacherControlActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_control;
    }

    @Override
    public void initData() {

    }
}
