/*
 * Drives the 学伴 tab of the home screen under Robolectric. After the tab click it finds the visible
 * LearningPartnerFragment2 and checks its five tabs and the running countdown. It then reads each
 * news channel's rows through titles, which polls the child BkNewsFragment whose type argument
 * matches until its list has rows. As used here, tabs 0, 1 and 2 pair with types 1, 2 and 3.
 * Finally it opens the two ad rows of the 备考 channel, checking their layout and the screen each
 * one starts.
 */
package com.melvozo.student.legacyhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.VideoPlayActivity;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.HomeActivity;
import com.melvozo.student.logic.fragment.BkNewsFragment;
import com.melvozo.student.logic.fragment.social.LearningPartnerFragment2;
import com.melvozo.student.logic.model.Bk_DataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J090: the 学伴 tab shows the exam countdown and the news channels, each with its own news. */
@RunWith(RobolectricTestRunner.class)
public class J090StudyCompanionTest extends LegacyHomeTestBase {

    @Test
    public void companionTabShowsCountdownAndChannels() throws Exception {
        loginSeedUser();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app(), HomeActivity.class)).setup().get();
        click(home, R.id.main_frame_tab_find);
        // Stays null if no visible LearningPartnerFragment2 exists, which the assertNotNull below
        // reports. If several match, the loop keeps the last one.
        LearningPartnerFragment2 companion = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof LearningPartnerFragment2 && f.isVisible()) companion = (LearningPartnerFragment2) f;
        }
        assertNotNull(companion);
        TabLayout tabs = companion.getView().findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("资讯", tabs.getTabAt(0).getText().toString());
        assertEquals("专业", tabs.getTabAt(4).getText().toString());
        // the countdown runs: the day counter is filled in
        TextView days = companion.getView().findViewById(R.id.tv_time1);
        // An empty day counter after 3000 ms fails the test, so the countdown must fill it in soon
        // after the tab shows.
        assertTrue(TestSupport.waitUntil(() -> days.getText().length() > 0, 3000));
        // each channel lists its own news, newest first
        assertEquals(Arrays.asList("考场答题时间分配", "高考前一周作息安排", "高考倒计时 200 天备考建议"), titles(companion, "1"));
        // its empty tip (暂无资讯) stays hidden under the loaded news
        assertEquals(View.GONE, channel(companion, "1").getView().findViewById(R.id.search_null).getVisibility());
        // The tab is selected before its titles are read. titles skips channel fragments that have
        // no view yet, so an unselected tab could leave it polling until the timeout.
        tabs.getTabAt(2).select();
        assertEquals(Arrays.asList("志愿填报时间节点"), titles(companion, "3"));
        // 备考 lists two ads above its article: a video, which plays, and a page, which opens in the web view
        tabs.getTabAt(1).select();
        assertEquals(Arrays.asList("名师五分钟：考前心理调适", "高考志愿填报公益讲座报名", "数学压轴题解题思路"), titles(companion, "2"));
        // The rows are built from the list's own adapter, header-wrapped or not, so position 0 is
        // the video ad and position 1 the page ad, as the titles above order them.
        ListView news = channel(companion, "2").getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
        View video = news.getAdapter().getView(0, null, news);
        // A video ad hides the regular news block, shows the play icon, and puts its title
        // directly inside the advertising block.
        assertEquals(View.GONE, video.findViewById(R.id.rl_news).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_play).getVisibility());
        assertSame(video.findViewById(R.id.rl_advertising), video.findViewById(R.id.tv_title1).getParent());
        clicksEnabled();
        // The click target is the row's ll container, not the whole row view.
        video.findViewById(R.id.ll).performClick();
        assertNotNull(waitStarted(home, VideoPlayActivity.class));
        View page = news.getAdapter().getView(1, null, news);
        // The page ad shows no play icon, which sets it apart from the video row.
        assertEquals(View.GONE, page.findViewById(R.id.iv_play).getVisibility());
        page.findViewById(R.id.ll).performClick();
        Intent web = waitStarted(home, WebViewActivity.class);
        // The page URL is the test server's base address plus the legacyBkNews path for article
        // 18.
        assertEquals(base + "h5/legacyBkNews/18", ((WebObject) web.getParcelableExtra(WebObject.TAG)).getUrl());
    }

    /**
     * Returns null when no child fragment has the given type. A caller that dereferences the
     * result would then throw instead of failing an assertion.
     */
    private static Fragment channel(LearningPartnerFragment2 companion, String type) {
        for (Fragment f : companion.getChildFragmentManager().getFragments()) {
            if (f instanceof BkNewsFragment && type.equals(f.getArguments().getString("type"))) return f;
        }
        return null;
    }

    /** The titles the channel's tab lists, once it has loaded them. */
    private static List<String> titles(LearningPartnerFragment2 companion, String channel) {
        List<String> out = new ArrayList<>();
        assertTrue(TestSupport.waitUntil(() -> {
            // The list is cleared on every poll so rows from an earlier, partial read do not pile
            // up.
            out.clear();
            for (Fragment f : companion.getChildFragmentManager().getFragments()) {
                // Skips other fragment kinds, fragments with no view yet, and channels of another
                // type.
                if (!(f instanceof BkNewsFragment) || f.getView() == null || !channel.equals(f.getArguments().getString("type"))) continue;
                ListView news = f.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
                // A ListView with header views wraps its adapter in HeaderViewListAdapter.
                // Unwrapping it makes getItem index data rows only, so headers neither shift
                // positions nor fail the Bk_DataModel cast.
                Adapter rows = news.getAdapter() instanceof HeaderViewListAdapter
                        ? ((HeaderViewListAdapter) news.getAdapter()).getWrappedAdapter() : news.getAdapter();
                for (int i = 0; rows != null && i < rows.getCount(); i++) out.add(((Bk_DataModel) rows.getItem(i)).getTitle());
            }
            // A non-empty list counts as loaded. A channel with no news would never pass and would
            // fail after 8000 ms.
            return !out.isEmpty();
        }, 8000));
        return out;
    }
}
