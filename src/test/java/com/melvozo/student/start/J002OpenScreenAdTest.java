package com.melvozo.student.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.main.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J002: the open-screen ad comes from the server; a tap opens its link, else the app goes on. */
@RunWith(RobolectricTestRunner.class)
public class J002OpenScreenAdTest extends StartTestBase {

    @Test
    public void theServersAdOpensItsLinkAndTheSplashMovesOnToMain() {
        consentGiven();
        installedVersion(99);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View ad = splash.findViewById(R.id.ivSplash);

        // Taps do nothing until the ad has arrived; then the tap opens the ad's link.
        assertTrue(TestSupport.waitUntil(() -> {
            ad.performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        }, 10000));
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The first of the server's open-screen ads.
        String expected = serverData("index/fetchOpenAd", "{}").getAsJsonArray("openAdList")
                .get(0).getAsJsonObject().get("linkUrl").getAsString();
        assertEquals(expected, link.getData().toString());

        Intent main = nextStarted(10000);
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
