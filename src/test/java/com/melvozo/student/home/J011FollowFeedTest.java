package com.melvozo.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.common.base.RecyclerAdapter;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.bean.InfoFlowBean;
import com.melvozo.student.main.home.ui.AllFollowedActivity;
import com.melvozo.student.main.home.ui.HomeTabFocusOnFragment;
import com.melvozo.student.main.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** J011: on MainActivity's Home tab, the follow channel shows the followed accounts and hot ones; a follow is kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class J011FollowFeedTest extends HomeTestBase {

    @Before
    public void setUp() {
        HomeTestSupport.freshDevice("home-j011");
        HomeTestSupport.login();
    }

    /** MainActivity's Home tab on the 关注 channel; answers the channel's view. */
    private static View openFollowChannel(MainActivity main) {
        // The channel loads in steps (followed, hot, general list), each answer redrawing the
        // list: openChannel waits for them all.
        HomeTestSupport.openChannel(main, 0, "热门推荐");
        return HomeTestSupport.channel(main, HomeTabFocusOnFragment.class).getView();
    }

    @Test
    public void followAHotAccountAndSeeItFollowed() {
        MainActivity main = HomeTestSupport.startMain().get();
        View channel = openFollowChannel(main);
        // Seeded follows of this user: 清华大学 and 郑州大学 in the followed block.
        assertNotNull(HomeTestSupport.findText(channel, "郑州大学"));
        TextView follow = HomeTestSupport.inRow(HomeTestSupport.findText(channel, "北大招生资讯"), R.id.tvFollow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        assertTrue(TestSupport.waitUntil(() -> "已关注".contentEquals(
                ((TextView) HomeTestSupport.inRow(HomeTestSupport.findText(channel, "北大招生资讯"), R.id.tvFollow)).getText()), 10000));

        // "全部关注" leads to the full list.
        channel.findViewById(R.id.llAllFollowed).performClick();
        Intent all = shadowOf(main).getNextStartedActivity();
        assertEquals(AllFollowedActivity.class.getName(), all.getComponent().getClassName());

        // Started anew: 北京大学 has moved into the followed block; no follow button is left for it.
        main.finish();
        View again = openFollowChannel(HomeTestSupport.startMain().get());
        View followed = again.findViewById(R.id.rvFollowed);
        assertNotNull(HomeTestSupport.findText(followed, "北京大学"));
        assertNotNull(HomeTestSupport.findText(followed, "郑州大学"));
        for (TextView button : HomeTestSupport.findByText(again, "关注")) {
            if (button.getId() == R.id.tvFollow) {
                assertNull(HomeTestSupport.findText(HomeTestSupport.rowOf(button), "北京大学"));
            }
        }
    }

    @Test
    public void aRefreshWhoseFollowedCallFailsShowsTheHotArticlesOnce() throws Exception {
        MainActivity main = HomeTestSupport.startMain().get();
        openFollowChannel(main);
        HomeTabFocusOnFragment channel = HomeTestSupport.channel(main, HomeTabFocusOnFragment.class);
        // The device is offline for the followed block only.
        TestSupport.withInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("index/getFollowed")) {
                throw new SocketException("offline");
            }
            return chain.proceed(chain.request());
        }, () -> {
            channel.onRefresh(null);
            assertTrue(TestSupport.waitUntilNetworkIdle(10000));
        });
        RecyclerAdapter adapter = (RecyclerAdapter) ((RecyclerView) channel.getView().findViewById(R.id.recycler_view)).getAdapter();
        // The hot articles' first page, each article once.
        List<Long> articles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof InfoFlowBean) {
                articles.add(((InfoFlowBean) adapter.getItem(i)).articleId);
            }
        }
        assertEquals(10, articles.size());
        assertEquals(10, new HashSet<>(articles).size());
    }

    @Test
    public void aFollowedRowStaysFollowedWhenScrolledBackTo() {
        MainActivity main = HomeTestSupport.startMain().get();
        View channel = openFollowChannel(main);
        RecyclerView list = HomeTestSupport.channel(main, HomeTabFocusOnFragment.class).getView().findViewById(R.id.recycler_view);
        HomeTestSupport.inRow(HomeTestSupport.findText(channel, "北大招生资讯"), R.id.tvFollow).performClick();
        assertTrue(TestSupport.waitUntil(() -> "已关注".contentEquals(
                ((TextView) HomeTestSupport.inRow(HomeTestSupport.findText(channel, "北大招生资讯"), R.id.tvFollow)).getText()), 10000));

        // the row leaves the screen and comes back, bound anew
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.pass(50);
        list.scrollToPosition(0);
        TestSupport.pass(50);
        assertEquals("已关注", ((TextView) HomeTestSupport.inRow(HomeTestSupport.findText(channel, "北大招生资讯"), R.id.tvFollow)).getText().toString());
    }
}
