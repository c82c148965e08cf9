package com.melvozo.student.legacyspecialist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.XAskSpecialist.RecommendIssueActivity;
import com.melvozo.student.logic.activity.XAskSpecialist.SpeciaHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J060: the Q&A page lists the questions of a category and the experts; an expert opens its home page. */
@RunWith(RobolectricTestRunner.class)
public class J060BrowseQuestionsTest extends SpecialistTestBase {

    @Test
    public void expertsAreListed() {
        Intent start = new Intent(app(), RecommendIssueActivity.class).putExtra("types", "2");
        RecommendIssueActivity a = openLeft(RecommendIssueActivity.class, start);
        // the expert tab (types "2", as the mine tab opens it): hot experts and the category groups
        assertTrue(shows(a, "李明远"));
        assertTrue(shows(a, "志愿填报"));
        // the hot expert row opens the expert's home page
        clickText(a, "李明远");
        Intent home = waitStarted(a, SpeciaHomeActivity.class);
        assertNotNull(home);
        assertEquals("501", home.getStringExtra("expert_id"));
    }

    @Test
    public void questionsOfACategoryAreListed() {
        // the question tab (types "1"): category 1 (志愿填报) first, most discussed questions first
        RecommendIssueActivity q = openLeft(RecommendIssueActivity.class,
                new Intent(app(), RecommendIssueActivity.class).putExtra("types", "1"));
        assertTrue(shows(q, "我理科620分，北京考生，能报哪些985学校？"));
    }

    @Test
    public void aSecondQuestionPageShowsItsOwnQuestions() {
        // the Q&A page opened again while the first one is still open behind it
        Intent start = new Intent(app(), RecommendIssueActivity.class).putExtra("types", "1");
        RecommendIssueActivity first = openLeft(RecommendIssueActivity.class, start);
        assertTrue(shows(first, "我理科620分，北京考生，能报哪些985学校？"));
        RecommendIssueActivity second = openLeft(RecommendIssueActivity.class, start);
        assertTrue(shows(second, "我理科620分，北京考生，能报哪些985学校？"));
    }
}
