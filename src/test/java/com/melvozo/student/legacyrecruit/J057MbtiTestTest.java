package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.PersonalityAssessmentActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.PersonalityTestResultActivity;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J057: the MBTI questions come from the bundled asset; answering the last one hands the answers to the result screen. */
@RunWith(RobolectricTestRunner.class)
public class J057MbtiTestTest extends LegacyRecruitTestBase {

    @Test
    public void answersGoToTheResultScreen() throws Exception {
        loginSeedUser();
        PersonalityAssessmentActivity a = open(PersonalityAssessmentActivity.class, null);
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
    }

    @Test
    public void goingBackKeepsTheEarlierAnswerReplaceable() throws Exception {
        loginSeedUser();
        PersonalityAssessmentActivity a = open(PersonalityAssessmentActivity.class, null);
        click(a.findViewById(R.id.tv_answer_a));
        assertEquals("2", text(a, R.id.cur_question));
        click(a.findViewById(R.id.tv_next_question));
        assertEquals("1", text(a, R.id.cur_question));
        for (int i = 0; i < 8; i++) {
            click(a.findViewById(R.id.tv_answer_b));
        }
        Intent result = waitStarted(a, PersonalityTestResultActivity.class);
        assertEquals("I,N,F,P,I,N,F,P", result.getStringExtra("answer_string"));
    }
}
