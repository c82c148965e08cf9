package com.melvozo.student.legacyhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.melvozo.student.R;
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
        assertTrue(TestSupport.waitUntil(() -> days.getText().length() > 0, 3000));
        // each channel lists its own news, newest first
        assertEquals(Arrays.asList("考场答题时间分配", "高考前一周作息安排", "高考倒计时 200 天备考建议"), titles(companion, "1"));
        tabs.getTabAt(2).select();
        assertEquals(Arrays.asList("志愿填报时间节点"), titles(companion, "3"));
    }

    /** The titles the channel's tab lists, once it has loaded them. */
    private static List<String> titles(LearningPartnerFragment2 companion, String channel) {
        List<String> out = new ArrayList<>();
        assertTrue(TestSupport.waitUntil(() -> {
            out.clear();
            for (Fragment f : companion.getChildFragmentManager().getFragments()) {
                if (!(f instanceof BkNewsFragment) || f.getView() == null || !channel.equals(f.getArguments().getString("type"))) continue;
                ListView news = f.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
                Adapter rows = news.getAdapter() instanceof HeaderViewListAdapter
                        ? ((HeaderViewListAdapter) news.getAdapter()).getWrappedAdapter() : news.getAdapter();
                for (int i = 0; rows != null && i < rows.getCount(); i++) out.add(((Bk_DataModel) rows.getItem(i)).getTitle());
            }
            return !out.isEmpty();
        }, 8000));
        return out;
    }
}
