package com.melvozo.student.legacyhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.HomeActivity;
import com.melvozo.student.logic.activity.com.JustFullScreenVideoPlayActivity;
import com.melvozo.student.logic.activity.user.AboutUSActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J113: the 我 tab's help entry plays the help video the server names; 关于 opens the about page. */
@RunWith(RobolectricTestRunner.class)
public class J113HelpVideoTest extends LegacyHomeTestBase {

    @Test
    public void helpEntryPlaysTheServersHelpVideo() throws Exception {
        loginSeedUser();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app(), HomeActivity.class)).setup().get();
        click(home, R.id.main_frame_tab_mine);
        click(home, R.id.ly_gywm);
        assertNotNull(waitStarted(home, AboutUSActivity.class));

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
