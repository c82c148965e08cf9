/*
 * Covers the school-browsing screens. A province's school list is searched by name through
 * et_search and a pull, shows the empty tip when nothing matches, and opens SchoolDetailActivity
 * from a row. The one-to-one list follows a school from its button. A school's major groups and
 * score lines are listed, with the score lines switched by subject tab, by an activity result
 * carrying another province, and by the logged-in user's province and subject. Each score value is
 * read from tvThisAvg once the network is idle or the expected text appears.
 */
package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolIndexScoreActivity;
import com.melvozo.student.logic.activity.other.OneToOneActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.SchoolIndexKSZYActivity;
import com.melvozo.student.logic.activity.user.CitySchoolActivity;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.SchoolMajor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J049: the schools of a province, searched by name, and the one-to-one schools, followed; a row opens the school; a school's majors and score lines are listed. */
@RunWith(RobolectricTestRunner.class)
public class J049CitySchoolsTest extends LegacyAccountTestBase {

    @Test
    public void provinceSchoolsAreSearchedAndOpened() throws Exception {
        loginSeedUser();
        Intent intent = new Intent(app(), CitySchoolActivity.class);
        intent.putExtra("province", "110000");
        intent.putExtra("province_name", "北京");
        CitySchoolActivity a = Robolectric.buildActivity(CitySchoolActivity.class, intent).setup().get();
        assertEquals("北京", text(a, R.id.headbar_title));
        pull(a.findViewById(R.id.sr_refresh));
        ListView list = a.findViewById(R.id.listview);
        // Eight School rows are expected, with row 2 being 北京理工大学.
        assertTrue(TestSupport.waitUntil(() -> schools(list) == 8, 5000)); // the art colleges 1 and 3 first
        assertEquals("北京理工大学", ((School) list.getAdapter().getItem(2)).getSchool_name());

        View row = list.getAdapter().getView(2, null, list);
        // the tappable row (school_list_parent) holds the school's name
        assertEquals("北京理工大学", ((TextView) row.findViewById(R.id.school_list_parent).findViewById(R.id.school_name)).getText().toString());
        row.findViewById(R.id.school_list_parent).performClick();
        Intent detail = waitStarted(a, SchoolDetailActivity.class);
        assertNotNull(detail);
        // Row 2's school id is passed as the "school_id" string extra.
        assertEquals("101", detail.getStringExtra("school_id"));

        // The search text is applied only by the next pull, so each new term is followed by pull.
        type(a, R.id.et_search, "联合");
        pull(a.findViewById(R.id.sr_refresh));
        assertTrue(TestSupport.waitUntil(() -> schools(list) == 1, 5000));
        assertEquals("北京联合大学", ((School) list.getAdapter().getItem(0)).getSchool_name());

        type(a, R.id.et_search, "不存在的学校");
        pull(a.findViewById(R.id.sr_refresh));
        // With no match, the list empties and the tip shows the no-record text. Both are polled
        // together.
        assertTrue(TestSupport.waitUntil(() -> schools(list) == 0
                && a.getString(R.string.now_have_no_record).equals(text(a, R.id.tv_tip)), 5000));
    }

    @Test
    public void oneToOneSchoolsAreListedAndFollowed() throws Exception {
        loginSeedUser();
        Intent intent = new Intent(app(), OneToOneActivity.class);
        intent.putExtra("title", "一对一咨询");
        OneToOneActivity a = Robolectric.buildActivity(OneToOneActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.listview_one_to_one_school);
        // the schools whose teachers talk one to one (南京大学 among them, 浙江大学 not)
        assertTrue(TestSupport.waitUntil(() -> schools(list) == 7, 5000));
        assertEquals("南京大学", ((School) list.getAdapter().getItem(1)).getSchool_name());
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.btn_school_gz).performClick();
        assertTrue(waitToast(a.getString(R.string.gz_success)));
        // A successful follow shows the success toast, and the same row's button turns to the
        // followed text.
        assertEquals(a.getString(R.string.txt_ygz), ((Button) row.findViewById(R.id.btn_school_gz)).getText().toString());
        assertNotNull(row.findViewById(R.id.school_list_parent).findViewById(R.id.school_name));
        row.findViewById(R.id.school_list_parent).performClick();
        Intent detail = waitStarted(a, SchoolDetailActivity.class);
        assertNotNull(detail);
        // Row 1, 南京大学, opens the detail screen for school id 104.
        assertEquals("104", detail.getStringExtra("school_id"));
    }

    @Test
    public void aSchoolsMajorsAndScoresAreListed() throws Exception {
        loginSeedUser();
        School school = new School();
        school.setId(107);
        SchoolIndexKSZYActivity a = Robolectric.buildActivity(SchoolIndexKSZYActivity.class,
                new Intent(app(), SchoolIndexKSZYActivity.class).putExtra("school", school)).setup().get();
        ExpandableListView list = a.findViewById(R.id.listview);
        // The expandable adapter is set only when the majors arrive, so the test waits for it to
        // be non-null.
        assertTrue(TestSupport.waitUntil(() -> list.getExpandableListAdapter() != null, 5000));
        SchoolMajor majors = (SchoolMajor) list.getExpandableListAdapter().getGroup(0);
        assertEquals("工学", majors.getName());
        assertEquals("通信工程", majors.getChildrens().get(0).getProfess_name());
        assertEquals("信息安全", majors.getChildrens().get(1).getProfess_name());
        // its score table: the 理科 line, then the 文科 one
        SchoolIndexScoreActivity s = Robolectric.buildActivity(SchoolIndexScoreActivity.class,
                new Intent(app(), SchoolIndexScoreActivity.class).putExtra("school_id", "107")).setup().get();
        // The 理科 line is shown first, with an average of 632.
        assertTrue(TestSupport.waitUntil(() -> "632".equals(text(s, R.id.tvThisAvg)), 5000));
        click(s, R.id.tvWen);
        // The 文科 tab shows 620 at once with no wait, since the switch needs no new request.
        assertEquals("620", text(s, R.id.tvThisAvg));
        // another province picked: the lines are that province's, not Beijing's again
        s.onActivityResult(1, android.app.Activity.RESULT_OK, new Intent().putExtra("city", new com.melvozo.student.logic.model.City("310000", "上海市")));
        assertTrue(TestSupport.waitUntilNetworkIdle(5000));
        assertEquals("上海市", text(s, R.id.tv_area));
        assertEquals("560", text(s, R.id.tvThisAvg));
        // nobody logged in: the score lines fall back to 湖北's (理科)
        com.melvozo.student.tools.helper.UserManager.remove(com.melvozo.student.logic.model.User.class);
        android.os.Bundle args = new android.os.Bundle();
        args.putParcelable("school", school);
        // ScoreLineFragment reads the school from the "school" parcelable in its arguments.
        com.melvozo.student.logic.fragment.ScoreLineFragment lines = com.melvozo.student.logic.fragment.ScoreLineFragment.newInstance(args);
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(android.R.id.content, lines).commitNow();
        assertTrue(TestSupport.waitUntil(() -> "637".equals(((TextView) lines.getView().findViewById(R.id.tvThisAvg)).getText().toString()), 5000));
    }

    /**
     * The seed user is moved to 广东省 and saved before each fragment is built, so the fragment reads
     * that province and subject. The default 理科 line gives 641, while 文科 has no line there and
     * shows "0".
     */
    @Test
    public void aSchoolWithOneSubjectsLineShowsItOrNothing() throws Exception {
        // a student of 广东, where 北京邮电大学 has only its 理科 line
        com.melvozo.student.logic.model.User user = loginSeedUser();
        user.setProvince("440000");
        user.setProvince_name("广东省");
        com.melvozo.student.tools.helper.UserManager.save(user);
        assertEquals("641", avgOfScoreLines(107));
        // a 文科 student there: no line of theirs
        user.setSubject("文科");
        com.melvozo.student.tools.helper.UserManager.save(user);
        assertEquals("0", avgOfScoreLines(107));
    }

    /**
     * The fragment is added and removed at once, before its request can answer. The test then lets
     * the network settle and 200 ms pass, and passes if the late answer throws nothing.
     */
    @Test
    public void leavingTheScoreLinesBeforeTheirAnswerKeepsTheAppUp() throws Exception {
        loginSeedUser();
        School school = new School();
        school.setId(107);
        android.os.Bundle args = new android.os.Bundle();
        args.putParcelable("school", school);
        com.melvozo.student.logic.fragment.ScoreLineFragment lines = com.melvozo.student.logic.fragment.ScoreLineFragment.newInstance(args);
        androidx.fragment.app.FragmentManager fm = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get().getSupportFragmentManager();
        fm.beginTransaction().add(android.R.id.content, lines).commitNow();
        fm.beginTransaction().remove(lines).commitNow();
        assertTrue(TestSupport.waitUntilNetworkIdle(5000));
        TestSupport.pass(200);
    }

    /**
     * Builds a fresh host activity for each call, adds the score-line fragment for the given
     * school id, waits for the network to go idle, then returns the shown average text.
     */
    private static String avgOfScoreLines(int schoolId) {
        School school = new School();
        school.setId(schoolId);
        android.os.Bundle args = new android.os.Bundle();
        args.putParcelable("school", school);
        com.melvozo.student.logic.fragment.ScoreLineFragment lines = com.melvozo.student.logic.fragment.ScoreLineFragment.newInstance(args);
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(android.R.id.content, lines).commitNow();
        assertTrue(TestSupport.waitUntilNetworkIdle(5000));
        return ((TextView) lines.getView().findViewById(R.id.tvThisAvg)).getText().toString();
    }

    /**
     * Counts only the adapter's School items, as countOf does in the followed-schools test.
     */
    private static int schools(ListView list) {
        int n = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof School) n++;
        }
        return n;
    }
}
