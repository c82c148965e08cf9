package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.unifiedRecruit.insightScore.BrainpowerSelectActivity;

import com.melvozo.student.logic.model.ScoreInfo;
import com.melvozo.student.tools.helper.JsonUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J054: the smart-selection entry shows the student's score and the history of ranks for it. */
@RunWith(RobolectricTestRunner.class)
public class J054ScoreRankingTest extends LegacyRecruitTestBase {

    @Test
    public void scoreAndRanksAreShown() throws Exception {
        loginSeedUser();
        // the home screen opens it with the score the server holds for the student
        ScoreInfo score = JsonUtils.fromJson(new JSONObject(post("api/student_score", "stu_id=9101")).getJSONObject("data").toString(), ScoreInfo.class);
        Intent extras = new Intent();
        extras.putExtra(ScoreInfo.TAG, score);
        BrainpowerSelectActivity a = open(BrainpowerSelectActivity.class, extras);
        assertTrue(TestSupport.waitUntil(() -> "预估分 :600".equals(text(a, R.id.tv1)), 8000));
        assertTrue(TestSupport.waitUntil(() -> a.findViewById(R.id.re1).getVisibility() == View.VISIBLE, 5000));
    }
}
