package com.melvozo.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.home.ui.MoreFollowedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J013: accounts to follow by category; a follow made there is kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class J013MoreFollowedTest extends HomeTestBase {

    @Before
    public void setUp() {
        HomeTestSupport.freshDevice("home-j013");
        HomeTestSupport.login();
    }

    private static MoreFollowedActivity openCategory(String category, String account) {
        MoreFollowedActivity activity = Robolectric.buildActivity(MoreFollowedActivity.class).setup().get();
        assertTrue(HomeTestSupport.waitFor(activity, "清华大学"));
        HomeTestSupport.rowOf(HomeTestSupport.text(activity, category)).performClick();
        assertTrue(HomeTestSupport.waitFor(activity, account));
        return activity;
    }

    @Test
    public void followInACategoryAndSeeItAgain() {
        MoreFollowedActivity activity = openCategory("留学", "新东方留学");
        TextView follow = HomeTestSupport.inRow(HomeTestSupport.text(activity, "新东方留学"), R.id.tvFollow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        assertTrue(TestSupport.waitUntil(() -> "已关注".contentEquals(
                ((TextView) HomeTestSupport.inRow(HomeTestSupport.text(activity, "新东方留学"), R.id.tvFollow)).getText()), 10000));

        activity.finish();
        HomeTestSupport.pauseForNextTap();
        MoreFollowedActivity again = openCategory("留学", "新东方留学");
        assertNotNull(again);
        assertEquals("已关注", ((TextView) HomeTestSupport.inRow(HomeTestSupport.text(again, "新东方留学"), R.id.tvFollow)).getText().toString());
    }
}
