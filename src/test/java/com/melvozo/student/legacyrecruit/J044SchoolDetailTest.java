package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J044: a college page shows the school from the server; collecting and pre-registering are stored. */
@RunWith(RobolectricTestRunner.class)
public class J044SchoolDetailTest extends LegacyRecruitTestBase {

    private static SchoolDetailActivity openSchool(String id) {
        Intent extras = new Intent();
        extras.putExtra("school_id", id);
        return open(SchoolDetailActivity.class, extras);
    }

    @Test
    public void schoolIsShownAndCollected() throws Exception {
        loginSeedUser();
        SchoolDetailActivity a = openSchool("102");
        assertTrue(TestSupport.waitUntil(() -> "清华大学".equals(text(a, R.id.tv_school_name)), 8000));
        assertEquals("北京市", text(a, R.id.tv_address));
        // the admission tab names the science batch of the student's province
        assertTrue(TestSupport.waitUntil(() -> "本科一批".equals(text(a, R.id.tv_batch)), 8000));
        // two videos of the school are shown
        assertTrue(TestSupport.waitUntil(() -> "清华大学".equals(text(a, R.id.tv_two_sch_name)), 5000));
        click(a.findViewById(R.id.ll_share));
        assertTrue(TestSupport.waitUntil(() -> {
            try {
                JSONArray rows = list("api/collect_zz_recruit", "stu_id=9101");
                return rows.length() == 1 && rows.getJSONObject(0).getInt("id") == 102;
            } catch (Exception e) {
                return false;
            }
        }, 5000));
    }

    @Test
    public void unknownSchoolShowsTheServerMessage() throws Exception {
        loginSeedUser();
        SchoolDetailActivity a = openSchool("999");
        assertTrue(TestSupport.waitUntil(() -> "学校不存在".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals("", text(a, R.id.tv_school_name));
    }
}
