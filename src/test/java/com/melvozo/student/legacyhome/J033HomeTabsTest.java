/*
 * Drives HomeActivity under Robolectric with the helpers of LegacyHomeTestBase. The tests cover
 * switching the four tabs, the auto-login that refreshes the stored user and the unread message
 * count, and answers that arrive after the screen is destroyed or the user has logged out. They
 * also cover the write button, the login prompt for the message tab when no one is logged in, and
 * the version check that offers, downloads and installs an update. Most tests log the seed user in
 * first, then wait on the network through TestSupport and read the preferences and UserManager
 * that the home updates.
 */
package com.melvozo.student.legacyhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.logic.activity.HomeActivity;
import com.melvozo.student.logic.activity.social.WriteHBBActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.fragment.MainFragment;
import com.melvozo.student.logic.fragment.MineFragment;
import com.melvozo.student.logic.fragment.MsgFragment;
import com.melvozo.student.logic.fragment.social.LearningPartnerFragment2;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.service.DownloadApkService;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.UserManager;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J033: the legacy home with its four tabs, auto-login of the stored user and the message count. */
@RunWith(RobolectricTestRunner.class)
public class J033HomeTabsTest extends LegacyHomeTestBase {

    /**
     * Only a visible instance counts, so a fragment of that type that has been added but is not
     * visible does not pass as the shown tab. Returns null when nothing matches.
     */
    private static Fragment shown(HomeActivity home, Class<?> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return f;
        }
        return null;
    }

    @Test
    public void fourTabsShowAndStoredUserIsLoggedInAgain() throws Exception {
        loginSeedUser();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app(), HomeActivity.class)).setup().get();
        TestSupport.pass(500);
        assertNotNull(shown(home, MainFragment.class));

        click(home, R.id.main_frame_tab_msg);
        assertNotNull(shown(home, MsgFragment.class));
        click(home, R.id.main_frame_tab_find);
        assertNotNull(shown(home, LearningPartnerFragment2.class));
        click(home, R.id.main_frame_tab_mine);
        android.view.View mine = shown(home, MineFragment.class).getView();
        // only the older tab's own block: its user and rows, none of the current Mine tab's views
        assertTrue(visible(mine.findViewById(R.id.user_nikename)) && visible(mine.findViewById(R.id.mine_ll_fraction)));
        // None of these views may show in the tab's view, which tells the older Mine layout apart
        // from the current one.
        for (int id : new int[]{R.id.tvLogin, R.id.clUserInfo, R.id.clGradeSettings, R.id.llFocus, R.id.llContactUs}) {
            assertFalse(visible(mine.findViewById(id)));
        }
        click(home, R.id.main_frame_tab_main);
        assertNotNull(shown(home, MainFragment.class));

        // auto-login refreshed the stored user from the server, the message count came back (2 unread)
        assertTrue(TestSupport.waitUntil(() -> Integer.valueOf(2).equals(PrefsUtil.get("push_msg_count", 0)), 5000));
        // Read back from UserManager, so the auto-login's answer must have been saved as the
        // stored user and not only shown.
        assertEquals("小明同学", UserManager.getUser().getNick_name());
    }

    @Test
    public void leavingBeforeThePointsShopAnswersOpensNothing() throws Exception {
        loginSeedUser();
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app(), HomeActivity.class)).setup();
        HomeActivity home = screen.get();
        click(home, R.id.main_frame_tab_mine);
        clicksEnabled();
        // This tap sends the request for the points shop's address. The activity is destroyed
        // below while that request is still out.
        shown(home, MineFragment.class).getView().findViewById(R.id.integral_exchange).performClick();
        // the student leaves the home before the points shop's address comes back
        screen.pause().stop().destroy();
        // Waiting until the network is idle lets the late answer arrive first. A null next
        // activity then shows that the answer started no screen once the home was gone.
        assertTrue(TestSupport.waitUntilNetworkIdle(5000));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void loggingOutBeforeAutoLoginAnswersStaysLoggedOut() throws Exception {
        loginSeedUser();
        // Only create runs here, so the auto-login request goes out and the test goes on at once,
        // before any answer.
        Robolectric.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class)).create();
        UserManager.remove(User.class);   // 退出登录 while the auto-login call is still out
        assertTrue(TestSupport.waitUntilNetworkIdle(5000));
        // After the answer has come back, the user must still be null: a late auto-login answer
        // must not store the user again after logout.
        assertNull(UserManager.getUser());
    }

    @Test
    public void writeButtonOpensThePostWriter() throws Exception {
        loginSeedUser();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app(), HomeActivity.class)).setup().get();
        click(home, R.id.main_write_hbb);
        assertNotNull(waitStarted(home, WriteHBBActivity.class));
    }

    @Test
    public void messageTabWithoutLoginAsksForLogin() {
        // loginSeedUser is not called, so no user is stored and the message tab must start
        // LoginActivity instead of showing messages.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app(), HomeActivity.class)).setup().get();
        click(home, R.id.main_frame_tab_msg);
        assertNotNull(waitStarted(home, LoginActivity.class));
    }

    @Test
    public void newerVersionForThisClientOffersTheUpdate() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app(), HomeActivity.class)).setup().get();
        // HomeActivity asks api/app_version for client_type 2 above its own version code 1
        assertTrue(TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogTwoBtn
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        DialogTwoBtn update = (DialogTwoBtn) ShadowDialog.getLatestDialog();
        assertTrue(update.message.getText().toString().startsWith("版本号：1.0.1\n修复已知问题\n优化体验"));
        assertFalse(update.tips.isShown()); // no tip line without words under the notes
        // The service is created by hand and registered for bindService. So when the update button
        // binds DownloadApkService, it receives this instance's binder and the download runs
        // inside the test.
        DownloadApkService service = Robolectric.setupService(DownloadApkService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), DownloadApkService.class), service.onBind(null));
        // The right button accepts the update. The package address it stores under sp_apk_url must
        // be the stub server's base followed by the package path.
        update.findViewById(R.id.right_btn).performClick();
        assertEquals(base + "download/student-1.0.1.apk", PrefsUtil.get("sp_apk_url", ""));

        // the downloaded package reaches the installer as a content URI that it is allowed to read
        assertTrue(TestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The install intent must carry a content URI and grant read permission, because the
        // installer is another app and reads the package through that grant.
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Opening the URI through the content resolver checks that it resolves to the bytes that
        // were downloaded, not just that it has the right scheme.
        try (InputStream in = app().getContentResolver().openInputStream(install.getData())) {
            assertEquals("stand-in package download/student-1.0.1.apk\n",
                    new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
