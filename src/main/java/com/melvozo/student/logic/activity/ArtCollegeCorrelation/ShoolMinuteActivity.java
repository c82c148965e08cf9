/*
 * Screen defined only by its layout; initData is empty, so nothing is loaded or bound.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseActivity;

public class ShoolMinuteActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_shool_minute;
    }

    @Override
    public void initData() {

    }

}
