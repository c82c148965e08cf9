/*
 * Robolectric test linking the recruitment page's collect tap to the collected-schools list and
 * the professors list. As the logged-in seed user it collects school 103, then opens
 * CollectZZRecruitActivity and expects the earlier 清华大学 followed by 浙江大学. It checks that tapping
 * the second row starts the recruitment page for 103. It then opens AskProfessorActivity, waits
 * for two professors, and checks that a refresh after loading leaves each row only once.
 */
package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.freedomRecruit.AskProfessorActivity;
import com.melvozo.student.logic.activity.freedomRecruit.AutonomousEnrollmentActivity;
import com.melvozo.student.logic.activity.freedomRecruit.CollectZZRecruitActivity;
import com.melvozo.student.logic.model.CollegeSchool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J102: a school collected on its recruitment page is listed and opens again; 自招报考专家 lists the professors. */
@RunWith(RobolectricTestRunner.class)
public class J102CollectedRecruitSchoolsTest extends LegacyRecruitTestBase {

    @Test
    public void collectedSchoolIsListedAndProfessorsShown() throws Exception {
        loginSeedUser();
        Intent extras = new Intent();
        extras.putExtra("school_id", "103");
        AutonomousEnrollmentActivity school = open(AutonomousEnrollmentActivity.class, extras);
        assertTrue(TestSupport.waitUntil(() -> "浙江大学".equals(text(school, R.id.tv_school_name)), 8000));
        click(school.findViewById(R.id.headbar_right_container));
        // The list screen is opened only after the collect request has settled.
        TestSupport.waitUntilNetworkIdle(5000);

        CollectZZRecruitActivity a = open(CollectZZRecruitActivity.class, null);
        ListView list = a.findViewById(R.id.lv_auto);
        assertTrue(waitRows(list, 2));
        assertEquals(2, rows(list).getCount());   // 清华大学, collected before, and 浙江大学
        CollegeSchool row = (CollegeSchool) rows(list).getItem(1);
        assertEquals("浙江大学", row.getSchool_name());
        // Item click at position 1 with no view; the started intent must carry that row's
        // school_id, 103.
        list.performItemClick(null, 1, 1);
        Intent opened = waitStarted(a, AutonomousEnrollmentActivity.class);
        assertNotNull(opened);
        assertEquals("103", opened.getStringExtra("school_id"));

        AskProfessorActivity professors = open(AskProfessorActivity.class, null);
        // The list is read through the screen's listview field, spelled with a lowercase v, unlike
        // the award pickers' listView.
        ListView people = bound(professors, "listview");
        assertTrue(waitRows(people, 2));
        // each professor once, also after the list's load-next and a refresh
        com.melvozo.student.TestSupport.waitUntilNetworkIdle(5000);
        // pull runs the refresh listener directly; a refresh that appended instead of replacing
        // would leave 4 rows and fail the count of 2.
        pull(professors.findViewById(R.id.sr_refresh));
        com.melvozo.student.TestSupport.waitUntilNetworkIdle(5000);
        assertEquals(2, rows(people).getCount());
        View first = rows(people).getView(0, null, people);
        assertEquals("李教授", ((TextView) first.findViewById(R.id.professor_name)).getText().toString());
        assertEquals("清华大学招生办顾问，二十年自主招生面试经验。", ((TextView) first.findViewById(R.id.tprofessor_desc)).getText().toString());
    }
}
