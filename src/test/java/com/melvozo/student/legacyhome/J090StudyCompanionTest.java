package com.melvozo.student.legacyhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.HomeActivity;
import com.melvozo.student.logic.fragment.social.LearningPartnerFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J090: the 学伴 tab shows the exam countdown and the news channels, the first one loaded. */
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
        // the first channel (资讯) lists its news from the server
        ListView news = companion.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
        assertTrue(TestSupport.waitUntil(() -> news.getAdapter() != null && news.getAdapter().getCount() > 0, 8000));
    }
}
