package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.freedomRecruit.AutonomousEnrollmentActivity;
import com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend.CollegeRecommendActivity;
import com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend.RecommendSchool;
import com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend.ResultActivity;
import com.melvozo.student.tools.helper.JsonUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** J101: searching with neither award nor major asks for one; the recommended schools open their recruitment page. */
@RunWith(RobolectricTestRunner.class)
public class J101AwardRecommendationTest extends LegacyRecruitTestBase {

    @Test
    public void emptySearchAsksForACondition() throws Exception {
        loginSeedUser();
        CollegeRecommendActivity a = open(CollegeRecommendActivity.class, null);
        click(a.findViewById(R.id.btn_seek));
        Dialog hint = ShadowDialog.getLatestDialog();
        assertNotNull(hint);
        assertTrue(hint.isShowing());
        click(hint.findViewById(R.id.iknow));
        assertTrue(!hint.isShowing());
    }

    @Test
    public void recommendedSchoolsAreListedAndOpen() throws Exception {
        loginSeedUser();
        String answer = post("api/recommend_school", "award_code=A01&ccode=&province=110000&subject_type=2");
        ArrayList<RecommendSchool> schools = new ArrayList<>(JsonUtils.fromJsonList(new JSONObject(answer).getJSONArray("data").toString(), RecommendSchool.class));
        Intent extras = new Intent();
        extras.putParcelableArrayListExtra("RecommendSchool", schools);
        extras.putExtra("condition", "全国中学生物理竞赛");
        ResultActivity a = open(ResultActivity.class, extras);
        // the label the screen bound (its list rows hold views of the same id)
        java.lang.reflect.Field label = ResultActivity.class.getDeclaredField("awards_name");
        label.setAccessible(true);
        assertEquals("全国中学生物理竞赛", ((android.widget.TextView) label.get(a)).getText().toString());
        ListView list = a.findViewById(R.id.listView);
        assertTrue(waitRows(list, 2));
        assertEquals("清华大学", ((RecommendSchool) rows(list).getItem(0)).getSchool_name());
        list.performItemClick(null, 0, 0);
        Intent opened = waitStarted(a, AutonomousEnrollmentActivity.class);
        assertNotNull(opened);
        assertEquals("102", opened.getStringExtra("school_id"));
    }
}
