/*
 * Robolectric tests of choosing art colleges by score. The form takes a culture score (et_score)
 * and a major score (site_score). Submitting starts the result screen with a "num" extra, and that
 * screen counts reach, fit and safe colleges in textView1, textView2 and textView3. The main test
 * opens the safe list, reads the stored query back through the hub's 上次结果, and shows that a lower
 * major score drops two reach colleges. The other tests cover the missing-score toast, the
 * explanation dialog, and 上次结果 for a student with no stored record, which opens the form instead.
 */
package com.melvozo.student.legacyabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ArtCollegeActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ChoiceSchoolActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ChoiceSchoolResultActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.CollegeResultActivity;

import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J095: choose art colleges by scores: reach, fit and safe colleges for a culture score; 上次结果 reads the stored query back. */
@RunWith(RobolectricTestRunner.class)
public class J095ArtChoiceTest extends LegacyAbroadTestBase {

    @Test
    public void scoresGiveReachFitSafe() throws Exception {
        loginSeedUser();
        ChoiceSchoolActivity choice = open(ChoiceSchoolActivity.class);
        // 490 is the culture score that the seed lines below are compared against.
        type(choice, R.id.et_score, "490");
        // A major score of 230 clears every reach college's major line; the last query lowers it
        // to 200.
        type(choice, R.id.site_score, "230");
        click(choice, R.id.btn_result);
        Intent result = waitStarted(choice, ChoiceSchoolResultActivity.class);
        // The first query's result carries num "1"; 上次结果 later carries "2".
        assertEquals("1", result.getStringExtra("num"));

        // culture 490 against the seed lines: 520, 500, 560 above; 480 (safe 520) fits; safe 470 below
        ChoiceSchoolResultActivity page = open(ChoiceSchoolResultActivity.class, result);
        // 3 reach + 1 fit + 1 safe = 5 colleges for these scores.
        assertEquals("3所", text(page, R.id.textView1));
        // The header's right side holds only the 分享 button.
        assertEquals(java.util.Arrays.asList("分享"), texts(page.findViewById(R.id.headbar_right_container)));
        assertEquals("1所", text(page, R.id.textView2));
        assertEquals("1所", text(page, R.id.textView3));

        // tv_textView3 opens the safe list, which contains 南京艺术学院.
        click(page, R.id.tv_textView3);
        Intent safe = waitStarted(page, CollegeResultActivity.class);
        assertNotNull(safe);
        CollegeResultActivity list = open(CollegeResultActivity.class, safe);
        assertTrue(shows(list, "南京艺术学院"));

        // 上次结果 opens the stored query's result
        ArtCollegeActivity hub = open(ArtCollegeActivity.class);
        click(hub, R.id.tv_last_result);
        Intent last = waitStarted(hub, ChoiceSchoolResultActivity.class);
        // The stored query opens with num "2" rather than "1".
        assertEquals("2", last.getStringExtra("num"));
        ChoiceSchoolResultActivity again = open(ChoiceSchoolResultActivity.class, last);
        // The same scores give the same 3 / 1 / 1 split as the first result.
        assertEquals("3所", text(again, R.id.textView1));
        assertEquals("1所", text(again, R.id.textView2));
        assertEquals("1所", text(again, R.id.textView3));

        // a major score of 200 is under the major lines of two of the reach colleges (220, 210)
        ChoiceSchoolActivity low = open(ChoiceSchoolActivity.class);
        type(low, R.id.et_score, "490");
        type(low, R.id.site_score, "200");
        click(low, R.id.btn_result);
        ChoiceSchoolResultActivity lowPage = open(ChoiceSchoolResultActivity.class, waitStarted(low, ChoiceSchoolResultActivity.class));
        assertEquals("1所", text(lowPage, R.id.textView1));
    }

    @Test
    public void emptyScoresAreRefused() throws Exception {
        loginSeedUser();
        ChoiceSchoolActivity choice = open(ChoiceSchoolActivity.class);
        // Only the culture score is filled in; the empty major score triggers the toast.
        type(choice, R.id.et_score, "510");
        click(choice, R.id.btn_result);
        assertTrue(waitToast("分数不能为空"));
    }

    @Test
    public void explainAndNoRecordOpensTheForm() throws Exception {
        loginSeedUser();
        ArtCollegeActivity hub = open(ArtCollegeActivity.class);
        click(hub, R.id.iv_introduce);
        // api/art_college_explain answers the plain text of the dialog
        assertTrue(com.melvozo.student.TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_summary) != null, 5000));
        assertEquals("根据你的文化课与专业课成绩，按冲刺、稳妥、保底三档推荐艺术院校。",
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_summary)).getText().toString());

        // a student without a record gets CODE -1 and the form opens
        JSONObject answer = new JSONObject(post("api/login", "login_name=13900000203&login_pwd=abc12345"));
        UserManager.save(JsonUtils.fromJson(answer.getJSONObject("data").toString(), User.class));
        ArtCollegeActivity other = open(ArtCollegeActivity.class);
        click(other, R.id.tv_last_result);
        // With no stored record, 上次结果 starts the score form instead of the result screen.
        ChoiceSchoolActivity form = open(ChoiceSchoolActivity.class, waitStarted(other, ChoiceSchoolActivity.class));
        assertEquals("北京市北京市", text(form, R.id.stu_site));   // the student's province and city
    }
}
