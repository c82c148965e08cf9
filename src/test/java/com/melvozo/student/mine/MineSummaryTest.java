package com.melvozo.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.common.view.CustomViewPager;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.home.HomeFragment;
import com.melvozo.student.main.mine.ui.BrowsingHistoryActivity;
import com.melvozo.student.main.mine.ui.PreSignUpActivity;
import com.melvozo.student.main.ui.MainActivity;

import org.junit.Test;

/**
 * J024: the Mine tab's profile summary after login (its own views only), the area/grade it hands
 * to the Tool tab, and a 历史 count that counts what the history lists.
 */
public class MineSummaryTest extends MineTestBase {

    @Test
    public void summaryShowsProfileScoreAndCounts() {
        MainActivity main = openMain();
        View mine = loginFromMineTab(main, "13800138000");
        assertEquals("小明同学", text(mine, R.id.tvUserName));
        assertEquals("物理,化学,生物", text(mine, R.id.tvSuject));
        assertEquals("586", text(mine, R.id.tvScore));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.llScore).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tvGradeSettings).getVisibility());
        assertEquals("12", text(mine, R.id.tvSignUpNum));
        assertEquals("河南", text(mine, R.id.tvArea));
        assertEquals("高二", text(mine, R.id.tvGrade));
        // The older 我 tab's rows share the layout but are not shown here.
        assertFalse(textView(mine, "我的分数").isShown());
        assertFalse(textView(mine, "扫一扫").isShown());

        // Two articles read on the Home tab, and a school opened from 预报名.
        HomeFragment homeTab = tab(main, 0, HomeFragment.class);
        // the login's user info rebuilds the channel pages (a worker thread's answer): wait until that is done
        assertTrue(waitFor(() -> !hasValue(homeTab, "isChannelEdit")));
        View home = homeTab.getView();
        CustomViewPager pager = home.findViewById(R.id.vpHome);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 3));
        assertTrue(TestSupport.waitUntilNetworkIdle(8000));
        pager.setCurrentItem(3);
        assertTrue(waitFor(() -> textView(home, "2027高考时间公布") != null));
        RecyclerView articles = (RecyclerView) rowOf(textView(home, "2027高考时间公布")).getParent();
        tapItem(articles, 0);
        TestSupport.pass(600);
        tapItem(articles, 1);
        tab(main, 2, com.melvozo.student.main.mine.HomeMineFragment.class);
        click(mine, R.id.llSignUp);
        PreSignUpActivity schools = follow(main, PreSignUpActivity.class);
        RecyclerView rows = schools.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0));
        tapItem(rows, 0);
        assertTrue(TestSupport.waitUntilNetworkIdle(5000));
        // both reads are on the server (their reports leave from worker threads) before the refresh
        assertTrue(TestSupport.waitUntilServer("index/getUserInfo", "user_id=1", a -> a.contains("\"browseArticleCount\":2"), 5000));
        schools.finish();

        // Pulled to refresh, the 历史 count is the number of articles the history lists.
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) mine.findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(waitFor(() -> "2".equals(text(mine, R.id.tvHistoryNum))));
        click(mine, R.id.llHistory);
        BrowsingHistoryActivity history = follow(main, BrowsingHistoryActivity.class);
        RecyclerView read = history.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> read.getAdapter() != null && read.getAdapter().getItemCount() == 2));

        // The area and grade are handed to the Tool tab.
        View tool = tab(main, 1, com.melvozo.student.main.tool.HomeToolFragment2.class).getView();
        assertEquals("河南", text(tool, R.id.tvArea));
        assertEquals("高二", text(tool, R.id.tvGrade));
    }

    @Test
    public void theAreaShowsOnTheHomeTabAfterLogin() {
        MainActivity main = openMain();
        loginFromMineTab(main, "13800138000");
        View home = tab(main, 0, HomeFragment.class).getView();
        assertTrue(waitFor(() -> "河南".equals(text(home, R.id.tvArea))));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvArea).getVisibility());
    }
}
