/*
 * Robolectric tests of the Home tab's rules against the stub server, each starting from a
 * logged-out device with its own token set by freshDevice. Tapping follow or reserve while logged
 * out must start LoginActivity and leave the button's text unchanged. A channel's info flow must
 * page by a cursor kept in pageCallback, and a refresh must drop back to the first page. A tab
 * link to a screen that is not open yet, and a search with an empty box, must only toast.
 */
package com.melvozo.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.helper.PageJumpHelper;
import com.melvozo.student.main.home.bean.HomeTabBean;
import com.melvozo.student.main.home.ui.HomeTabFragment;
import com.melvozo.student.main.home.ui.QxhSearchActivity;
import com.melvozo.student.main.ui.LoginActivity;
import com.melvozo.student.main.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Rules the Home jobs rest on: login gates, cursor paging, and links that lead nowhere. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest extends HomeTestBase {

    @Before
    public void setUp() {
        HomeTestSupport.freshDevice("home-rules");
    }

    /** The app's toasts carry their text in a custom view (layout diy_toast). */
    private static String latestToast() {
        // Null when no toast has been shown yet, so a check can tell "no toast" apart from a wrong
        // text.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    private static MainActivity openChannel(int index, String shown) {
        MainActivity main = HomeTestSupport.startMain().get();
        HomeTestSupport.openChannel(main, index, shown);
        return main;
    }

    @Test
    public void followWhileLoggedOutAsksForLoginAndKeepsNothing() {
        // Channel index 0 is the page whose list shows the account row named below.
        MainActivity activity = openChannel(0, "热门推荐");
        TextView follow = HomeTestSupport.inRow(HomeTestSupport.findText(HomeTestSupport.home(activity), "北大招生资讯"), R.id.tvFollow);
        follow.performClick();
        // Gives the tap's follow-up 100 ms before checking what it started.
        TestSupport.pass(100);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("需要登录!", latestToast());
        assertEquals("关注", follow.getText().toString());

        // Logged in afterwards, the account is still not followed: the server kept nothing.
        HomeTestSupport.login();
        // Finishing the first screen before building a second one keeps the lookups on the new
        // screen's views.
        activity.finish();
        MainActivity again = openChannel(0, "热门推荐");
        // findText answers null when no visible TextView under the followed list shows the name.
        assertTrue(HomeTestSupport.findText(again.findViewById(R.id.rvFollowed), "北京大学") == null);
    }

    @Test
    public void reserveWhileLoggedOutAsksForLogin() {
        MainActivity activity = openChannel(2, "志愿填报一对一");
        TextView reserve = HomeTestSupport.inRow(HomeTestSupport.findText(HomeTestSupport.home(activity), "志愿填报一对一"), R.id.tvReservePlayback);
        reserve.performClick();
        TestSupport.pass(100);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("预约", reserve.getText().toString());
    }

    @Test
    public void infoFlowLoadsTheNextPageByCursorAndStops() {
        MainActivity activity = openChannel(3, "2027高考时间公布");
        HomeTabFragment channel = null;
        for (Fragment f : HomeTestSupport.homeFragment(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragment && "4".equals(((HomeTabFragment) f).mChannelId)) {
                channel = (HomeTabFragment) f;
            }
        }
        RecyclerView list = channel.getView().findViewById(R.id.recycler_view);
        assertEquals(10, list.getAdapter().getItemCount());
        // The cursor matches the items shown so far: after the first page it is "10" with 10 rows.
        assertEquals("10", channel.pageCallback);

        // The load is asynchronous, so the count is polled for up to 10 s: 10 rows plus 2 more
        // gives 12, and the cursor moves to "12".
        channel.onLoadMore(null);
        RecyclerView shown = list;
        assertTrue(TestSupport.waitUntil(() -> shown.getAdapter().getItemCount() == 12, 10000));
        assertEquals("12", channel.pageCallback);
        // A refresh starts over from the first page.
        channel.onRefresh(null);
        // Back at 10 rows shows that the refresh cleared the 12 rows instead of adding to them.
        assertTrue(TestSupport.waitUntil(() -> shown.getAdapter().getItemCount() == 10, 10000));
    }

    @Test
    public void aTabLinkNotOpenYetOnlySaysSo() {
        MainActivity activity = HomeTestSupport.startMain().get();
        HomeTabBean tab = new HomeTabBean();
        // Type 0 with this link makes PageJumpHelper start no screen; the check is that nothing is
        // started and the toast appears.
        tab.type = 0;
        tab.link = "qxb://intent/liveCalendar?livePlayBack=1";
        PageJumpHelper.toPage(activity, tab);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("该功能暂未开放!", latestToast());

        // Searching accounts with an empty box only asks for a keyword.
        QxhSearchActivity search = Robolectric.buildActivity(QxhSearchActivity.class).setup().get();
        // With nothing typed, this tap only toasts, and the screen must stay open.
        search.findViewById(R.id.tvCancelSearch).performClick();
        assertEquals("请输入搜索内容", latestToast());
        assertFalse(search.isFinishing());
    }
}
