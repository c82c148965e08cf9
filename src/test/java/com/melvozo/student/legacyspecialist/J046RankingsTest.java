package com.melvozo.student.legacyspecialist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;


import com.melvozo.student.R;
import com.melvozo.student.logic.activity.other.PaihangBangActivity;
import com.melvozo.student.logic.activity.other.SubjectSchoolActivity;
import com.melvozo.student.logic.activity.other.SubjectSearchActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J046: the college ranking lists schools in rank order; a discipline search leads to its ranked schools. */
@RunWith(RobolectricTestRunner.class)
public class J046RankingsTest extends SpecialistTestBase {

    @Test
    public void rankingOpensSchool() {
        PaihangBangActivity a = Robolectric.buildActivity(PaihangBangActivity.class,
                new Intent(app(), PaihangBangActivity.class)).setup().get();
        // more pages load while the short rows fit the screen; the top of the list holds rank 1
        assertTrue(com.melvozo.student.TestSupport.waitUntil(() -> ((ListView) a.findViewById(R.id.listview)).getCount() > 10, 5000));
        toTop(a, R.id.listview);
        assertTrue(shows(a, "清华大学"));
        // the row's listener sits on its school_list_parent view
        android.view.View row = viewWithText(a.getWindow().getDecorView(), "清华大学");
        while (row.findViewById(R.id.school_list_parent) == null) row = (android.view.View) row.getParent();
        click(row.findViewById(R.id.school_list_parent));
        Intent school = waitStarted(a, SchoolDetailActivity.class);
        assertNotNull(school);
        assertEquals("1001", school.getStringExtra("school_id"));
    }

    @Test
    public void disciplineSearchListsItsSchools() {
        SubjectSearchActivity search = Robolectric.buildActivity(SubjectSearchActivity.class,
                new Intent(app(), SubjectSearchActivity.class)).setup().get();
        EditText box = (EditText) search.findViewById(R.id.et_search);
        box.setText("计算");
        box.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertTrue(shows(search, "计算机类"));
        clickText(search, "计算机类");
        Intent schools = waitStarted(search, SubjectSchoolActivity.class);
        assertNotNull(schools);
        assertEquals("809", schools.getStringExtra("id"));
        SubjectSchoolActivity s = Robolectric.buildActivity(SubjectSchoolActivity.class, schools).setup().get();
        assertTrue(shows(s, "上海交通大学"));
        toTop(s, R.id.lv_auto);
        assertTrue(shows(s, "清华大学"));
    }

    private static void toTop(android.app.Activity a, int list) {
        ((ListView) a.findViewById(list)).setSelection(0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
