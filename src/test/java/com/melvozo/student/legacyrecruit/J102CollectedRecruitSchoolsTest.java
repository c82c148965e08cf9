package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.freedomRecruit.AutonomousEnrollmentActivity;
import com.melvozo.student.logic.activity.freedomRecruit.CollectZZRecruitActivity;
import com.melvozo.student.logic.model.CollegeSchool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J102: the collected independent-recruitment schools are listed; a row opens the school. */
@RunWith(RobolectricTestRunner.class)
public class J102CollectedRecruitSchoolsTest extends LegacyRecruitTestBase {

    @Test
    public void collectedSchoolIsListedAndOpens() throws Exception {
        loginSeedUser();
        post("api/collect", "stu_id=9101&item_id=103&item_type=6");
        CollectZZRecruitActivity a = open(CollectZZRecruitActivity.class, null);
        ListView list = a.findViewById(R.id.lv_auto);
        assertTrue(waitRows(list, 1));
        CollegeSchool row = (CollegeSchool) rows(list).getItem(0);
        assertEquals("浙江大学", row.getSchool_name());
        list.performItemClick(null, 0, 0);
        Intent opened = waitStarted(a, AutonomousEnrollmentActivity.class);
        assertNotNull(opened);
        assertEquals("103", opened.getStringExtra("school_id"));
    }
}
