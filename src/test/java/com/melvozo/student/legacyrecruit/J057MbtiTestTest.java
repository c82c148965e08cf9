package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.PersonalityAssessmentActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.PersonalityTestActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.PersonalityTestEnterActivity;
import com.melvozo.student.logic.activity.user.MyDatumActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.PersonalityTestResultActivity;

import android.content.Intent;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J057: the MBTI questions come from the bundled asset (or, in the paged variant, from the server); answering the
 *  last one hands the answers to the result screen, which shows the type the stub server computes from them. */
@RunWith(RobolectricTestRunner.class)
public class J057MbtiTestTest extends LegacyRecruitTestBase {

    @Test
    public void answersGoToTheResultScreen() throws Exception {
        // a student who just registered starts from the archive's MBTI entry
        int id = TestSupport.registerLegacyStudent(base, "13911110057").getId();
        MyDatumActivity archive = open(MyDatumActivity.class, null);
        assertTrue(TestSupport.waitUntil(() -> "去测试    >>".equals(text(archive, R.id.mbti)), 5000));
        click(archive.findViewById(R.id.mbti_view));
        PersonalityTestEnterActivity enter = open(PersonalityTestEnterActivity.class, waitStarted(archive, PersonalityTestEnterActivity.class));
        click(enter.findViewById(R.id.start_personality_test));
        PersonalityAssessmentActivity a = open(PersonalityAssessmentActivity.class, waitStarted(enter, PersonalityAssessmentActivity.class));
        assertEquals("/8", text(a, R.id.all_question));
        assertTrue(text(a, R.id.tv_question).startsWith("1.聚会时你通常"));
        // A on the odd questions, B on the even ones
        for (int i = 0; i < 8; i++) {
            click(a.findViewById(i % 2 == 0 ? R.id.tv_answer_a : R.id.tv_answer_b));
        }
        Intent result = waitStarted(a, PersonalityTestResultActivity.class);
        assertNotNull(result);
        assertEquals("E,N,T,P,E,N,T,P", result.getStringExtra("answer_string"));
        assertTrue(a.isFinishing());
        shows(result, "ENTP", "外向", "直觉", "思考", "知觉");
        // the first result gives its points: the dialog, the balance with its history row, has_mbti 1; a later one gives none
        JSONObject points = new JSONObject(post("api/integral_list", "account_id=" + id)).getJSONObject("data");
        int awarded = points.getInt("integral"); // a new student starts with none
        assertTrue(awarded > 0);
        JSONObject last = points.getJSONArray("list").getJSONObject(points.getJSONArray("list").length() - 1);
        assertEquals("MBTI测试完成！您已获得" + awarded + "积分", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.hint_text)).getText().toString());
        assertEquals("MBTI测试 " + awarded, last.getString("rule_name") + " " + last.getInt("integral"));
        assertEquals("1", new JSONObject(post("api/student_archive", "stu_id=" + id)).getJSONObject("data").getString("has_mbti"));
        assertEquals(0, new JSONObject(post("api/personality_test_result", "userid=" + id + "&result=E,N,T,P")).getJSONObject("data").getInt("rows"));
        MyDatumActivity again = open(MyDatumActivity.class, null);
        assertTrue(TestSupport.waitUntil(() -> "ENTP型".equals(text(again, R.id.mtbi_st)), 5000));
    }

    @Test
    public void goingBackKeepsTheEarlierAnswerReplaceable() throws Exception {
        loginSeedUser();
        PersonalityAssessmentActivity a = open(PersonalityAssessmentActivity.class, null);
        click(a.findViewById(R.id.tv_answer_a));
        assertEquals("2", text(a, R.id.cur_question));
        assertEquals("上一题", text(a, R.id.tv_next_question));
        click(a.findViewById(R.id.tv_next_question));
        assertEquals("1", text(a, R.id.cur_question));
        for (int i = 0; i < 8; i++) {
            click(a.findViewById(R.id.tv_answer_b));
        }
        Intent result = waitStarted(a, PersonalityTestResultActivity.class);
        assertEquals("I,N,F,P,I,N,F,P", result.getStringExtra("answer_string"));
        shows(result, "INFP", "内向", "直觉", "情感", "知觉");
    }

    /** The paged variant: twelve server questions on two pages; the submitted letters are tallied into the type shown. */
    @Test
    public void pagedTestIsSubmittedAndTallied() throws Exception {
        loginSeedUser();
        PersonalityTestActivity a = open(PersonalityTestActivity.class, null);
        assertTrue(TestSupport.waitUntil(() -> "12".equals(text(a, R.id.total_question_num)), 8000));
        assertEquals("上一页 下一页", text(a, R.id.pre_page) + " " + text(a, R.id.next_page));
        // the questions go E/I, S/N, T/F, J/P in turn: answer I, S, F, P (the second page only opens once the first is done)
        int[] pick = {1, 0, 1, 1};
        for (int q = 0; q < 12; q++) {
            int group = q % 10; // the open question's group: its answers follow it in the list
            a.listview.performItemClick(null, group + 1 + pick[q % 4], 0);
            TestSupport.pass(100);
        }
        assertEquals("12", text(a, R.id.current_question_num));
        click(bound(a, "submitAnswer"));
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        Intent result = waitStarted(a, PersonalityTestResultActivity.class);
        assertNotNull(result);
        assertEquals("ISFP", result.getStringExtra("answer_string"));
        shows(result, "ISFP", "内向", "实感", "情感", "知觉");
    }

    /** Back from the paged test's last page to the first: 下一页 again, not 提交. */
    @Test
    public void previousPageOffersNextAgain() throws Exception {
        loginSeedUser();
        PersonalityTestActivity a = open(PersonalityTestActivity.class, null);
        assertTrue(TestSupport.waitUntil(() -> "12".equals(text(a, R.id.total_question_num)), 8000));
        for (int q = 0; q < 10; q++) {
            a.listview.performItemClick(null, q + 1, 0);
            TestSupport.pass(100);
        }
        assertEquals(android.view.View.VISIBLE, ((TextView) bound(a, "submitAnswer")).getVisibility());
        click(bound(a, "prePage"));
        assertEquals(android.view.View.VISIBLE, ((TextView) bound(a, "nextPage")).getVisibility());
        assertTrue(((TextView) bound(a, "nextPage")).isEnabled());
        assertEquals(android.view.View.GONE, ((TextView) bound(a, "submitAnswer")).getVisibility());
    }

    /** The result screen shows the type the server computed from the answers sent. */
    private static void shows(Intent started, String type, String... names) {
        PersonalityTestResultActivity r = open(PersonalityTestResultActivity.class, started);
        assertTrue(TestSupport.waitUntil(() -> type.substring(0, 1).equals(text(r, R.id.tv_one)), 8000));
        assertEquals(type, text(r, R.id.tv_one) + text(r, R.id.tv_two) + text(r, R.id.tv_three) + text(r, R.id.tv_four));
        assertTrue(text(r, R.id.tv_result).contains(type));
        // each letter has its own colour, standing out 3:1 on the #FAFAFA page (E keeps the teal its colour's name gives)
        android.text.Spanned shown = (android.text.Spanned) ((TextView) r.findViewById(R.id.tv_result)).getText();
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        for (android.text.style.ForegroundColorSpan c : shown.getSpans(0, shown.length(), android.text.style.ForegroundColorSpan.class)) {
            colours.add(c.getForegroundColor());
            assertTrue(shown.charAt(shown.getSpanStart(c)) == 'E' || android.graphics.Color.luminance(c.getForegroundColor()) < 0.28f);
        }
        assertEquals(4, colours.size());
        assertEquals(String.join(" ", names), text(r, R.id.tv_one_txt) + " " + text(r, R.id.tv_two_txt) + " "
                + text(r, R.id.tv_three_txt) + " " + text(r, R.id.tv_four_txt));
        assertTrue(text(r, R.id.tv_desc).startsWith(type + "型"));
    }
}
