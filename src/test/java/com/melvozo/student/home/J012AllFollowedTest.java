/*
 * Tests the followed-accounts screen, reached through the Mine tab's llFocus entry. The logged-in
 * test unfollows an account, checks that its row's button turns back to 关注 and that a row and the
 * 关注更多 button each start their screen, then builds a new AllFollowedActivity and expects the
 * account gone, so the unfollow has to come back from the server rather than from the first
 * screen's views. The logged-out test relies on setUp not logging in.
 */
package com.melvozo.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.home.ui.AllFollowedActivity;
import com.melvozo.student.main.home.ui.MoreFollowedActivity;
import com.melvozo.student.web.DetailsWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J012: all followed accounts, with unfollow kept by the server; logged out it asks for login. */
@RunWith(RobolectricTestRunner.class)
public class J012AllFollowedTest extends HomeTestBase {

    /**
     * Only resets the device: each test logs in itself if it needs to, so the logged-out test
     * starts with no session.
     */
    @Before
    public void setUp() {
        HomeTestSupport.freshDevice("home-j012");
    }

    @Test
    public void unfollowAnAccountAndSeeItGone() {
        // Logged in before the screen opens, so it loads the seeded follows 清华大学 and 郑州大学.
        HomeTestSupport.login();
        AllFollowedActivity activity = HomeTestSupport.fromMineTab(R.id.llFocus, AllFollowedActivity.class);
        // The list loads over the network, so the test waits for a seeded account before it looks
        // up any row.
        assertTrue(HomeTestSupport.waitFor(activity, "郑州大学"));
        assertNotNull(HomeTestSupport.text(activity, "清华大学"));

        TextView follow = HomeTestSupport.inRow(HomeTestSupport.text(activity, "郑州大学"), R.id.tvFollow);
        assertEquals("已关注", follow.getText().toString());
        follow.performClick();
        // The button changes only after the server answers the unfollow, hence the wait of up to
        // 10 seconds.
        assertTrue(TestSupport.waitUntil(() -> "关注".contentEquals(
                ((TextView) HomeTestSupport.inRow(HomeTestSupport.text(activity, "郑州大学"), R.id.tvFollow)).getText()), 10000));

        // An account opens its page; "关注更多" opens the discovery screen.
        HomeTestSupport.rowOf(HomeTestSupport.text(activity, "清华大学")).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("h5/qxh/11"));
        // Lets 100 ms pass between the tap on the row and the tap on txt_right.
        TestSupport.pass(100);
        activity.findViewById(R.id.txt_right).performClick();
        assertEquals(MoreFollowedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Built on its own rather than through the Mine tab, so this screen knows nothing of the
        // first one and its list reflects what the server now holds.
        AllFollowedActivity again = Robolectric.buildActivity(AllFollowedActivity.class).setup().get();
        assertTrue(HomeTestSupport.waitFor(again, "清华大学"));
        assertNull(HomeTestSupport.text(again, "郑州大学"));
    }

    @Test
    public void loggedOutShowsTheLoginPrompt() {
        AllFollowedActivity activity = HomeTestSupport.fromMineTab(R.id.llFocus, AllFollowedActivity.class);
        // Nothing is awaited while logged out, so the test lets 500 ms pass before it reads the
        // two views' visibility.
        TestSupport.pass(500);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_login_empty_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.flRecycler).getVisibility());
    }
}
