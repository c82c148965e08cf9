/*
 * Shows the question-answer summary layout and loads no data, since its initData is empty.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseActivity;

/**
 * 问答总述
 */

public class WenQuestionsSummaryActivity extends BaseActivity{

    @Override
    public int getLayoutId() {

        return R.layout.activity_questions_summary;
    }

    @Override
    public void initData() {
    }
}
