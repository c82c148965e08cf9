/*
 * Covers two result tabs of the search screen: index 4, the live list, and index 5, the account
 * list. One test checks the lives for 面试, opens one in DetailsWebActivity and searches again with
 * 答疑. Another starts the result screen directly on tab 4 and recreates it to see the list return.
 * A third taps the first account row and expects no screen to open. The last, logged in, follows
 * and unfollows an account and checks that the follow survives a new search. Resetting the stub
 * before each test clears follow state.
 */
package com.melvozo.student.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.search.ui.HomeSearchResultActivity;
import com.melvozo.student.web.DetailsWebActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

import java.util.List;

/** J020: the 直播 and 求学号 result tabs; an account is followed and unfollowed from its row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SearchLiveQxhTabTest {

    @BeforeClass
    public static void server() {
        TestSupport.ensureServer();
    }

    @Before
    public void freshServer() {
        StubServer.reset();
    }

    @Test
    public void livesOfTheKeyword() {
        HomeSearchResultActivity result = SearchScreens.search(SearchScreens.openLanding().get(), "面试");
        Fragment lives = SearchScreens.tab(result, 4);
        RecyclerView rv = SearchScreens.list(lives);
        assertTrue(SearchScreens.waitForText(rv, "强基计划面试技巧"));
        List<String> shown = SearchScreens.texts(rv);
        assertTrue(shown.toString(), shown.contains("综评面试经验") && shown.contains("直播中") && shown.contains("进入"));
        // 留学申请季答疑 belongs to the 答疑 search further on, so its absence here shows the list is
        // filtered by keyword.
        assertFalse(shown.toString(), shown.contains("留学申请季答疑"));

        SearchScreens.tap(SearchScreens.find(rv, "综评面试经验"));
        Intent web = shadowOf(result).getNextStartedActivity();
        assertEquals(DetailsWebActivity.class.getName(), web.getComponent().getClassName());
        // The live's id L302 is in the url, and its title is passed as the title extra.
        assertTrue(web.getStringExtra("url").contains("h5/live/L302"));
        assertEquals("综评面试经验", web.getStringExtra("title"));

        ((TextView) result.findViewById(R.id.cetHomeSearch)).setText("答疑");
        result.findViewById(R.id.tvCancelSearch).performClick();
        assertTrue(SearchScreens.waitForText(rv, "留学申请季答疑"));
        // rv is the same view after the new search; only its content is replaced, so the earlier
        // reference still shows the new results.
        assertFalse(SearchScreens.texts(rv).contains("综评面试经验"));
    }

    @Test
    public void livesShowAgainAfterTheScreenIsRecreated() {
        // Starting the result screen with keyword and position 4 opens it directly on the live
        // tab, without going through the landing screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchResultActivity.class)
                .putExtra("keyword", "面试").putExtra("position", 4);
        // setup takes the activity through create, start and resume, so the tabs exist before the
        // wait.
        ActivityController<HomeSearchResultActivity> screen = Robolectric.buildActivity(HomeSearchResultActivity.class, intent).setup();
        assertTrue(SearchScreens.waitForText(screen.get().findViewById(R.id.vpHomeSearch), "强基计划面试技巧"));
        // a rotation: the system builds the screen and its tabs anew
        screen.recreate();
        // The view pager is looked up again through screen.get(), because recreate replaces the
        // activity instance.
        assertTrue(SearchScreens.waitForText(screen.get().findViewById(R.id.vpHomeSearch), "强基计划面试技巧"));
    }

    @Test
    public void theCountRowOfAccountsOpensNothing() {
        HomeSearchResultActivity result = SearchScreens.search(SearchScreens.openLanding().get(), "北京");
        RecyclerView rv = SearchScreens.list(SearchScreens.tab(result, 5));
        assertTrue(SearchScreens.waitForText(rv, "北京大学"));
        // Position 0 is the count row above the accounts; tapping it must start nothing, so
        // getNextStartedActivity returns null.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tab bar measures its labels as a device does
    public void followAndUnfollowAnAccount() throws Exception {
        SearchScreens.login("13800138000");
        HomeSearchResultActivity result = SearchScreens.search(SearchScreens.openLanding().get(), "北京");
        Fragment accounts = SearchScreens.tab(result, 5);
        RecyclerView rv = SearchScreens.list(accounts);
        assertTrue(SearchScreens.waitForText(rv, "北京大学"));
        // the six-tab bar shows the tab's label whole, on one line
        TextView label = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) result.findViewById(R.id.stbHomeSearchTab)).getChildAt(0)).getChildAt(5);
        // The first child of the tab bar holds the six labels, and child 5 is expected to be 求学号.
        assertEquals("求学号", label.getText().toString());
        assertEquals(1, label.getLineCount());
        // The laid-out width of the single line must fit within the view's width minus its left
        // and right padding, so the label is not cut off.
        assertTrue(label.getLayout().getLineWidth(0) <= label.getWidth() - label.getTotalPaddingLeft() - label.getTotalPaddingRight());
        View follow = rv.findViewById(R.id.tvFollow);
        assertEquals("关注", ((TextView) follow).getText().toString());

        follow.performClick();
        assertTrue(TestSupport.waitUntil(() -> "关注成功".equals(SearchScreens.toast()), SearchScreens.WAIT_MS));
        TestSupport.pass(100);
        // The button is looked up again because the row may be rebound after the follow.
        assertEquals("已关注", ((TextView) rv.findViewById(R.id.tvFollow)).getText().toString());

        // the server keeps it for this user: a new search shows the account as followed
        ((TextView) result.findViewById(R.id.cetHomeSearch)).setText("北京");
        result.findViewById(R.id.tvCancelSearch).performClick();
        TestSupport.pass(100);
        // The wait checks that a follow button exists again and that it reads 已关注, because the new
        // search rebuilds the list and the button can be missing for a moment.
        assertTrue(TestSupport.waitUntil(() -> rv.findViewById(R.id.tvFollow) != null
                && "已关注".equals(((TextView) rv.findViewById(R.id.tvFollow)).getText().toString()), SearchScreens.WAIT_MS));

        // CommonUtil.isFastClick drops a second tap within 500 ms of real time
        Thread.sleep(600);
        // This finds the button of the reloaded row, not the one clicked before.
        rv.findViewById(R.id.tvFollow).performClick();
        assertTrue(TestSupport.waitUntil(() -> "取消关注成功".equals(SearchScreens.toast()), SearchScreens.WAIT_MS));
        TestSupport.pass(100);
        // The label returns to 关注 once the unfollow succeeds.
        assertEquals("关注", ((TextView) rv.findViewById(R.id.tvFollow)).getText().toString());
    }
}
