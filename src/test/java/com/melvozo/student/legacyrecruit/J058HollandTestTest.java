package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.HAppraisalResultActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.HPersonalityAssessmentActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J058: the Holland question cards come from the bundled asset; the answers go to the result screen, which shows
 *  the letters the stub server counts from them. */
@RunWith(RobolectricTestRunner.class)
public class J058HollandTestTest extends LegacyRecruitTestBase {

    @Test
    public void answersGoToTheResultScreen() throws Exception {
        loginSeedUser();
        int before = new JSONObject(post("api/integral_list", "account_id=9101")).getJSONObject("data").getInt("integral");
        HPersonalityAssessmentActivity a = open(HPersonalityAssessmentActivity.class, null);
        assertEquals("/6", text(a, R.id.all_question));
        for (int i = 0; i < 6; i++) {
            click(a.findViewById(R.id.tv_answer_a));
        }
        Intent result = waitStarted(a, HAppraisalResultActivity.class);
        assertNotNull(result);
        assertEquals("R,I,A,S,E,C", result.getStringExtra("answer_string"));
        // one of each letter: a tie keeps the order R, I, A, S, E, C
        shows(result, "RIA", "现实型(R)");
        // the first result gives its points: the dialog, the balance with its history row, has_holland 1; a later one gives none
        JSONObject points = new JSONObject(post("api/integral_list", "account_id=9101")).getJSONObject("data");
        int awarded = points.getInt("integral") - before;
        assertTrue(awarded > 0);
        JSONObject last = points.getJSONArray("list").getJSONObject(points.getJSONArray("list").length() - 1);
        assertEquals("霍兰德测试完成！您已获得" + awarded + "积分", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.hint_text)).getText().toString());
        assertEquals("霍兰德测试 " + awarded, last.getString("rule_name") + " " + last.getInt("integral"));
        assertEquals("1", new JSONObject(post("api/student_archive", "stu_id=9101")).getJSONObject("data").getString("has_holland"));
        assertEquals(0, new JSONObject(post("api/holland_result", "userid=9101&result=R,I,A")).getJSONObject("data").getInt("addIntegral"));
    }

    @Test
    public void otherAnswersGiveAnotherType() throws Exception {
        loginSeedUser();
        HPersonalityAssessmentActivity a = open(HPersonalityAssessmentActivity.class, null);
        for (int i = 0; i < 6; i++) {
            click(a.findViewById(R.id.tv_answer_b));
        }
        Intent result = waitStarted(a, HAppraisalResultActivity.class);
        assertEquals("C,E,C,R,I,A", result.getStringExtra("answer_string"));
        shows(result, "CRI", "常规型(C)");
    }

    /** The result screen shows the top three letters the server counted and the dominant type's description. */
    private static void shows(Intent started, String type, String dominant) {
        HAppraisalResultActivity r = open(HAppraisalResultActivity.class, started);
        assertTrue(TestSupport.waitUntil(() -> text(r, R.id.tv_result).contains(type), 8000));
        // the three letters, and only they, are drawn large and each in its colour
        android.text.Spanned shown = (android.text.Spanned) ((android.widget.TextView) r.findViewById(R.id.tv_result)).getText();
        android.text.style.AbsoluteSizeSpan large = shown.getSpans(0, shown.length(), android.text.style.AbsoluteSizeSpan.class)[0];
        assertEquals(type, shown.subSequence(shown.getSpanStart(large), shown.getSpanEnd(large)).toString());
        StringBuilder coloured = new StringBuilder();
        java.util.Set<Integer> colours = new java.util.HashSet<>(); // each letter its own, standing out 3:1 on the #FAFAFA page
        for (android.text.style.ForegroundColorSpan c : shown.getSpans(0, shown.length(), android.text.style.ForegroundColorSpan.class)) {
            coloured.append(shown.subSequence(shown.getSpanStart(c), shown.getSpanEnd(c)));
            assertTrue(colours.add(c.getForegroundColor()) && android.graphics.Color.luminance(c.getForegroundColor()) < 0.28f);
        }
        assertEquals(type, coloured.toString());
        assertTrue(text(r, R.id.summary).contains(dominant));
    }
}
