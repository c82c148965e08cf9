/*
 * Logs in from the Mine tab, opens settings from its row and taps quit-login. The settings screen
 * must close with a toast, LoginUtils must report no login, and the same Mine view must switch
 * back to the login link.
 */
package com.melvozo.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melvozo.student.R;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.main.mine.ui.MineSettingActivity;
import com.melvozo.student.util.LoginUtils;

import org.junit.Test;

/** J007: log out from the settings screen, back to the logged-out Mine tab. */
public class LogoutTest extends MineTestBase {

    @Test
    public void logoutReturnsToTheLoggedOutMineTab() {
        MainActivity main = openMain();
        View mine = loginFromMineTab(main, "13900139000");
        click(mine, R.id.llSetting);
        MineSettingActivity settings = follow(main, MineSettingActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tvQuitLogin).getVisibility());
        click(settings, R.id.tvQuitLogin);
        // Polled rather than checked once, because closing need not happen within the click's 50
        // ms pause.
        assertTrue(waitFor(settings::isFinishing));
        assertEquals("已退出登录!", lastToast());
        assertFalse(LoginUtils.getInstance().isLogin());
        // The Mine view captured before logout is reused, so it must update in place without the
        // tab being tapped again.
        assertTrue(waitFor(() -> mine.findViewById(R.id.tvLogin).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, mine.findViewById(R.id.clUserInfo).getVisibility());
    }
}
