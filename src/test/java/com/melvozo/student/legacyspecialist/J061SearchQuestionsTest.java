/*
 * Covers the question search reached from the Q&A page. A keyword filters the results, a row opens
 * the pay-to-watch page, a signed-out user still gets rows, and a blank keyword is refused. The
 * header's right button starts the search screen and also runs each search.
 */
package com.melvozo.student.legacyspecialist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.ProblemSearchActivity;
import com.melvozo.student.logic.activity.XAskSpecialist.RecommendIssueActivity;
import com.melvozo.student.logic.activity.XAskSpecialist.WeiguanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J061: the Q&A page's search finds questions by keyword; a paid question opens its pay-to-watch page. */
@RunWith(RobolectricTestRunner.class)
public class J061SearchQuestionsTest extends SpecialistTestBase {

    @Test
    public void keywordFindsQuestions() {
        RecommendIssueActivity page = openLeft(RecommendIssueActivity.class,
                new Intent(app(), RecommendIssueActivity.class).putExtra("types", "1"));
        // The same header button that runs a search here opens the search screen from the Q&A
        // page.
        click(page.findViewById(R.id.headbar_right_btn_container));
        Intent search = waitStarted(page, ProblemSearchActivity.class);
        assertNotNull(search);
        ProblemSearchActivity a = Robolectric.buildActivity(ProblemSearchActivity.class, search).setup().get();
        type(a, R.id.et_search, "自主招生");
        click(a.findViewById(R.id.headbar_right_btn_container));
        assertTrue(shows(a, "自主招生需要准备哪些材料？"));
        // Checks that the other seeded question is left out, so the results are filtered and not
        // the whole list.
        assertFalse(texts(a.getWindow().getDecorView()).contains("平行志愿怎么排顺序最稳妥？"));
        // someone else's paid question, not yet watched: the pay-to-watch page
        clickText(a, "自主招生需要准备哪些材料？");
        Intent watch = waitStarted(a, WeiguanActivity.class);
        assertNotNull(watch);
        // 302 is the seeded paid question, and it reaches the watch screen as question_id.
        assertEquals("302", watch.getStringExtra("question_id"));
    }

    @Test
    public void aLoggedOutStudentSearches() {
        // no one logged in: the search sends an empty student and province, and the rows show
        com.melvozo.student.tools.helper.UserManager.remove(com.melvozo.student.logic.model.User.class);
        // The stored user is removed before the screen opens, so the search must run without any
        // account data.
        ProblemSearchActivity a = Robolectric.buildActivity(ProblemSearchActivity.class,
                new Intent(app(), ProblemSearchActivity.class)).setup().get();
        type(a, R.id.et_search, "自主招生");
        click(a.findViewById(R.id.headbar_right_btn_container));
        assertTrue(shows(a, "自主招生需要准备哪些材料？"));
    }

    @Test
    public void emptyKeywordIsRefused() {
        ProblemSearchActivity a = Robolectric.buildActivity(ProblemSearchActivity.class,
                new Intent(app(), ProblemSearchActivity.class)).setup().get();
        // Spaces alone count as an empty keyword and give the toast instead of a search.
        type(a, R.id.et_search, "   ");
        click(a.findViewById(R.id.headbar_right_btn_container));
        assertTrue(waitToast("搜索关键字不能为空"));
    }
}
