/*
 * Drives the ranking, 211 and discipline-search screens and checks which screen each tap starts
 * and with which ids. Lists load in pages, so the tests first wait for enough rows and then return
 * to the top with toTop before looking for a school. schools reads the 211 list straight from its
 * adapter. covers checks that the empty-result status is drawn over the list in the same parent.
 */
package com.melvozo.student.legacyspecialist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.CollegeFilterActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.model.CollegeCondition;
import com.melvozo.student.logic.model.CollegeSchool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J046: the college ranking lists schools in rank order; 211 lists the 211 colleges; a discipline search leads to its ranked schools. */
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
        // the row's listener sits on its school_list_parent view, which holds the name a user taps
        android.view.View row = viewWithText(a.getWindow().getDecorView(), "清华大学");
        while (row.getId() != R.id.school_list_parent) row = (android.view.View) row.getParent();
        click(row);
        Intent school = waitStarted(a, SchoolDetailActivity.class);
        assertNotNull(school);
        // 102 is the id the seeded data gives 清华大学, carried to the detail screen as a string
        // extra.
        assertEquals("102", school.getStringExtra("school_id"));
    }

    @Test
    public void topThreeShowTheirBadgesAloneAfterScrollingBack() {
        PaihangBangActivity a = Robolectric.buildActivity(PaihangBangActivity.class,
                new Intent(app(), PaihangBangActivity.class)).setup().get();
        ListView list = a.findViewById(R.id.listview);
        assertTrue(com.melvozo.student.TestSupport.waitUntil(() -> list.getCount() > 10, 5000));
        // scrolled down to the end and back up, ranks 1 to 3 take rows that showed lower ranks
        for (int dy : new int[]{100, -100}) {
            for (int i = 0; i < 20; i++) list.scrollListBy(dy);
        }
        // The number text of ranks 1 to 3 must be empty even on a reused row that held a number,
        // since those ranks show a badge instead.
        assertEquals(0, list.getFirstVisiblePosition());
        for (int i = 0; i < 3; i++) {
            assertEquals("", ((android.widget.TextView) list.getChildAt(i).findViewById(R.id.tv_num)).getText().toString());
        }
    }

    @Test
    public void the211EntryListsThe211Colleges() {
        PaihangBangActivity a = Robolectric.buildActivity(PaihangBangActivity.class,
                new Intent(app(), PaihangBangActivity.class)).setup().get();
        // Waits for the page's first requests to finish, so the province conditions are loaded
        // before the 211 entry is tapped.
        assertTrue(com.melvozo.student.TestSupport.waitUntilNetworkIdle(5000));
        click(a.findViewById(R.id.rl_two));
        Intent filter = waitStarted(a, CollegeFilterActivity.class);
        assertNotNull(filter);
        // the conditions of the student's province travel along: the batches the filter offers
        CollegeCondition condition = filter.getParcelableExtra(CollegeCondition.TAG);
        assertEquals("本科一批", condition.getBats().get(0).getBat_name());
        // The filter screen is built from the very intent the ranking started, so it sees the same
        // condition extra.
        CollegeFilterActivity colleges = Robolectric.buildActivity(CollegeFilterActivity.class, filter).setup().get();
        assertFalse(colleges.isFinishing());
        assertEquals("211院校", text(colleges, R.id.headbar_title));
        ListView list = colleges.findViewById(R.id.listview);
        // Polls until exactly eight schools have arrived, then checks both the names and their
        // order.
        assertTrue(com.melvozo.student.TestSupport.waitUntil(() -> schools(list).size() == 8, 5000));
        assertEquals(Arrays.asList("中央音乐学院", "北京理工大学", "清华大学", "浙江大学", "南京大学", "北京邮电大学", "上海大学", "华南理工大学"), schools(list));
    }

    private static List<String> schools(ListView list) {
        // Keeps only CollegeSchool items, so rows of any other type in the adapter are skipped. An
        // empty adapter gives an empty list.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof CollegeSchool) names.add(((CollegeSchool) list.getAdapter().getItem(i)).getSchool_name());
        }
        return names;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void disciplineSearchListsItsSchools() {
        SubjectSearchActivity search = Robolectric.buildActivity(SubjectSearchActivity.class,
                new Intent(app(), SubjectSearchActivity.class)).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("计算");
        // The GO editor action runs the search the same way the keyboard's go key does.
        box.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertTrue(shows(search, "计算机类"));
        clickText(search, "计算机类");
        Intent schools = waitStarted(search, SubjectSchoolActivity.class);
        assertNotNull(schools);
        // 809 is the id of 计算机类, passed on as the id extra.
        assertEquals("809", schools.getStringExtra("id"));
        // a search that finds nothing: 暂无数据 takes the list's place, over the old rows
        box.setText("天文");
        box.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertTrue(shows(search, "暂无数据"));
        assertTrue(covers(search, "暂无数据", R.id.lv_auto));
        // Reuses the intent captured before the second search, so the school list is for 计算机类.
        SubjectSchoolActivity s = Robolectric.buildActivity(SubjectSchoolActivity.class, schools).setup().get();
        assertTrue(shows(s, "北京邮电大学"));
        toTop(s, R.id.lv_auto);
        assertTrue(shows(s, "清华大学"));
        // a discipline school opens its page
        ((ListView) s.findViewById(R.id.lv_auto)).performItemClick(null, 0, 0);
        assertEquals("102", waitStarted(s, SchoolDetailActivity.class).getStringExtra("school_id"));
    }

    /** Whether the status with this text lies in front of the list, in the list's own frame, over all of it. */
    private static boolean covers(android.app.Activity a, String status, int list) {
        // Walks the status view up until its parent is the list's parent, or null once a parent is
        // not a view. Both then share one frame.
        android.view.View l = a.findViewById(list), s = viewWithText(a.getWindow().getDecorView(), status);
        while (s != null && s.getParent() != l.getParent()) s = s.getParent() instanceof android.view.View ? (android.view.View) s.getParent() : null;
        android.graphics.Rect over = new android.graphics.Rect(), under = new android.graphics.Rect();
        android.view.ViewGroup frame = (android.view.ViewGroup) l.getParent();
        // A higher child index means the status is drawn after the list, so it lies in front. For
        // example, status at 2 and list at 1 passes. Both must be visible, and the status
        // rectangle must contain the list's whole rectangle.
        return s != null && frame.indexOfChild(s) > frame.indexOfChild(l) && s.getGlobalVisibleRect(over) && l.getGlobalVisibleRect(under) && over.contains(under);
    }

    private static void toTop(android.app.Activity a, int list) {
        ((ListView) a.findViewById(list)).setSelection(0);
        // Runs the main looper's pending work so the selection's layout takes effect before
        // anything is looked up.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
