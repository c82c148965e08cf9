/*
 * Gives the device a ready SIM, a line number and the read-phone-state permission. With those in
 * place, tapping login on the Mine tab leads to the auth page. The test starts that page from the
 * next intent recorded on the application. The page must show the number masked, refuse to log in
 * until its privacy box is ticked, and then close both itself and the login screen. The Mine tab
 * then shows a name built from the number's last four digits.
 */
package com.melvozo.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;

import com.geetest.onelogin.activity.OneLoginActivity;
import com.melvozo.student.R;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.main.mine.HomeMineFragment;
import com.melvozo.student.main.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J006: one-key login with the carrier's number on the OneLogin auth page; a number new to the server is a new user. */
public class OneKeyLoginTest extends MineTestBase {

    @Test
    public void oneKeyLoginSignsInTheCarrierNumber() {
        Application app = RuntimeEnvironment.getApplication();
        // Permission and phone state are set before openMain, so they are already in place when
        // the login flow reads them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setLine1Number("13712345678");

        MainActivity main = openMain();
        View mine = tab(main, 2, HomeMineFragment.class).getView();
        click(mine, R.id.tvLogin);
        LoginActivity login = follow(main, LoginActivity.class);
        // Read from the application's shadow rather than from the login screen's.
        Intent auth = shadowOf(app).getNextStartedActivity();
        assertNotNull("auth page requested", auth);
        OneLoginActivity page = start(OneLoginActivity.class, auth);
        View pageView = page.getWindow().getDecorView();
        // 13712345678 shown with its first three and last four digits kept and the middle four
        // masked.
        assertTrue(containsText(pageView, "137****5678"));
        // The login button does nothing until the agreement is ticked.
        pageView.findViewWithTag("onelogin_login").performClick();
        // The plain toast text is read here; lastToast is used below, where the message may sit in
        // the app's custom toast view.
        assertEquals("请先阅读并同意服务条款", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((CheckBox) pageView.findViewWithTag("onelogin_privacy")).setChecked(true);
        pageView.findViewWithTag("onelogin_login").performClick();

        // lastToast is the failure message, so a login that never finishes reports the last toast
        // shown.
        assertTrue(lastToast(), waitFor(login::isFinishing));
        assertTrue(page.isFinishing());
        // The server made the user of that number, as an SMS login does.
        assertTrue(waitFor(() -> "用户5678".equals(text(mine, R.id.tvUserName))));
    }
}
