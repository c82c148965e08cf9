/*
 * Exercises an abroad school's page and the school library. Follow and unfollow are confirmed on
 * the server. The two-dialog application form is driven through ShadowDialog.getLatestDialog, and
 * several score entries are checked: one valid score, no score, a score out of range, and a score
 * typed from its decimal point. Every school-page test opens school 1 through openSchool and reads
 * the server's flags for it through summary, so each check compares server state before and after
 * a click. The library test runs a fixed sequence of rank and cost picks on a single activity and
 * counts the rows left after each pick.
 */
package com.melvozo.student.legacyabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.abroad.AbroadSchoolActivity;
import com.melvozo.student.logic.activity.abroad.LCollegeListActivity;
import com.melvozo.student.logic.activity.abroad.LiuXueRepresentativeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J104: the abroad school library's rank and cost filters; an abroad school's page; follow it and apply (grade, course type, a test score). */
@RunWith(RobolectricTestRunner.class)
public class J104AbroadSchoolTest extends LegacyAbroadTestBase {

    /**
     * Every school-page test here uses school_id 1, the same school summary() queries.
     */
    private static AbroadSchoolActivity openSchool() {
        return open(AbroadSchoolActivity.class, new Intent().putExtra("school_id", "1"));
    }

    private static JSONObject summary() throws Exception {
        // Returns the server's summary for school 1 and student 9101, whose student_has_att and
        // student_has_apply flags show the result of the follow and apply clicks.
        return data("api/abroad_school_summary", "school_id=1&student_id=9101");
    }

    @Test
    public void followAndApply() throws Exception {
        loginSeedUser();
        AbroadSchoolActivity school = openSchool();
        assertEquals("哈佛大学", text(school, R.id.school_name));
        // each rank is named beside it
        assertEquals(java.util.Arrays.asList("泰晤士排名：", "1"), texts((android.view.View) school.findViewById(R.id.text1).getParent()));
        assertEquals(java.util.Arrays.asList("世界排名：", "1"), texts((android.view.View) school.findViewById(R.id.text2).getParent()));

        click(school, R.id.toolbar_rtxt);
        // The button text changes only after the server answers, so the test waits for it before
        // checking the flag.
        assertTrue(TestSupport.waitUntil(() -> "取消关注".equals(text(school, R.id.toolbar_rtxt)), 5000));
        assertEquals(1, summary().getInt("student_has_att"));

        // 立即申请 is the text of the button it names: a touch on it opens the form
        assertTrue(school.findViewById(R.id.tv_apply).getParent() == school.findViewById(R.id.linear3));
        click(school, R.id.linear3);
        Dialog step1 = ShadowDialog.getLatestDialog();
        AdapterView<?> grades = step1.findViewById(R.id.gridview1);
        // Picking the grade at position 2 must leave the degree grid with at least one option
        // before confirming.
        grades.performItemClick(null, 2, 2);
        AdapterView<?> degrees = step1.findViewById(R.id.gridview);
        assertTrue(degrees.getAdapter().getCount() > 0);
        clicksEnabled();
        step1.findViewById(R.id.confirm).performClick();
        // The pause comes before getLatestDialog so that it returns the second step's dialog and
        // not the first's.
        TestSupport.pass(300);

        Dialog step2 = ShadowDialog.getLatestDialog();
        ((EditText) step2.findViewById(R.id.et2)).setText("105");
        step2.findViewById(R.id.confirm).performClick();
        // The application is sent over the network, so the test waits for it to go idle before
        // reading student_has_apply.
        TestSupport.waitUntilNetworkIdle(5000);

        assertEquals(1, summary().getInt("student_has_apply"));
    }

    @Test
    public void libraryFiltersByRankAndCost() throws Exception {
        loginSeedUser();
        // opened from the abroad home, the country filter names the country it starts from
        com.melvozo.student.logic.activity.abroad.AbroadHomepageActivity home = open(com.melvozo.student.logic.activity.abroad.AbroadHomepageActivity.class);
        click(home, R.id.ll_college_list);
        assertEquals("美国", text(open(LCollegeListActivity.class, waitStarted(home, LCollegeListActivity.class)), R.id.tv_state));
        // The library is then opened directly with extras name 加拿大 and num 3, and all the filter
        // checks run against it.
        LCollegeListActivity library = open(LCollegeListActivity.class, new Intent().putExtra("name", "加拿大").putExtra("num", "3"));
        assertEquals("世界排名", text(library, R.id.tv_top));
        assertEquals("留学费用", text(library, R.id.tv_cost));
        assertTrue(texts(library.findViewById(R.id.headbar_right_container)).contains("搜索"));
        AdapterView<?> schools = library.findViewById(R.id.listview);
        // the head bar (返回, 搜索) and the filters head the list
        int[] back = new int[2], filters = new int[2], list = new int[2];
        library.findViewById(R.id.headbar_left_btn_container).getLocationInWindow(back);
        library.findViewById(R.id.college_filter_group).getLocationInWindow(filters);
        schools.getLocationInWindow(list);
        // Index 1 of each location is the y coordinate, so the head bar, the filter group and the
        // list must appear in that order from top to bottom.
        assertTrue(back[1] < filters[1] && filters[1] < list[1]);
        // 多伦多大学 (rank 21, about 35万 a year): not in 101-200名; in 1-100名, 30万以上, 全部排名 and 不限
        int[][] picks = {{R.id.tv_top, 1, 0}, {R.id.tv_top, 0, 1}, {R.id.tv_cost, 3, 1}, {R.id.tv_top, 6, 1}, {R.id.tv_cost, 4, 1}};
        for (int[] pick : picks) {
            click(library, pick[0]);
            AdapterView<?> options = ((android.widget.PopupWindow) bound(library, "popupWindow")).getContentView().findViewById(R.id.recyclerView);
            options.performItemClick(null, pick[1], pick[1]);
            TestSupport.pass(300);
            TestSupport.waitUntilNetworkIdle(5000);
            // The count is read only after the pause and after the network goes idle, when the
            // filtered reply has replaced the list.
            assertEquals(pick[2], rowCount(schools));
            // no school in the range: the list gives way to its tip
            assertEquals(pick[2] == 0, texts(library.getWindow().getDecorView()).contains("暂无院校"));
        }
        assertTrue(shows(library, "多伦多大学"));
    }

    @Test
    public void unfollowAndRepresentatives() throws Exception {
        loginSeedUser();
        // The follow is added on the server before the page opens, so the page starts in the
        // followed state and the click checks unfollowing.
        post("api/add_attention", "item_id=1&stu_id=9101&item_type=15");
        AbroadSchoolActivity school = openSchool();
        assertEquals("取消关注", text(school, R.id.toolbar_rtxt));
        click(school, R.id.toolbar_rtxt);
        assertTrue(TestSupport.waitUntil(() -> "关注".equals(text(school, R.id.toolbar_rtxt)), 5000));
        assertEquals(0, summary().getInt("student_has_att"));

        click(school, R.id.linear2);
        Intent reps = waitStarted(school, LiuXueRepresentativeActivity.class);
        assertNotNull(reps);
        LiuXueRepresentativeActivity page = open(LiuXueRepresentativeActivity.class, reps);
        assertTrue(shows(page, "Amy Chen"));
        // 招生代表 heads the teachers, 留学顾问 the staff
        java.util.List<String> seen = texts((android.view.View) page.findViewById(R.id.listView).getParent());
        // indexOf gives -1 when a text is missing; the first check requires 招生代表 to be present,
        // and each later index must be greater than the one before, so all four texts must be
        // present and in this order.
        assertTrue(seen.toString(), 0 <= seen.indexOf("招生代表") && seen.indexOf("招生代表") < seen.indexOf("Amy Chen")
                && seen.indexOf("Amy Chen") < seen.indexOf("留学顾问") && seen.indexOf("留学顾问") < seen.indexOf("李招生"));

        // 全部专业 counts the school's majors
        click(school, R.id.text16);
        com.melvozo.student.logic.activity.abroad.LxAllMajorActivity majors = open(com.melvozo.student.logic.activity.abroad.LxAllMajorActivity.class,
                waitStarted(school, com.melvozo.student.logic.activity.abroad.LxAllMajorActivity.class));
        assertTrue(shows(majors, "共找到6个专业"));
    }

    @Test
    public void applyNeedsAtLeastOneScore() throws Exception {
        loginSeedUser();
        AbroadSchoolActivity school = openSchool();
        click(school, R.id.linear3);
        Dialog step1 = ShadowDialog.getLatestDialog();
        ((AdapterView<?>) step1.findViewById(R.id.gridview1)).performItemClick(null, 0, 0);
        step1.findViewById(R.id.confirm).performClick();
        TestSupport.pass(300);
        Dialog step2 = ShadowDialog.getLatestDialog();
        step2.findViewById(R.id.confirm).performClick();
        assertTrue(waitToast("请至少提供一项成绩！"));
        // SAT 1650 is above its 1600: the toast says the score is out of range, and nothing is sent
        ((EditText) step2.findViewById(R.id.et3)).setText("1650");
        step2.findViewById(R.id.confirm).performClick();
        assertTrue(waitToast("所填成绩超出范围"));
        // The dialog stays open, and student_has_apply still 0 shows the server received no
        // application.
        assertTrue(step2.isShowing());
        assertEquals(0, summary().getInt("student_has_apply"));
    }

    @Test
    public void scoreTypedFromItsPoint() throws Exception {
        loginSeedUser();
        AbroadSchoolActivity school = openSchool();
        click(school, R.id.linear3);
        Dialog step1 = ShadowDialog.getLatestDialog();
        ((AdapterView<?>) step1.findViewById(R.id.gridview1)).performItemClick(null, 0, 0);
        step1.findViewById(R.id.confirm).performClick();
        TestSupport.pass(300);
        Dialog step2 = ShadowDialog.getLatestDialog();
        // IELTS typed from its decimal point on: "." alone is no score yet and is refused; ".5" is sent
        EditText ielts = step2.findViewById(R.id.et1);
        // keys types into the field as key input, so the second call adds to the first and the
        // field goes from "." to ".5".
        TestSupport.keys(ielts, ".");
        step2.findViewById(R.id.confirm).performClick();
        assertTrue(waitToast("所填成绩超出范围"));
        assertTrue(step2.isShowing());
        TestSupport.keys(ielts, "5");
        step2.findViewById(R.id.confirm).performClick();
        TestSupport.waitUntilNetworkIdle(5000);
        // Only the ".5" entry was accepted, and the server's flag then shows the application.
        assertEquals(1, summary().getInt("student_has_apply"));
    }
}
