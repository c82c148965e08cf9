package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.problem.CommonProblemActivity;
import com.melvozo.student.logic.activity.problem.CommonProblemDetailActivity;
import com.melvozo.student.logic.model.CollegeQuestion;
import com.melvozo.student.logic.model.ProblemParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J083: a school's common questions are listed; a question opens its answer. */
@RunWith(RobolectricTestRunner.class)
public class J083CommonQuestionsTest extends LegacyRecruitTestBase {

    @Test
    public void questionsAreListedAndAnswered() throws Exception {
        loginSeedUser();
        Intent extras = new Intent();
        extras.putExtra(ProblemParams.TAG, new ProblemParams("102", "1"));
        CommonProblemActivity a = open(CommonProblemActivity.class, extras);
        ListView list = a.findViewById(R.id.com_problem_listview);
        assertTrue(waitRows(list, 2));
        assertEquals(2, rows(list).getCount());
        CollegeQuestion first = (CollegeQuestion) rows(list).getItem(0);
        assertEquals("清华大学2026年招生计划有多少人？", first.getTitle());

        list.performItemClick(null, 0, 0);
        Intent opened = waitStarted(a, CommonProblemDetailActivity.class);
        assertNotNull(opened);
        CommonProblemDetailActivity detail = open(CommonProblemDetailActivity.class, opened);
        assertTrue(TestSupport.waitUntil(() -> text(detail, R.id.problem_det_answer).contains("300人"), 8000));
        assertEquals("清华大学2026年招生计划有多少人？", text(detail, R.id.problem_det_problem));

        // a keyword lists the matching questions in the pop-up, each row a TextView; a row opens its answer
        ((EditText) a.findViewById(R.id.common_problem_title)).setText("转专业");
        java.lang.reflect.Field window = CommonProblemActivity.class.getDeclaredField("questionWindow");
        window.setAccessible(true);
        ListView found = (ListView) ((android.widget.PopupWindow) window.get(a)).getContentView();
        assertTrue(TestSupport.waitUntil(() -> found.getChildCount() > 1, 8000));
        assertEquals("清华大学转专业的条件是什么？", ((TextView) found.getChildAt(0)).getText().toString());
        found.performItemClick(found.getChildAt(0), 0, 0);
        Intent second = waitStarted(a, CommonProblemDetailActivity.class);
        assertEquals("清华大学转专业的条件是什么？", ((CollegeQuestion) second.getParcelableExtra(CollegeQuestion.TAG)).getTitle());
    }
}
