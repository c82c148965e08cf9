package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.unifiedRecruit.volunteer.VolunteDetailActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.volunteer.VolunteListActivity;
import com.melvozo.student.logic.model.VolunteStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J056: the student's volunteer tables are listed newest first; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class J056VolunteerTablesTest extends LegacyRecruitTestBase {

    @Test
    public void tablesAreListedAndOpen() throws Exception {
        loginSeedUser();
        VolunteListActivity a = open(VolunteListActivity.class, null);
        pull(a.findViewById(R.id.volunte_refresh));
        ListView list = a.findViewById(R.id.volunte_listview);
        assertTrue(waitRows(list, 2));
        VolunteStream first = (VolunteStream) rows(list).getItem(0);
        assertEquals("我的志愿表2", first.getTitle());
        assertEquals("我的志愿表1", ((VolunteStream) rows(list).getItem(1)).getTitle());
        list.performItemClick(null, 1, 1);
        Intent opened = waitStarted(a, VolunteDetailActivity.class);
        assertNotNull(opened);
        assertEquals("1", opened.getStringExtra("volunte_id"));
    }

    @Test
    public void aDeletedTableIsGoneOnTheNextLoad() throws Exception {
        loginSeedUser();
        post("api/delete_volunte", "stu_id=9101&wish_id=2");
        VolunteListActivity a = open(VolunteListActivity.class, null);
        pull(a.findViewById(R.id.volunte_refresh));
        ListView list = a.findViewById(R.id.volunte_listview);
        assertTrue(waitRows(list, 1));
        assertEquals(1, rows(list).getCount());
        assertEquals("我的志愿表1", ((VolunteStream) rows(list).getItem(0)).getTitle());
    }
}
