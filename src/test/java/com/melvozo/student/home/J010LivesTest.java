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
import com.melvozo.student.main.home.ui.HomeTabLiveFragment;
import com.melvozo.student.main.home.ui.LiveIngActivity;
import com.melvozo.student.main.home.ui.LiveReservePlaybackActivity;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.view.DetailTimerView;
import com.melvozo.student.web.DetailsWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * J010: on MainActivity's Home tab, the live channel lists lives now (all of them behind 查看全部),
 * upcoming and replays; a reservation is kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class J010LivesTest extends HomeTestBase {

    @Before
    public void setUp() {
        HomeTestSupport.freshDevice("home-j010");
        HomeTestSupport.login();
    }

    /** MainActivity's Home tab on the 直播 channel; answers the channel's view. */
    private static View openLiveChannel(MainActivity main) {
        HomeTestSupport.openChannel(main, 2, "志愿填报一对一");
        return HomeTestSupport.channel(main, HomeTabLiveFragment.class).getView();
    }

    /** A section's title (the channel's quick tabs may show the same words). */
    private static View section(View channel, String title) {
        for (TextView t : HomeTestSupport.findByText(channel, title)) {
            if (t.getId() == R.id.tvLiveTheme) {
                return t;
            }
        }
        return null;
    }

    /** The time a row's countdown shows (its digits dd hh mm ss), in seconds. */
    private static long countdownSeconds(View inRow) {
        View timer = HomeTestSupport.inRow(inRow, R.id.dtvLive);
        StringBuilder d = new StringBuilder();
        for (int id : new int[]{R.id.tv_days_decade, R.id.tv_days_unit, R.id.tv_hour_decade, R.id.tv_hour_unit,
                R.id.tv_min_decade, R.id.tv_min_unit, R.id.tv_sec_decade, R.id.tv_sec_unit}) {
            d.append(((TextView) timer.findViewById(id)).getText());
        }
        return ((Long.parseLong(d.substring(0, 2)) * 24 + Long.parseLong(d.substring(2, 4))) * 60
                + Long.parseLong(d.substring(4, 6))) * 60 + Long.parseLong(d.substring(6, 8));
    }

    @Test
    public void reserveAnUpcomingLiveAndSeeItAgain() {
        MainActivity main = HomeTestSupport.startMain().get();
        View channel = openLiveChannel(main);
        assertNotNull(section(channel, "直播预约"));
        assertNotNull(HomeTestSupport.findText(channel, "专业选择五步法"));

        // Its countdown runs from the server's current time to its start (leveStartTimeStamp as the server answers it).
        long start = HomeServerData.upcomingStart("志愿填报一对一");
        assertTrue(start > System.currentTimeMillis());
        long left = (start - System.currentTimeMillis()) / 1000;
        assertTrue(Math.abs(countdownSeconds(HomeTestSupport.findText(channel, "志愿填报一对一")) - left) < 60);

        TextView reserve = HomeTestSupport.inRow(HomeTestSupport.findText(channel, "志愿填报一对一"), R.id.tvReservePlayback);
        assertEquals("预约", reserve.getText().toString());
        reserve.performClick();
        assertTrue(TestSupport.waitUntil(() -> "已预约".contentEquals(
                ((TextView) HomeTestSupport.inRow(HomeTestSupport.findText(channel, "志愿填报一对一"), R.id.tvReservePlayback)).getText()), 10000));

        // A replay opens its page.
        HomeTestSupport.inRow(HomeTestSupport.findText(channel, "专业选择五步法"), R.id.tvReservePlayback).performClick();
        Intent replay = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsWebActivity.class.getName(), replay.getComponent().getClassName());
        assertTrue(replay.getStringExtra("url").contains("h5/live/L301"));

        // More than four lives on air: the channel shows four, and 查看全部 opens the live-now list
        // with all of them.
        assertNull(HomeTestSupport.findText(channel, "艺考生文化课规划"));
        HomeTestSupport.pauseForNextTap();
        View viewAll = HomeTestSupport.inRow(HomeTestSupport.findText(channel, "正在直播"), R.id.tvViewAll);
        assertTrue(viewAll.isShown());
        viewAll.performClick();
        Intent all = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveIngActivity.class.getName(), all.getComponent().getClassName());
        LiveIngActivity now = Robolectric.buildActivity(LiveIngActivity.class, all).setup().get();
        assertTrue(HomeTestSupport.waitFor(now, "艺考生文化课规划"));
        HomeTestSupport.rowOf(HomeTestSupport.text(now, "艺考生文化课规划")).performClick();
        Intent watch = shadowOf(now).getNextStartedActivity();
        assertEquals(DetailsWebActivity.class.getName(), watch.getComponent().getClassName());
        assertTrue(watch.getStringExtra("url").contains("h5/live/L105"));

        // Started anew, the channel reads the reservation back from the server.
        main.finish();
        MainActivity again = HomeTestSupport.startMain().get();
        View reopened = openLiveChannel(again);
        assertEquals("已预约", ((TextView) HomeTestSupport.inRow(HomeTestSupport.findText(reopened, "志愿填报一对一"), R.id.tvReservePlayback)).getText().toString());

        // The section's 查看全部: the full reservation list (liveType 2) groups by date and shows it too.
        HomeTestSupport.inRow(section(reopened, "直播预约"), R.id.tvViewAll).performClick();
        Intent reservations = shadowOf(again).getNextStartedActivity();
        assertEquals(2, reservations.getIntExtra("liveType", 0));
        LiveReservePlaybackActivity list = Robolectric.buildActivity(LiveReservePlaybackActivity.class, reservations).setup().get();
        assertTrue(HomeTestSupport.waitFor(list, "高考数学压轴题"));
        assertNotNull(HomeTestSupport.text(list, new SimpleDateFormat("yyyy年MM月dd").format(new Date(start))));
        assertEquals("已预约", ((TextView) HomeTestSupport.inRow(HomeTestSupport.text(list, "志愿填报一对一"), R.id.tvReservePlayback)).getText().toString());
        // its start, on the device's clock in China time, as the seed gives it (19:00, days from now)
        assertEquals("直播时间：" + new SimpleDateFormat("MM月dd日").format(new Date(start)) + " 19:00", ((TextView) HomeTestSupport.inRow(HomeTestSupport.text(list, "志愿填报一对一"), R.id.tvLiveDate)).getText().toString());

        // Reserving from the list reloads the channel behind it: each section once, the live 已预约.
        HomeTestSupport.inRow(HomeTestSupport.text(list, "考研择校规划"), R.id.tvReservePlayback).performClick();
        assertTrue(TestSupport.waitUntil(() -> "已预约".contentEquals(((TextView) HomeTestSupport.inRow(
                HomeTestSupport.text(list, "考研择校规划"), R.id.tvReservePlayback)).getText()), 10000));
        assertTrue(TestSupport.waitUntilNetworkIdle(10000));
        // the reload leaves from a worker thread (the idle wait may look before it began): it has come back
        assertTrue(TestSupport.waitUntil(() -> HomeTestSupport.findByText(reopened, "正在直播").size() == 1
                && HomeTestSupport.findByText(reopened, "已预约").size() == 2, 10000));
        assertEquals(1, HomeTestSupport.findByText(reopened, "考研择校规划").size());
        for (String title : new String[]{"直播预约", "直播回放"}) {
            assertEquals(title, 1, HomeTestSupport.findByText(reopened, title).stream().filter(t -> t.getId() == R.id.tvLiveTheme).count());
        }
        assertEquals("已预约", ((TextView) HomeTestSupport.inRow(HomeTestSupport.findText(reopened, "考研择校规划"), R.id.tvReservePlayback)).getText().toString());

        // And the replays' (liveType 6).
        HomeTestSupport.pauseForNextTap();
        HomeTestSupport.inRow(section(reopened, "直播回放"), R.id.tvViewAll).performClick();
        LiveReservePlaybackActivity replays = Robolectric.buildActivity(LiveReservePlaybackActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        assertTrue(HomeTestSupport.waitFor(replays, "综评面试经验"));
        assertEquals("直播回放", ((TextView) replays.findViewById(R.id.tv_heading)).getText().toString());
    }

    @Test
    public void countdownOfTenHoursGoesOnToNineHours() {
        MainActivity main = HomeTestSupport.startMain().get();
        View row = HomeTestSupport.findText(openLiveChannel(main), "志愿填报一对一");
        // a live that starts in ten hours: a second later 09:59:59 is left
        long now = System.currentTimeMillis();
        DetailTimerView timer = HomeTestSupport.inRow(row, R.id.dtvLive);
        timer.setEndDate(now + 10 * 3600 * 1000L, now);
        assertTrue(TestSupport.waitUntil(() -> countdownSeconds(row) < 10 * 3600, 3000));
        assertTrue(countdownSeconds(row) > 10 * 3600 - 60);
    }
}
