package com.melvozo.student.legacyabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ChoiceSchoolActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ChoiceSchoolResultActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.CollegeResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J095: choose art colleges by scores: reach, fit and safe colleges for a culture score. */
@RunWith(RobolectricTestRunner.class)
public class J095ArtChoiceTest extends LegacyAbroadTestBase {

    @Test
    public void scoresGiveReachFitSafe() throws Exception {
        loginSeedUser();
        ChoiceSchoolActivity choice = open(ChoiceSchoolActivity.class);
        type(choice, R.id.et_score, "510");
        type(choice, R.id.site_score, "230");
        click(choice, R.id.btn_result);
        Intent result = waitStarted(choice, ChoiceSchoolResultActivity.class);
        assertEquals("1", result.getStringExtra("num"));

        ChoiceSchoolResultActivity page = open(ChoiceSchoolResultActivity.class, result);
        assertEquals("2所", text(page, R.id.textView1));
        assertEquals("2所", text(page, R.id.textView2));
        assertEquals("1所", text(page, R.id.textView3));

        click(page, R.id.tv_textView3);
        Intent safe = waitStarted(page, CollegeResultActivity.class);
        assertNotNull(safe);
        CollegeResultActivity list = open(CollegeResultActivity.class, safe);
        assertTrue(shows(list, "南京艺术学院"));
    }

    @Test
    public void emptyScoresAreRefused() throws Exception {
        loginSeedUser();
        ChoiceSchoolActivity choice = open(ChoiceSchoolActivity.class);
        type(choice, R.id.et_score, "510");
        click(choice, R.id.btn_result);
        assertTrue(waitToast("分数不能为空"));
    }
}
