/*
 * Checks, with Robolectric and seeded data, the common-questions path that a school notice opens.
 * The notice's consultation dialog leads to its school's question list, and a question opens its
 * answer. A typed keyword fills a pop-up of matches, and a school with no questions shows the
 * empty view. The pop-up is reached through the private questionWindow field, so the test relies
 * on that field's name and on its content view being the ListView itself.
 */
package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.problem.CommonProblemActivity;
import com.melvozo.student.logic.activity.problem.CommonProblemDetailActivity;
import com.melvozo.student.logic.activity.web.NoticeDetailActivity;
import com.melvozo.student.logic.model.CollegeQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J083: the common questions of a notice's school (咨询's teacher list, its footer) are listed; a
 * question opens its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class J083CommonQuestionsTest extends LegacyRecruitTestBase {

    @Test
    public void questionsOfTheNoticesSchoolAreListedAndAnswered() throws Exception {
        loginSeedUser();
        // a school notice as its push opens it
        NoticeDetailActivity notice = open(NoticeDetailActivity.class, new Intent().putExtra("type", 2).putExtra("id", 2));
        assertTrue(TestSupport.waitUntil(() -> "北京理工大学".equals(text(notice, R.id.school_name)), 5000));
        click(notice.findViewById(R.id.school_item_consultation));
        // The consultation dialog is shown after its teachers load, so the test polls for it
        // instead of reading it at once.
        assertTrue(TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null, 5000));
        // 常见问题 in the dialog's footer (shown: the school has teachers)
        View footer = ShadowDialog.getLatestDialog().findViewById(R.id.teacher_foot);
        assertTrue(footer.isShown());
        footer.findViewById(R.id.teacher_com_problem).performClick();
        Intent questions = waitStarted(notice, CommonProblemActivity.class);
        assertNotNull(questions);

        CommonProblemActivity a = open(CommonProblemActivity.class, questions);
        ListView list = a.findViewById(R.id.com_problem_listview);
        assertTrue(waitRows(list, 2));
        assertEquals(2, rows(list).getCount());
        CollegeQuestion first = (CollegeQuestion) rows(list).getItem(0);
        assertEquals("北京理工大学2026年在京招生多少人？", first.getTitle());

        // The question list has no header row, so position 0 is the first question asserted above.
        list.performItemClick(null, 0, 0);
        Intent opened = waitStarted(a, CommonProblemDetailActivity.class);
        assertNotNull(opened);
        CommonProblemDetailActivity detail = open(CommonProblemDetailActivity.class, opened);
        assertTrue(TestSupport.waitUntil(() -> text(detail, R.id.problem_det_answer).contains("260人"), 8000));
        assertEquals("北京理工大学2026年在京招生多少人？", text(detail, R.id.problem_det_problem));

        // a keyword lists the matching questions in the pop-up, each row a TextView; a row opens its answer
        ((EditText) a.findViewById(R.id.common_problem_title)).setText("转专业");
        java.lang.reflect.Field window = CommonProblemActivity.class.getDeclaredField("questionWindow");
        window.setAccessible(true);
        ListView found = (ListView) ((android.widget.PopupWindow) window.get(a)).getContentView();
        // More than one row must be shown, so a single stale or placeholder row cannot pass.
        assertTrue(TestSupport.waitUntil(() -> found.getChildCount() > 1, 8000));
        assertEquals("北京理工大学可以转专业吗？", ((TextView) found.getChildAt(0)).getText().toString());
        // The tapped row's own view is passed in, and the opened page carries that question as its
        // parcelable extra.
        found.performItemClick(found.getChildAt(0), 0, 0);
        Intent second = waitStarted(a, CommonProblemDetailActivity.class);
        assertEquals("北京理工大学可以转专业吗？", ((CollegeQuestion) second.getParcelableExtra(CollegeQuestion.TAG)).getTitle());

        // a school nobody has asked about yet (南京大学) says so
        CommonProblemActivity none = open(CommonProblemActivity.class, new Intent().putExtra(
                com.melvozo.student.logic.model.ProblemParams.TAG, new com.melvozo.student.logic.model.ProblemParams("104", "1")));
        assertTrue(TestSupport.waitUntil(() -> none.findViewById(R.id.emptyLayout).isShown(), 5000));
        // The empty layout's own text carries the message, so text() reads it directly from that
        // view.
        assertEquals("暂无常见问题", text(none, R.id.emptyLayout));
    }
}
