/*
 * Checks MySchoolActivity with the type extra set to 1 for followed schools and 2 for signed-up
 * schools. Follows and sign-ups are seeded through the test server's API before the screen opens,
 * and the list loads when the test pulls sr_refresh. Followed schools arrive 10 at a time, and a
 * scroll to the end loads the rest. Each row shows a per-school count that includes other
 * students, and tapping a row opens SchoolDetailActivity with the school's id. A user with no
 * schools sees the empty tip only after loading ends.
 */
package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.user.MySchoolActivity;
import com.melvozo.student.logic.model.School;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J048: the schools the student followed come in pages of 10; a row opens the school; the schools signed up for show their counts. */
@RunWith(RobolectricTestRunner.class)
public class J048MySchoolsTest extends LegacyAccountTestBase {

    /**
     * Opens the screen for one list type, then pulls the refresh layout so the first page is
     * requested.
     */
    private static MySchoolActivity open(int type) {
        Intent intent = new Intent(app(), MySchoolActivity.class);
        intent.putExtra("type", type);
        MySchoolActivity a = Robolectric.buildActivity(MySchoolActivity.class, intent).setup().get();
        pull(a.findViewById(R.id.sr_refresh));
        return a;
    }

    @Test
    public void followedSchoolsArePagedAndOpen() throws Exception {
        loginSeedUser();
        // the student follows twelve schools (as the school pages do; the last by its page's 收藏), another student one of them
        for (int id = 102; id <= 112; id++) post("api/follow_school", "student_id=9101&school_id=" + id);
        post("api/collect", "stu_id=9101&item_id=113&item_type=3");
        // A second student also follows 102, so that school's count becomes 2.
        post("api/collect", "stu_id=9102&item_id=102&item_type=3");
        MySchoolActivity a = open(1);
        ListView list = a.findViewById(R.id.listview);
        assertTrue(TestSupport.waitUntil(() -> countOf(list) == 10, 5000));
        // the list is scrolled to its end: the load-more of the next page
        com.melvozo.student.common.ui.listview.AutoLoadListView auto = (com.melvozo.student.common.ui.listview.AutoLoadListView) list;
        // Calls onScroll with 0 as the first visible row and the adapter's count as both the
        // visible and total counts, so the end of the list is reported as visible and the next
        // page loads.
        auto.onScroll(auto, 0, auto.getAdapter().getCount(), auto.getAdapter().getCount());
        assertTrue(TestSupport.waitUntil(() -> countOf(list) == 12, 5000));
        School first = (School) list.getAdapter().getItem(0);
        assertEquals("清华大学", first.getSchool_name());

        // getView with a null convertView builds a fresh row for position 0, whose click target is
        // then tapped.
        View row = list.getAdapter().getView(0, null, list);
        // the tappable row (school_list_parent) holds the school's name and count
        View tappable = row.findViewById(R.id.school_list_parent);
        // The count is 2 because students 9101 and 9102 both follow school 102, the first row.
        assertEquals("2人关注", ((TextView) tappable.findViewById(R.id.school_desc)).getText().toString());
        tappable.performClick();
        Intent detail = waitStarted(a, SchoolDetailActivity.class);
        assertNotNull(detail);
        assertEquals("102", detail.getStringExtra("school_id"));
    }

    /**
     * Student 9101 signs up for 107 and pre-signs up for 104, and 9102 pre-signs up for 107.
     * School 107, at row 1, therefore shows 2 sign-ups, and both sign-up kinds appear in the list.
     */
    @Test
    public void enrolledSchoolsShowRegistrations() throws Exception {
        loginSeedUser();
        post("api/sign_up_school", "student_id=9101&school_id=107");
        post("api/prediction_sign_up", "student_id=9101&school_id=104"); // 预报名 is a sign-up too
        post("api/prediction_sign_up", "student_id=9102&school_id=107");
        MySchoolActivity a = open(2);
        ListView list = a.findViewById(R.id.listview);
        assertTrue(TestSupport.waitUntil(() -> countOf(list) == 2, 5000));
        assertEquals("北京邮电大学", ((School) list.getAdapter().getItem(1)).getSchool_name());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("2人报名", ((TextView) row.findViewById(R.id.school_desc)).getText().toString());
    }

    @Test
    public void noSchoolsShowsTheEmptyTip() throws Exception {
        // The plain user has no followed schools.
        loginPlainUser();
        MySchoolActivity a = open(1);
        assertFalse(a.findViewById(R.id.emptyLayout).isShown()); // no tip box while the list loads
        assertTrue(TestSupport.waitUntil(() -> a.getString(R.string.now_have_no_record).equals(text(a, R.id.tv_tip)), 5000));
        assertTrue(a.findViewById(R.id.emptyLayout).isShown());
    }

    /**
     * Counts only the adapter's School items, so any item that is not a School leaves the count
     * unchanged.
     */
    private static int countOf(ListView list) {
        int n = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof School) n++;
        }
        return n;
    }
}
