/*
 * Checks a school's featured-video screen for school_id "104". The logged-in test loads the list
 * (with a pull-to-refresh if the first wait finds no rows), checks both titles, then taps the
 * second video. It builds the full-screen player from the intent that tap started, checks the
 * player's address and title, and starts playback. The guest test submits a search with no match
 * and expects an empty list and the empty status.
 */
package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.logic.activity.com.JustFullScreenVideoPlayActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.FeaturedProfessionalActivity;
import com.melvozo.student.logic.model.SchVideo;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J051: a school's featured-major videos are listed from the server; a tapped one plays in the full-screen player. */
@RunWith(RobolectricTestRunner.class)
public class J051FeaturedVideosTest extends LegacyRecruitTestBase {

    @Test
    public void schoolVideosAreListedAndPlayed() throws Exception {
        loginSeedUser();
        Intent extras = new Intent();
        extras.putExtra("school_id", "104");
        FeaturedProfessionalActivity a = open(FeaturedProfessionalActivity.class, extras);
        ListView list = a.findViewById(R.id.lv_featured_video);
        // If the first load has shown no rows yet, a pull-to-refresh asks again; the next line
        // then requires two rows either way.
        if (!waitRows(list, 1)) {
            pull(a.findViewById(R.id.sr_refresh));
        }
        assertTrue(waitRows(list, 2));
        assertEquals(2, rows(list).getCount());
        assertEquals("走进南京大学", ((SchVideo) rows(list).getItem(0)).getTitle());
        assertEquals("汉语言文学专业介绍", ((SchVideo) rows(list).getItem(1)).getTitle());

        // Position 1 is the second video, 汉语言文学专业介绍, so its address and title are what the player
        // must show.
        list.performItemClick(null, 1, 1);
        Intent play = waitStarted(a, JustFullScreenVideoPlayActivity.class);
        assertNotNull(play);
        // The player is built from the started intent and taken through setup, so it reads the
        // same extras the list screen sent.
        JustFullScreenVideoPlayActivity player = Robolectric.buildActivity(JustFullScreenVideoPlayActivity.class, play)
                .setup().get();
        StandardGSYVideoPlayer gsy = player.findViewById(R.id.gsy);
        // The address can be set after setup returns, so the test waits for it before comparing.
        assertTrue(TestSupport.waitUntil(() -> gsy.getUrl() != null, 5000));
        assertEquals(base + "video/8.mp4", gsy.getUrl());
        assertEquals("汉语言文学专业介绍", gsy.getTitleTextView().getText().toString());
        // the play button on the cover starts it, and goes with the cover
        android.widget.ImageView start = player.findViewById(R.id.iv_play);
        assertNotNull(start.getDrawable());
        click(start);
        // After the tap, both the play button and the cover layout behind it must be hidden.
        assertTrue(!start.isShown() && !player.findViewById(R.id.rl_background).isShown());
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyView() throws Exception {
        Intent extras = new Intent();
        extras.putExtra("school_id", "104");
        FeaturedProfessionalActivity a = open(FeaturedProfessionalActivity.class, extras);
        ListView list = a.findViewById(R.id.lv_featured_video);
        assertTrue(waitRows(list, 2));
        // The right header button is tapped before the search text is typed into et_headbar;
        // headbar_right_text then submits it.
        click(a.findViewById(R.id.headbar_right_btn));
        ((EditText) a.findViewById(R.id.et_headbar)).setText("天文");
        click(a.findViewById(R.id.headbar_right_text));
        // A search with no match must empty the adapter, and the status view must report
        // STATUS_EMPTY.
        assertTrue(TestSupport.waitUntil(() -> rows(list).getCount() == 0, 5000));
        assertEquals(MultipleStatusView.STATUS_EMPTY, ((MultipleStatusView) a.findViewById(R.id.msv)).getViewStatus());
    }
}
