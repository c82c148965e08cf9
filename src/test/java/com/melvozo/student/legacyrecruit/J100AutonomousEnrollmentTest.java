/*
 * Robolectric tests of the independent-recruitment school screen, run against the stub server that
 * LegacyRecruitTestBase resets before each test. The logged-in test opens school 103 by its
 * school_id extra and waits for the head the server fills in. It then flips collection and checks
 * the intro tab's layout on a fixed screen size. It follows 更多 to SchoolNewListActivity, reads the
 * majors fragment's expandable adapter directly, and taps the banner on a separate experts screen.
 * The guest test repeats the opening and the collect tap without loginSeedUser, so no user is
 * stored.
 */
package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.freedomRecruit.AutonomousEnrollmentActivity;
import com.melvozo.student.logic.activity.freedomRecruit.AutonomousEnrollmentExpertActivity;
import com.melvozo.student.logic.activity.freedomRecruit.SchoolNewListActivity;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.fragment.AutonomousEnrollmentMajorFragment;
import com.melvozo.student.logic.model.WebObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J100: an independent-recruitment school page shows the school, its news and its plans for the student's 理科; the experts' banner opens its page. */
@RunWith(RobolectricTestRunner.class)
public class J100AutonomousEnrollmentTest extends LegacyRecruitTestBase {

    /**
     * The qualifiers below fix a 360x720 dp screen at xhdpi, which is 720x1440 pixels (360 × 2);
     * the 学校简介 visibility check depends on this size.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void schoolMajorsAndExperts() throws Exception {
        // Logging in stores the seed user before the screen opens; guestTapsCollect runs the same
        // collect tap without this call and sees 收藏 stay.
        loginSeedUser();
        Intent extras = new Intent();
        // The school is passed as a String extra; 103 is the seed's 浙江大学, as the next waits check.
        extras.putExtra("school_id", "103");
        AutonomousEnrollmentActivity a = open(AutonomousEnrollmentActivity.class, extras);
        // The name is filled only after the screen's request returns, so the test polls for up to
        // 8 seconds instead of reading it straight after setup.
        assertTrue(TestSupport.waitUntil(() -> "浙江大学".equals(text(a, R.id.tv_school_name)), 8000));
        assertEquals("浙江省杭州市", text(a, R.id.tv_address));
        // the head's one collect word is the one its tap flips
        click(a.findViewById(R.id.headbar_right_container));
        assertTrue(TestSupport.waitUntil(() -> "取消收藏".equals(text(a, R.id.tv_collect)), 5000));
        assertSame(a.findViewById(R.id.headbar_right_container), a.findViewById(R.id.tv_collect).getParent());
        // on a 720x1440 phone the intro page's sections, down to 学校简介, are in sight below the school's head and the tabs
        android.graphics.Rect seen = new android.graphics.Rect();
        // Polls because the intro page is filled and laid out after loading; getGlobalVisibleRect
        // returns true only when part of the title is on screen, so a title pushed below 1440
        // pixels fails the wait.
        assertTrue(TestSupport.waitUntil(() -> {
            // The lookup is repeated on each poll because the inner scroll view may not exist yet,
            // hence the null check in the loop condition.
            android.view.ViewGroup intro = a.findViewById(R.id.id_stickynavlayout_viewpager).findViewById(R.id.id_stickynavlayout_innerscrollview);
            for (int i = 0; intro != null && i < intro.getChildCount(); i++) {
                TextView title = intro.getChildAt(i).findViewById(R.id.tv_title);
                if (title != null && "学校简介".equals(title.getText().toString()) && title.getGlobalVisibleRect(seen)) return true;
            }
            return false;
        }, 5000));

        // its news: the newest first, and 更多 lists them all under the school's name
        assertTrue(TestSupport.waitUntil(() -> "浙江大学新增智能制造专业".equals(
                ((TextView) a.findViewById(R.id.news_frist).findViewById(R.id.tv_title)).getText().toString()), 8000));
        // performClick fires a hidden view's listener too, so this assertion is what checks that
        // 更多 is actually shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_see_more).getVisibility());
        click(a.findViewById(R.id.tv_see_more));
        // waitStarted drains the screen's started intents until one targets SchoolNewListActivity;
        // Robolectric does not launch it, so open builds that screen from the intent's extras.
        SchoolNewListActivity more = open(SchoolNewListActivity.class, waitStarted(a, SchoolNewListActivity.class));
        assertEquals("浙江大学资讯", text(more, R.id.headbar_title));
        ListView news = more.findViewById(R.id.listview);
        // Waits for at least three rows, and the next line pins the count to exactly three, so a
        // fourth news item also fails.
        assertTrue(waitRows(news, 3));
        assertEquals(3, rows(news).getCount());

        // the majors tab: 浙江大学's 理科 plans, grouped
        AutonomousEnrollmentMajorFragment majors = (AutonomousEnrollmentMajorFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AutonomousEnrollmentMajorFragment).findFirst().orElse(null);
        // The fragment is found among the activity's attached fragments rather than by id; null
        // here means the pager never attached it.
        assertNotNull(majors);
        ExpandableListView groups = majors.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
        // The plans arrive after a request, so the group count is polled; exactly one group, 工学,
        // is expected.
        assertTrue(TestSupport.waitUntil(() -> groups.getExpandableListAdapter().getGroupCount() == 1, 8000));
        ExpandableListAdapter plans = groups.getExpandableListAdapter();
        // getGroupView and getChildView are called directly with no convert view, which builds
        // fresh rows without laying out the list or expanding the group.
        View group = plans.getGroupView(0, true, null, groups);
        assertEquals("工学", ((TextView) group.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2", ((TextView) group.findViewById(R.id.tv_total)).getText().toString());
        View first = plans.getChildView(0, 0, false, null, groups);
        assertEquals("计算机科学与技术", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2026年招生计划 25 人", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("计算机类", ((TextView) first.findViewById(R.id.tv_category)).getText().toString());

        // the experts' page: its banner (one object) opens the banner's link
        AutonomousEnrollmentExpertActivity experts = open(AutonomousEnrollmentExpertActivity.class, null);
        // The test waits for the network to go idle so the banner's data is in before the tap.
        TestSupport.waitUntilNetworkIdle(5000);
        click(experts.findViewById(R.id.bankaozhuanjia_img));
        Intent page = waitStarted(experts, WebViewActivity.class);
        assertNotNull(page);
        // The expected URL is the stub server's base plus h5/expertInfos/1, which the screen
        // passes in a WebObject under WebObject.TAG.
        assertEquals(base + "h5/expertInfos/1", ((WebObject) page.getParcelableExtra(WebObject.TAG)).getUrl());
    }

    /** A guest opens a school's page and taps 收藏: the page stays, with 收藏 unchanged. */
    @Test
    public void guestTapsCollect() throws Exception {
        // There is no loginSeedUser here: freshSeed in the base class removed the stored User, so
        // the screen runs as a guest.
        Intent extras = new Intent();
        extras.putExtra("school_id", "103");
        AutonomousEnrollmentActivity a = open(AutonomousEnrollmentActivity.class, extras);
        assertTrue(TestSupport.waitUntil(() -> "浙江大学".equals(text(a, R.id.tv_school_name)), 8000));
        click(a.findViewById(R.id.headbar_right_container));
        // Waits for any request the tap made to settle, so a late response that flipped the word
        // would be caught by the assertion.
        TestSupport.waitUntilNetworkIdle(5000);
        assertEquals("收藏", text(a, R.id.tv_collect));
    }
}
