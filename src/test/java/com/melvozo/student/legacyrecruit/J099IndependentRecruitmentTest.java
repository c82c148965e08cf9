package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.freedomRecruit.RecruitCollegeActivity;
import com.melvozo.student.logic.activity.freedomRecruit.RecruitstudentActivity;
import com.melvozo.student.logic.model.CollegeSchool;
import com.melvozo.student.logic.model.HotCollege;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J099: the independent-recruitment page lists its colleges; 招生院校 opens the college list, which loads from the server. */
@RunWith(RobolectricTestRunner.class)
public class J099IndependentRecruitmentTest extends LegacyRecruitTestBase {

    @Test
    public void collegesAreListedAndTheCollegeListOpens() throws Exception {
        loginSeedUser();
        // the function grid opens it with its item
        com.melvozo.student.logic.model.FunctionItem item = new com.melvozo.student.logic.model.FunctionItem();
        item.setItem_name("自主招生");
        Intent start = new Intent();
        start.putExtra("FunctionItem", item);
        RecruitstudentActivity a = open(RecruitstudentActivity.class, start);
        assertEquals("自主招生", text(a, R.id.headbar_title));
        ListView colleges = a.findViewById(R.id.mob_consult_school_listview1);
        if (!waitRows(colleges, 1)) {
            pull(a.findViewById(R.id.mob_consult_school_refresh));
        }
        assertTrue(waitRows(colleges, 3));
        assertEquals("清华大学", ((HotCollege) rows(colleges).getItem(0)).getSchool_name());

        // the menu grid the screen bound (the list header holds a grid of the same id)
        java.lang.reflect.Field field = RecruitstudentActivity.class.getDeclaredField("autonomously");
        field.setAccessible(true);
        GridView menu = (GridView) field.get(a);
        assertEquals("招生院校", ((com.melvozo.student.logic.model.MenuItem) menu.getAdapter().getItem(0)).getName());
        menu.performItemClick(null, 0, 0);
        Intent opened = waitStarted(a, RecruitCollegeActivity.class);
        assertNotNull(opened);

        RecruitCollegeActivity list = open(RecruitCollegeActivity.class, opened);
        ListView schools = list.findViewById(R.id.listview);
        if (!waitRows(schools, 1)) {
            pull(list.findViewById(R.id.sr_refresh));
        }
        assertTrue(waitRows(schools, 2));
        assertEquals("清华大学", ((CollegeSchool) rows(schools).getItem(0)).getSchool_name());

        // 所在地 lists the provinces, each row a TextView; the one tapped becomes the filter's label
        click(list.findViewById(R.id.college_filter_area));
        java.lang.reflect.Field window = RecruitCollegeActivity.class.getDeclaredField("popupWindow");
        window.setAccessible(true);
        ListView provinces = ((android.widget.PopupWindow) window.get(list)).getContentView().findViewById(R.id.second_listview);
        // the provinces take one column: the first-level major column is hidden with its scroll view
        assertFalse(((android.widget.PopupWindow) window.get(list)).getContentView().findViewById(R.id.frist_listview).isShown());
        android.view.View beijing = provinces.getAdapter().getView(1, null, provinces);
        assertEquals("北京市", ((android.widget.TextView) beijing).getText().toString());
        provinces.performItemClick(beijing, 1, 1);
        assertEquals("北京市", text(list, R.id.college_filter_area));
    }
}
