package com.melvozo.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.melvozo.common.view.CustomViewPager;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.home.ui.AllFollowedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J011: the follow channel shows the followed accounts and hot ones; a follow is kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class J011FollowFeedTest extends HomeTestBase {

    @Before
    public void setUp() {
        HomeTestSupport.freshDevice("home-j011");
        HomeTestSupport.login();
    }

    private static HomeTestSupport.HomeHostActivity openFollowChannel() {
        HomeTestSupport.HomeHostActivity activity = Robolectric.buildActivity(HomeTestSupport.HomeHostActivity.class).setup().get();
        CustomViewPager pager = activity.findViewById(R.id.vpHome);
        assertTrue(TestSupport.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6, 10000));
        pager.setCurrentItem(0);
        assertTrue(HomeTestSupport.waitFor(activity, "热门推荐"));
        // The channel loads in steps (followed, hot, general list); each answer redraws the list,
        // and a redraw after a follow flips the row back (HomeTabFocusOnFragment's qxhId extra).
        assertTrue(TestSupport.waitUntilNetworkIdle(10000));
        return activity;
    }

    @Test
    public void followAHotAccountAndSeeItFollowed() {
        HomeTestSupport.HomeHostActivity activity = openFollowChannel();
        // Seeded follows of this user: 清华大学 and 郑州大学 in the followed block.
        assertNotNull(HomeTestSupport.text(activity, "郑州大学"));
        TextView follow = HomeTestSupport.inRow(HomeTestSupport.text(activity, "北大招生资讯"), R.id.tvFollow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        assertTrue(TestSupport.waitUntil(() -> "已关注".contentEquals(
                ((TextView) HomeTestSupport.inRow(HomeTestSupport.text(activity, "北大招生资讯"), R.id.tvFollow)).getText()), 10000));

        // "全部关注" leads to the full list.
        activity.findViewById(R.id.llAllFollowed).performClick();
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllFollowedActivity.class.getName(), all.getComponent().getClassName());

        // Reopened: 北京大学 has moved into the followed block; no follow button is left for it.
        activity.finish();
        HomeTestSupport.HomeHostActivity again = openFollowChannel();
        android.view.View followed = again.findViewById(R.id.rvFollowed);
        assertNotNull(HomeTestSupport.findText(followed, "北京大学"));
        assertNotNull(HomeTestSupport.findText(followed, "郑州大学"));
        for (TextView button : HomeTestSupport.findByText(again.getWindow().getDecorView(), "关注")) {
            if (button.getId() == R.id.tvFollow) {
                assertNull(HomeTestSupport.findText(HomeTestSupport.rowOf(button), "北京大学"));
            }
        }
    }
}
