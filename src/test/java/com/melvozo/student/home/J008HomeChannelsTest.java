/*
 * Robolectric tests of the Home tab on a fresh logged-out device. One test reads the pager's
 * fourth title, opens that channel, and taps an info-flow row. The tap must start
 * DetailsWebActivity with the article's URL, and the stub server must record the tap as a browse.
 * The other test recreates MainActivity to check that each channel page rebuilt by the system
 * still holds its channel id, and that the channel shows its articles again.
 */
package com.melvozo.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melvozo.common.view.CustomViewPager;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.home.ui.HomeTabFragment;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.web.DetailsWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J008: from MainActivity's first page, the Home tab builds its channel tabs from the server and pages a channel's info flow. */
@RunWith(RobolectricTestRunner.class)
public class J008HomeChannelsTest extends HomeTestBase {

    @Before
    public void setUp() {
        HomeTestSupport.freshDevice("home-j008");
    }

    @Test
    public void channelTabsAndInfoFlowOpenAnArticle() {
        MainActivity main = HomeTestSupport.startMain().get();
        CustomViewPager pager = main.findViewById(R.id.vpHome);
        // Page index 3 is the channel titled here; the same index is opened below.
        assertEquals("高考", pager.getAdapter().getPageTitle(3).toString());

        View home = HomeTestSupport.openChannel(main, 3, "2027高考时间公布");
        // rowOf climbs from the title to the RecyclerView's direct child, so the tap lands on the
        // whole row.
        HomeTestSupport.rowOf(HomeTestSupport.findText(home, "2027高考时间公布")).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DetailsWebActivity.class.getName(), next.getComponent().getClassName());
        // 1013 is the id of the article titled above; the browse check below uses the same id.
        assertTrue(next.getStringExtra("url").contains("h5/article/1013"));
        // The tap is kept as a browse record of the device.
        assertTrue(TestSupport.waitUntil(() -> HomeServerData.browsed(1013), 5000));
    }

    @Test
    public void channelPagesComeBackAfterTheScreenIsRecreated() {
        ActivityController<MainActivity> controller = HomeTestSupport.startMain();
        HomeTestSupport.openChannel(controller.get(), 3, "2027高考时间公布");
        // A rotation: the system makes the shown channel pages anew, each keeping its channel.
        controller.recreate();
        // Only the channel pages the system rebuilt are listed here; each one must have its
        // mChannelId restored.
        for (Fragment f : HomeTestSupport.homeFragment(controller.get()).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragment) {
                assertNotNull(((HomeTabFragment) f).mChannelId);
            }
        }
        // Waits for the rebuilt screen's calls before opening the channel again.
        assertTrue(TestSupport.waitUntilNetworkIdle(10000));
        // Passes only if the recreated channel shows its article title again.
        HomeTestSupport.openChannel(controller.get(), 3, "2027高考时间公布");
    }
}
