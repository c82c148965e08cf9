/*
 * Tests the discovery screen's accounts by category. openCategory taps txt_right (关注更多) on the
 * followed-accounts screen, waits for 清华大学 so that the screen has loaded before the category row
 * is looked up, then taps the category and waits for the given account. The test follows 新东方留学
 * under 留学, closes the screen, opens the same category again from the same AllFollowedActivity and
 * expects 已关注, which only the server's answer can give a new screen.
 */
package com.melvozo.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.home.ui.AllFollowedActivity;
import com.melvozo.student.main.home.ui.MoreFollowedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J013: accounts to follow by category; a follow made there is kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class J013MoreFollowedTest extends HomeTestBase {

    @Before
    public void setUp() {
        HomeTestSupport.freshDevice("home-j013");
        // The follow call and the 已关注 state need a logged-in user.
        HomeTestSupport.login();
    }

    /** 关注更多 on the list of followed accounts, then this category. */
    private static MoreFollowedActivity openCategory(AllFollowedActivity all, String category, String account) {
        all.findViewById(R.id.txt_right).performClick();
        // Picks up the MoreFollowedActivity that the tap on txt_right started.
        MoreFollowedActivity activity = HomeTestSupport.started(all, MoreFollowedActivity.class);
        assertTrue(HomeTestSupport.waitFor(activity, "清华大学"));
        HomeTestSupport.rowOf(HomeTestSupport.text(activity, category)).performClick();
        assertTrue(HomeTestSupport.waitFor(activity, account));
        return activity;
    }

    @Test
    public void followInACategoryAndSeeItAgain() {
        AllFollowedActivity all = HomeTestSupport.fromMineTab(R.id.llFocus, AllFollowedActivity.class);
        MoreFollowedActivity activity = openCategory(all, "留学", "新东方留学");
        TextView follow = HomeTestSupport.inRow(HomeTestSupport.text(activity, "新东方留学"), R.id.tvFollow);
        assertEquals("关注", follow.getText().toString());
        // The button turns to 已关注 only once the server answers, so the next line waits up to 10
        // seconds.
        follow.performClick();
        assertTrue(TestSupport.waitUntil(() -> "已关注".contentEquals(
                ((TextView) HomeTestSupport.inRow(HomeTestSupport.text(activity, "新东方留学"), R.id.tvFollow)).getText()), 10000));

        activity.finish();
        // The same txt_right is tapped a second time soon after the first, so the test pauses
        // before that tap.
        HomeTestSupport.pauseForNextTap();
        MoreFollowedActivity again = openCategory(all, "留学", "新东方留学");
        assertNotNull(again);
        assertEquals("已关注", ((TextView) HomeTestSupport.inRow(HomeTestSupport.text(again, "新东方留学"), R.id.tvFollow)).getText().toString());
    }
}
