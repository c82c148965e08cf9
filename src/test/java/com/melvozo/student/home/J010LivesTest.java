package com.melvozo.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.melvozo.common.view.CustomViewPager;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.home.ui.LiveIngActivity;
import com.melvozo.student.main.home.ui.LiveReservePlaybackActivity;
import com.melvozo.student.web.DetailsWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J010: the live channel lists lives now, upcoming and replays; a reservation is kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class J010LivesTest extends HomeTestBase {

    @Before
    public void setUp() {
        HomeTestSupport.freshDevice("home-j010");
        HomeTestSupport.login();
    }

    private static HomeTestSupport.HomeHostActivity openLiveChannel() {
        HomeTestSupport.HomeHostActivity activity = Robolectric.buildActivity(HomeTestSupport.HomeHostActivity.class).setup().get();
        CustomViewPager pager = activity.findViewById(R.id.vpHome);
        assertTrue(TestSupport.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6, 10000));
        pager.setCurrentItem(2);
        assertTrue(HomeTestSupport.waitFor(activity, "志愿填报一对一"));
        return activity;
    }

    @Test
    public void reserveAnUpcomingLiveAndSeeItAgain() {
        HomeTestSupport.HomeHostActivity activity = openLiveChannel();
        assertNotNull(HomeTestSupport.text(activity, "正在直播"));
        assertNotNull(HomeTestSupport.text(activity, "直播预约"));
        assertNotNull(HomeTestSupport.text(activity, "专业选择五步法"));

        TextView reserve = HomeTestSupport.inRow(HomeTestSupport.text(activity, "志愿填报一对一"), R.id.tvReservePlayback);
        assertEquals("预约", reserve.getText().toString());
        reserve.performClick();
        assertTrue(TestSupport.waitUntil(() -> "已预约".contentEquals(
                ((TextView) HomeTestSupport.inRow(HomeTestSupport.text(activity, "志愿填报一对一"), R.id.tvReservePlayback)).getText()), 10000));

        // A replay opens its page.
        HomeTestSupport.inRow(HomeTestSupport.text(activity, "专业选择五步法"), R.id.tvReservePlayback).performClick();
        Intent replay = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsWebActivity.class.getName(), replay.getComponent().getClassName());
        assertTrue(replay.getStringExtra("url").contains("h5/live/L301"));

        // Reopened, the channel reads the reservation back from the server.
        activity.finish();
        HomeTestSupport.HomeHostActivity again = openLiveChannel();
        TextView reserved = HomeTestSupport.inRow(HomeTestSupport.text(again, "志愿填报一对一"), R.id.tvReservePlayback);
        assertEquals("已预约", reserved.getText().toString());

        // The full reservation list (liveType 2) groups by date and shows it too.
        Intent intent = new Intent(again, LiveReservePlaybackActivity.class).putExtra("liveType", 2);
        LiveReservePlaybackActivity list = Robolectric.buildActivity(LiveReservePlaybackActivity.class, intent).setup().get();
        assertTrue(HomeTestSupport.waitFor(list, "高考数学压轴题"));
        assertNotNull(HomeTestSupport.text(list, "2026年12月20"));
        assertEquals("已预约", ((TextView) HomeTestSupport.inRow(HomeTestSupport.text(list, "志愿填报一对一"), R.id.tvReservePlayback)).getText().toString());

        // Replays (liveType 6) and the live-now list open their lives' pages.
        LiveReservePlaybackActivity replays = Robolectric.buildActivity(LiveReservePlaybackActivity.class,
                new Intent(again, LiveReservePlaybackActivity.class).putExtra("liveType", 6)).setup().get();
        assertTrue(HomeTestSupport.waitFor(replays, "综评面试经验"));
        assertEquals("直播回放", ((TextView) replays.findViewById(R.id.tv_heading)).getText().toString());
        LiveIngActivity now = Robolectric.buildActivity(LiveIngActivity.class).setup().get();
        assertTrue(HomeTestSupport.waitFor(now, "留学申请季答疑"));
        HomeTestSupport.rowOf(HomeTestSupport.text(now, "留学申请季答疑")).performClick();
        Intent watch = shadowOf(now).getNextStartedActivity();
        assertEquals(DetailsWebActivity.class.getName(), watch.getComponent().getClassName());
        assertTrue(watch.getStringExtra("url").contains("h5/live/L103"));
    }
}
