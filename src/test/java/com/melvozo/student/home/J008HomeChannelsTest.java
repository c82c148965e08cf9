package com.melvozo.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melvozo.common.view.CustomViewPager;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.web.DetailsWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J008: the Home tab builds its channel tabs from the server and pages a channel's info flow. */
@RunWith(RobolectricTestRunner.class)
public class J008HomeChannelsTest extends HomeTestBase {

    @Before
    public void setUp() {
        HomeTestSupport.freshDevice("home-j008");
    }

    @Test
    public void channelTabsAndInfoFlowOpenAnArticle() {
        HomeTestSupport.HomeHostActivity activity = Robolectric.buildActivity(HomeTestSupport.HomeHostActivity.class).setup().get();
        CustomViewPager pager = activity.findViewById(R.id.vpHome);
        assertTrue(TestSupport.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6, 10000));
        assertEquals("高考", pager.getAdapter().getPageTitle(3).toString());

        pager.setCurrentItem(3);
        assertTrue(HomeTestSupport.waitFor(activity, "2027高考时间公布"));
        HomeTestSupport.rowOf(HomeTestSupport.text(activity, "2027高考时间公布")).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DetailsWebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").contains("h5/article/1013"));
        // The tap is kept as a browse record of the device.
        assertTrue(TestSupport.waitUntil(() -> HomeServerData.browsed(1013), 5000));
    }
}
