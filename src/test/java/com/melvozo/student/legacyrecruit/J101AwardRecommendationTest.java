/*
 * Robolectric tests of the award-and-major school search screen, CollegeRecommendActivity. The
 * empty-search test registers a new student and taps search with nothing picked, expecting a
 * dialog that its iknow button closes. The picker test walks two chains of pickers started for a
 * result. Robolectric starts none of them, so each picker is opened from its recorded request, a
 * row is tapped through pick, and the result is handed back up the chain with back, innermost
 * first. Search then starts ResultActivity, whose one school opens the recruitment page by
 * school_id.
 */
package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.freedomRecruit.AutonomousEnrollmentActivity;
import com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend.AwardsThreeActivity;
import com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend.AwardsTwoActivity;
import com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend.CollegeRecommendActivity;
import com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend.DisciplineActivity;
import com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend.GainAwardsActivity;
import com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend.PurposeActivity;
import com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend.RecommendSchool;
import com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend.ResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


/** J101: searching with neither award nor major asks for one (a new student without a subject too); an award and a major picked through their pickers give the schools taking both, which open their recruitment page. */
@RunWith(RobolectricTestRunner.class)
public class J101AwardRecommendationTest extends LegacyRecruitTestBase {

    @Test
    public void emptySearchAsksForACondition() throws Exception {
        // a student who has just registered (no subject chosen yet)
        com.melvozo.student.TestSupport.registerLegacyStudent(base, "13900000071");
        CollegeRecommendActivity a = open(CollegeRecommendActivity.class, null);
        click(a.findViewById(R.id.btn_seek));
        // getLatestDialog returns the most recently created dialog of the run; null means the tap
        // showed none.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertNotNull(hint);
        assertTrue(hint.isShowing());
        // The iknow tap must dismiss the dialog; isShowing turns false only once it is dismissed.
        click(hint.findViewById(R.id.iknow));
        assertTrue(!hint.isShowing());
    }

    @Test
    public void awardAndMajorPicksGiveTheirSchools() throws Exception {
        loginSeedUser();
        CollegeRecommendActivity a = open(CollegeRecommendActivity.class, null);
        // award: 全国中学生学科竞赛 > 物理竞赛 > 全国一等奖, through the three pickers
        click(a.findViewById(R.id.iv_awards));
        // The award icon starts GainAwardsActivity for a result; the recorded request's intent
        // both opens the picker and, in back, matches the reply to that request.
        ShadowActivity.IntentForResult gainReq = shadowOf(a).getNextStartedActivityForResult();
        GainAwardsActivity gain = open(GainAwardsActivity.class, gainReq.intent);
        // Row 0 of 2 is 全国中学生学科竞赛; its tap starts the second picker for a result, and pick returns
        // that request.
        ShadowActivity.IntentForResult twoReq = pick(gain, 0, 2, "全国中学生学科竞赛");
        AwardsTwoActivity two = open(AwardsTwoActivity.class, twoReq.intent);
        ShadowActivity.IntentForResult threeReq = pick(two, 0, 2, "物理竞赛");
        AwardsThreeActivity three = open(AwardsThreeActivity.class, threeReq.intent);
        // The last picker starts nothing, so the request pick returns is not kept; back below
        // asserts that the tap finished this picker.
        pick(three, 0, 2, "全国一等奖");
        // Results go back innermost first: three's reply reaches two, which then finishes with its
        // own reply to gain, and so on up the chain, so the order of these calls matters.
        back(three, threeReq, two);
        back(two, twoReq, gain);
        back(gain, gainReq, a);
        // please_choose joins the three picked names with '>' in the order they were picked.
        assertEquals("全国中学生学科竞赛>物理竞赛>全国一等奖", text(a, R.id.please_choose));

        // major: 经济学类 > 经济学
        click(a.findViewById(R.id.iv_purpose));
        ShadowActivity.IntentForResult purposeReq = shadowOf(a).getNextStartedActivityForResult();
        PurposeActivity purpose = open(PurposeActivity.class, purposeReq.intent);
        ShadowActivity.IntentForResult disciplineReq = pick(purpose, 1, 2, "经济学类");
        DisciplineActivity discipline = open(DisciplineActivity.class, disciplineReq.intent);
        pick(discipline, 0, 2, "经济学");
        back(discipline, disciplineReq, purpose);
        back(purpose, purposeReq, a);
        assertEquals("经济学类>经济学", text(a, R.id.please_choose1));

        // both picks: of the schools taking that award (清华, 浙大) only 清华 takes 经济学
        click(a.findViewById(R.id.btn_seek));
        // waitStarted polls for up to 5 seconds and returns null when no such intent arrived; the
        // next line turns that into a failure.
        Intent result = waitStarted(a, ResultActivity.class);
        assertNotNull(result);
        ResultActivity list = open(ResultActivity.class, result);
        // The list is fetched by the screen's field name rather than by findViewById, so renaming
        // that field breaks this test.
        ListView schools = bound(list, "listView");
        assertTrue(waitRows(schools, 1));
        assertEquals(1, rows(schools).getCount());
        // Rows are RecommendSchool objects; the one school must be 清华大学, whose id 102 is checked
        // below.
        assertEquals("清华大学", ((RecommendSchool) rows(schools).getItem(0)).getSchool_name());
        // performItemClick with a null view and id 0 still runs the list's item-click listener for
        // position 0.
        schools.performItemClick(null, 0, 0);
        Intent opened = waitStarted(list, AutonomousEnrollmentActivity.class);
        assertNotNull(opened);
        assertEquals("102", opened.getStringExtra("school_id"));
    }

    /** Waits for a picker's rows, checks the tapped one's name, taps it; answers what it starts for a result. */
    private static ShadowActivity.IntentForResult pick(android.app.Activity picker, int row, int count, String name) {
        // Each screen passed here must have a field named listView, which bound reads by
        // reflection.
        ListView list = bound(picker, "listView");
        assertTrue(waitRows(list, count));
        // The row is built directly from the unwrapped adapter with no convert view, so its texts
        // can be checked without laying out the list.
        View v = rows(list).getView(row, null, list);
        assertTrue(texts(v).contains(name));
        // Resets the shared click throttles, because performItemClick does not go through click(),
        // which normally does this.
        clicksEnabled();
        list.performItemClick(v, row, row);
        // Lets 300 ms pass, as click does, so the picker has handled the tap before the request is
        // read.
        com.melvozo.student.TestSupport.pass(300);
        // Returns null when the tap started nothing for a result, as on the last picker of each
        // chain.
        return shadowOf(picker).getNextStartedActivityForResult();
    }

    /** Hands a finished picker's result to the screen that started it. */
    private static void back(android.app.Activity done, ShadowActivity.IntentForResult req, android.app.Activity caller) {
        // The picker must have finished itself; receiveResult then delivers its result code and
        // intent to the caller's onActivityResult, matched by the request intent.
        assertTrue(done.isFinishing());
        shadowOf(caller).receiveResult(req.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        // Waits for any network work the result triggers before the caller's views are read.
        com.melvozo.student.TestSupport.waitUntilNetworkIdle(5000);
    }

    /**
     * Collects the text of every TextView in the tree depth-first, a parent before its children;
     * pick uses it to find a name anywhere in a row without knowing the row's ids.
     */
    private static java.util.List<String> texts(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return out;
    }
}
