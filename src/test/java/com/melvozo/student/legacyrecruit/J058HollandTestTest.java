package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.HAppraisalResultActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.HPersonalityAssessmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J058: the Holland question cards come from the bundled asset; the answers go to the result screen, which shows
 *  the letters the stub server counts from them. */
@RunWith(RobolectricTestRunner.class)
public class J058HollandTestTest extends LegacyRecruitTestBase {

    @Test
    public void answersGoToTheResultScreen() throws Exception {
        loginSeedUser();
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
        assertTrue(text(r, R.id.summary).contains(dominant));
    }
}
