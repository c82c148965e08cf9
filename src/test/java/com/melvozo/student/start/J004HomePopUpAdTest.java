/*
 * Checks the home pop-up ad path from start to end. The splash fetches the server's pop-up list
 * for channel 1016 and hands the first ad to MainActivity as the serializable AdBean extra.
 * MainActivity shows the ad in a dialog. A tap on the image opens NewDetailsWebActivity with the
 * ad's link and stores HOME_AD_TIME in MMKV. When HOME_AD_TIME is one hour old, the splash passes
 * no AdBean.
 */
package com.melvozo.student.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.melvozo.common.util.MMKVUtils;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.home.bean.HomePopUpBean;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.main.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J004: the splash fetches the home pop-up ad; the home tab shows it and a tap follows it. */
@RunWith(RobolectricTestRunner.class)
public class J004HomePopUpAdTest extends StartTestBase {

    @Test
    public void theServersPopUpShowsOnHomeAndATapOpensItsPage() {
        consentGiven();
        installedVersion(99);
        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent main = nextStarted(10000);
        assertNotNull(main);
        // The cast needs the extra to be a HomePopUpBean. Its fields are compared with the
        // server's own answer, not with fixed values.
        HomePopUpBean ad = (HomePopUpBean) main.getSerializableExtra("AdBean");
        assertNotNull(ad);
        // The first pop-up ad the server has for the home channel 1016.
        JsonObject expected = serverData("index/fetchAdList", "{\"channelId\":\"1016\"}")
                .getAsJsonArray("popUpAdList").get(0).getAsJsonObject();
        assertEquals(expected.get("linkUrl").getAsString(), ad.linkUrl);
        assertEquals(expected.get("linkTarget").getAsInt(), ad.linkTarget);

        // MainActivity is built from the splash's intent so that it receives the AdBean extra.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertTrue(TestSupport.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.ivAdImg) != null;
        }, 10000));
        // getLong returns its default of 0 while nothing is stored. So showing the dialog alone
        // has not recorded a time; only the tap does.
        assertEquals(0, MMKVUtils.getLong("HOME_AD_TIME", 0));

        ShadowDialog.getLatestDialog().findViewById(R.id.ivAdImg).performClick();

        Intent page = nextStarted(3000);
        assertNotNull(page);
        assertEquals("com.melvozo.student.web.NewDetailsWebActivity", page.getComponent().getClassName());
        assertEquals(ad.linkUrl, page.getStringExtra("url"));
        assertTrue(MMKVUtils.getLong("HOME_AD_TIME", 0) > 0);
    }

    @Test
    public void aPopUpFollowedWithinTheLastDayIsNotFetchedAgain() {
        consentGiven();
        installedVersion(99);
        // 60 * 60 * 1000 = 3 600 000 ms, so the stored time is one hour before now.
        MMKVUtils.putLong("HOME_AD_TIME", System.currentTimeMillis() - 60 * 60 * 1000);
        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent main = nextStarted(10000);
        assertNotNull(main);
        assertNull(main.getSerializableExtra("AdBean"));
    }
}
