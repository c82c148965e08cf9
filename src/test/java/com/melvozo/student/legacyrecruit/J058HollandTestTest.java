package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.HAppraisalResultActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.HPersonalityAssessmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J058: the Holland question cards come from the bundled asset; the answers go to the result screen. */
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
    }
}
