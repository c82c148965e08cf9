package com.melvozo.student.legacyhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.HomeActivity;
import com.melvozo.student.logic.activity.com.JustFullScreenVideoPlayActivity;
import com.melvozo.student.logic.activity.user.AboutUSActivity;
import com.melvozo.student.logic.activity.user.AboutWeActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J113: the 我 tab's help entry plays the help video the server names; 关于 opens the about page; the about text is the server's. */
@RunWith(RobolectricTestRunner.class)
public class J113HelpVideoTest extends LegacyHomeTestBase {

    @Test
    public void helpEntryPlaysTheServersHelpVideo() throws Exception {
        loginSeedUser();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app(), HomeActivity.class)).setup().get();
        click(home, R.id.main_frame_tab_mine);
        // the tab's own calls: the seed student's card is activated, and has volunteer tables
        assertTrue(TestSupport.waitUntil(() -> home.findViewById(R.id.ly_jhzyk).getVisibility() == android.view.View.GONE, 5000));
        TestSupport.waitUntilNetworkIdle(5000);
        click(home, R.id.mine_ll_volunteer);
        assertNotNull(waitStarted(home, com.melvozo.student.logic.activity.unifiedRecruit.volunteer.VolunteListActivity.class));
        click(home, R.id.ly_gywm);
        AboutUSActivity us = Robolectric.buildActivity(AboutUSActivity.class, waitStarted(home, AboutUSActivity.class)).setup().get();
        assertEquals("返回", ((TextView) ((android.view.ViewGroup) us.findViewById(R.id.headbar_left_btn_container)).getChildAt(0)).getText().toString());

        // the about text is the server's config row mobile_about_us
        AboutWeActivity about = Robolectric.buildActivity(AboutWeActivity.class, new Intent(app(), AboutWeActivity.class)).setup().get();
        assertTrue(TestSupport.waitUntil(() -> ((TextView) about.findViewById(R.id.about_we_tv)).getText().toString()
                .equals("我们为中学生提供院校、专业、分数线与志愿填报的查询和咨询服务，帮助每一位考生找到适合自己的大学。"), 5000));

        click(home, R.id.ly_sybz);
        Intent help = waitStarted(home, JustFullScreenVideoPlayActivity.class);
        assertNotNull(help);
        assertEquals("help_to_use", help.getStringExtra("from_where"));

        JustFullScreenVideoPlayActivity player = Robolectric.buildActivity(JustFullScreenVideoPlayActivity.class, help)
                .setup().get();
        StandardGSYVideoPlayer gsy = player.findViewById(R.id.gsy);
        // the player is set up with the address from the server's help-video answer
        assertTrue(TestSupport.waitUntil(() -> gsy.getUrl() != null, 5000));
        assertEquals(base + "download/help.mp4", gsy.getUrl());
    }
}
