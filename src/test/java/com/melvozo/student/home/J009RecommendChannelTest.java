package com.melvozo.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.melvozo.common.view.CustomViewPager;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.home.ui.HomeTabRecommendFragment;
import com.melvozo.student.main.home.ui.LiveReservePlaybackActivity;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.web.DetailsWebActivity;
import com.melvozo.student.web.NewDetailsWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okio.Buffer;

/** J009: on MainActivity's Home tab, the recommend channel shows banner, quick tabs, the live card and the latest news, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class J009RecommendChannelTest extends HomeTestBase {

    @Before
    public void setUp() {
        HomeTestSupport.freshDevice("home-j009");
        HomeTestSupport.login();
    }

    @Test
    public void recommendBlocksOpenTheirPages() {
        // The Home tab opens on its second channel, 推荐.
        MainActivity main = HomeTestSupport.startMain().get();
        View home = HomeTestSupport.home(main);
        assertTrue(HomeTestSupport.waitFor(home, "最新资讯"));
        // The Mine tab's user info rebuilds the channels at start: the recommend list still holds its blocks once.
        TestSupport.waitUntilNetworkIdle(5000);
        assertEquals(1, HomeTestSupport.findByText(home, "智能选校").size());
        assertNotNull(HomeTestSupport.findText(home, "智能选校"));
        assertNotNull(HomeTestSupport.findText(home, "新高考选科怎么选"));

        // Pulled up at its end, the news goes on to its second page (12 articles).
        View list = HomeTestSupport.channel(main, HomeTabRecommendFragment.class).getView().findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        assertTrue(HomeTestSupport.waitFor(home, "艺术类招生政策变化"));

        // Quick tab of type 0 with a livePlayGoing link: the reservation list.
        HomeTestSupport.rowOf(HomeTestSupport.findText(home, "直播预约")).performClick();
        Intent tab = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveReservePlaybackActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals(2, tab.getIntExtra("liveType", 0));
        // A live reserved there reloads this channel from its first page of news, with its heading.
        LiveReservePlaybackActivity reserve = Robolectric.buildActivity(LiveReservePlaybackActivity.class, tab).setup().get();
        assertTrue(HomeTestSupport.waitFor(reserve, "高考数学压轴题"));
        HomeTestSupport.inRow(HomeTestSupport.text(reserve, "高考数学压轴题"), R.id.tvReservePlayback).performClick();
        assertTrue(HomeTestSupport.waitFor(reserve, "已预约"));
        assertTrue(TestSupport.waitUntilNetworkIdle(10000));
        assertTrue(TestSupport.waitUntil(() -> HomeTestSupport.findByText(home, "最新资讯").size() == 1
                && HomeTestSupport.findText(home, "强基计划报名时间汇总") != null, 10000));

        // Quick tab of type 1 with action web: the page after ?url=.
        HomeTestSupport.pauseForNextTap();
        HomeTestSupport.rowOf(HomeTestSupport.findText(home, "智能选校")).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(NewDetailsWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("h5/xuanxiao?title=智能选校"));

        // First banner page (linkTarget 1): its H5 page.
        HomeTestSupport.pauseForNextTap();
        home.findViewById(R.id.ivMyBanner).performClick();
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals(NewDetailsWebActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("高考志愿填报指南", banner.getStringExtra("title"));

        // The live card.
        HomeTestSupport.pauseForNextTap();
        HomeTestSupport.inRow(HomeTestSupport.findText(home, "新高考选科怎么选"), R.id.llLiveContent).performClick();
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsWebActivity.class.getName(), live.getComponent().getClassName());
        assertTrue(live.getStringExtra("url").contains("h5/live/L101"));

        // A latest-news article.
        HomeTestSupport.pauseForNextTap();
        HomeTestSupport.rowOf(HomeTestSupport.findText(home, "强基计划报名时间汇总")).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsWebActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra("url").contains("h5/article/1002"));

        // "查看全部" on the live card switches the Home tab to the 直播 channel.
        HomeTestSupport.pauseForNextTap();
        HomeTestSupport.inRow(HomeTestSupport.findText(home, "新高考选科怎么选"), R.id.tvViewAll).performClick();
        CustomViewPager pager = home.findViewById(R.id.vpHome);
        assertTrue(TestSupport.waitUntil(() -> pager.getCurrentItem() == 2, 5000));
    }

    @Test
    public void recommendPageKeepsItsChannelWhenTheScreenIsRecreated() throws Exception {
        ActivityController<MainActivity> controller = HomeTestSupport.startMain();
        assertTrue(HomeTestSupport.waitFor(HomeTestSupport.home(controller.get()), "最新资讯"));
        // The banner requests from here on.
        List<String> asked = new CopyOnWriteArrayList<>();
        TestSupport.withInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("index/getBannerAd")) {
                Buffer body = new Buffer();
                chain.request().body().writeTo(body);
                asked.add(body.readUtf8());
            }
            return chain.proceed(chain.request());
        }, () -> {
            // A rotation: the system makes the shown channel pages anew, each on its own channel.
            controller.recreate();
            assertTrue(TestSupport.waitUntilNetworkIdle(10000));
        });
        assertFalse(asked.isEmpty());
        for (String body : asked) {
            assertTrue(body, body.contains("\"channelId\":\"2\""));
        }
        HomeTestSupport.openChannel(controller.get(), 1, "最新资讯");
    }
}
