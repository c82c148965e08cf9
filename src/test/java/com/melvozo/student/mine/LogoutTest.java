package com.melvozo.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melvozo.student.R;
import com.melvozo.student.main.mine.ui.MineSettingActivity;
import com.melvozo.student.main.ui.LoginActivity;
import com.melvozo.student.util.LoginUtils;

import org.junit.Test;

/** J007: log out from the settings screen. */
public class LogoutTest extends MineTestBase {

    @Test
    public void logoutClearsTheLogin() {
        loginBySms(start(LoginActivity.class, null), "13900139000");
        MineSettingActivity settings = start(MineSettingActivity.class, null);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tvQuitLogin).getVisibility());
        click(settings, R.id.tvQuitLogin);
        assertTrue(waitFor(settings::isFinishing));
        assertEquals("已退出登录!", lastToast());
        assertFalse(LoginUtils.getInstance().isLogin());
        assertEquals(View.GONE, start(MineSettingActivity.class, null).findViewById(R.id.tvQuitLogin).getVisibility());
    }
}
