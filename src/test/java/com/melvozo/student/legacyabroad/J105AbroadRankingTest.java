/*
 * Opens the abroad ranking index and follows a school ranking and a major ranking to their ranked
 * schools. The tests check the extras each tap passes and that a tapped row opens the matching
 * school page. In the major ranking, a row whose school is not in the library must start nothing,
 * which is checked through Robolectric's record of started activities.
 */
package com.melvozo.student.legacyabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.abroad.AbroadSchoolActivity;
import com.melvozo.student.logic.activity.abroad.LXcollegeTopActivity;
import com.melvozo.student.logic.activity.abroad.LxMajorTopActivity;
import com.melvozo.student.logic.activity.abroad.LxTopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J105: the abroad rankings: pick a school or a major ranking, see the ranked schools, open one. */
@RunWith(RobolectricTestRunner.class)
public class J105AbroadRankingTest extends LegacyAbroadTestBase {

    @Test
    public void schoolRankingOpensRankedSchools() throws Exception {
        loginSeedUser();
        LXcollegeTopActivity tops = open(LXcollegeTopActivity.class);
        AdapterView<?> list = tops.findViewById(R.id.listView);
        // There are two rankings; tapping position 1 must pass type times and obj school to
        // LxTopActivity.
        assertEquals(2, rowCount(list));
        tapRow(list, 1);
        Intent pick = waitStarted(tops, LxTopActivity.class);
        assertEquals("times", pick.getStringExtra("type"));
        assertEquals("school", pick.getStringExtra("obj"));

        LxTopActivity ranked = open(LxTopActivity.class, pick);
        assertEquals("泰晤士排名", text(ranked, R.id.headbar_title));
        AdapterView<?> rows = ranked.findViewById(R.id.listView);
        assertTrue(shows(ranked, "哈佛大学"));
        // The Times ranking lists 4 schools, and tapping row 0 must open a school page.
        assertEquals(4, rowCount(rows));
        tapRow(rows, 0);
        Intent school = waitStarted(ranked, AbroadSchoolActivity.class);
        assertNotNull(school);
    }

    @Test
    public void majorRankingRowWithoutSchoolOpensNothing() throws Exception {
        loginSeedUser();
        LXcollegeTopActivity tops = open(LXcollegeTopActivity.class);
        click(tops, R.id.majorTop);
        Intent majors = waitStarted(tops, LxMajorTopActivity.class);
        LxMajorTopActivity page = open(LxMajorTopActivity.class, majors);
        AdapterView<?> list = page.findViewById(R.id.listView);
        tapRow(list, 0);
        LxTopActivity ranked = open(LxTopActivity.class, waitStarted(page, LxTopActivity.class));
        AdapterView<?> rows = ranked.findViewById(R.id.listView);
        assertTrue(shows(ranked, "麻省理工学院"));   // ranked, but not in the school library
        // Row 2 is tapped and checked first: getNextStartedActivity returns the next recorded
        // start, so null here means this tap started nothing. Tapping row 0 first would leave its
        // Intent in the record.
        tapRow(rows, 2);
        assertNull(org.robolectric.Shadows.shadowOf(ranked).getNextStartedActivity());
        tapRow(rows, 0);
        // Row 0 opens school_id 4 from its ranking entry.
        assertEquals("4", waitStarted(ranked, AbroadSchoolActivity.class).getStringExtra("school_id"));
    }
}
