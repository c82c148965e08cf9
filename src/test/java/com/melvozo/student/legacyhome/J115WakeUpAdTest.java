/*
 * Tests of the wake-up ad screen, plus one test of the subject-choice screen. Each test builds an
 * activity through Robolectric, taps views with the base class's click helper, and checks the
 * started intent, the finishing state or the returned result. The wake-up screen reads a HomeAd
 * from UserManager as it is created, so each wake-up test first removes any stored ad and saves
 * one only where it wants one shown.
 */
package com.melvozo.student.legacyhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.com.WakeUpADActivity;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.model.HomeAd;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.tools.helper.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J115: the wake-up ad shows a stored ad, opens its link on a tap and closes itself. */
@RunWith(RobolectricTestRunner.class)
public class J115WakeUpAdTest extends LegacyHomeTestBase {

    /**
     * setup() runs create, start and resume before returning, so a finish() called during creation
     * is already visible to the caller.
     */
    private static WakeUpADActivity open() {
        return Robolectric.buildActivity(WakeUpADActivity.class,
                new Intent(app(), WakeUpADActivity.class)).setup().get();
    }

    @Test
    public void storedAdOpensItsLinkAndTheScreenCloses() {
        // Removes any ad left by an earlier test, so the ad saved below is the one the screen
        // shows.
        UserManager.remove(HomeAd.class);
        HomeAd ad = new HomeAd();
        ad.setTitle("名校直播周");
        ad.setImageRealPath(base + "img/banner2.png");
        ad.setLink_url(base + "h5/legacyHomeBanners/2");
        UserManager.save(ad);

        WakeUpADActivity wake = open();
        click(wake, R.id.image);
        // waitStarted drains the started intents for up to 5 s until one targets WebViewActivity,
        // and returns null if none does.
        Intent web = waitStarted(wake, WebViewActivity.class);
        assertNotNull(web);
        WebObject page = web.getParcelableExtra(WebObject.TAG);
        assertEquals(base + "h5/legacyHomeBanners/2", page.getUrl());
        // The screen closes after handing off the link; this polls for up to 3 s rather than
        // expecting it at once.
        assertTrue(TestSupport.waitUntil(wake::isFinishing, 3000));
    }

    @Test
    public void withoutAStoredAdTheScreenClosesAtOnce() {
        UserManager.remove(HomeAd.class);
        WakeUpADActivity wake = open();
        // No wait is needed, because with no stored ad the screen finishes during setup.
        assertTrue(wake.isFinishing());
    }

    @Test
    public void subjectChoiceHandsBackTheCheckedSubject() {
        com.melvozo.student.logic.activity.unifiedRecruit.insightScore.ChooseSubjectActivity choose = Robolectric.buildActivity(
                com.melvozo.student.logic.activity.unifiedRecruit.insightScore.ChooseSubjectActivity.class).setup().get();
        android.widget.RadioGroup subjects = choose.findViewById(R.id.rg_type_wl);
        // Checks the second radio button of the group, which the result below expects to be 理科.
        subjects.check(subjects.getChildAt(1).getId());
        click(choose, R.id.submit);
        assertTrue(choose.isFinishing());
        // The chosen subject returns under the extra subject_name in the result intent recorded by
        // the shadow.
        assertEquals("理科", org.robolectric.Shadows.shadowOf(choose).getResultIntent().getStringExtra("subject_name"));
    }
}
