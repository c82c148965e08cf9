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
import com.melvozo.student.main.ui.LoginActivity;
import com.melvozo.student.util.LoginUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J006: one-key login with the carrier's number on the OneLogin auth page. */
public class OneKeyLoginTest extends MineTestBase {

    @Test
    public void oneKeyLoginLogsInTheCarrierNumber() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setLine1Number("13800138000");

        LoginActivity login = start(LoginActivity.class, null);
        Intent auth = shadowOf(app).getNextStartedActivity();
        assertNotNull("auth page requested", auth);
        OneLoginActivity page = start(OneLoginActivity.class, auth);
        assertTrue(page.getWindow().getDecorView().findViewWithTag("onelogin_number") != null);
        ((CheckBox) page.getWindow().getDecorView().findViewWithTag("onelogin_privacy")).setChecked(true);
        page.getWindow().getDecorView().findViewWithTag("onelogin_login").performClick();

        assertTrue(lastToast(), waitFor(login::isFinishing));
        assertTrue(page.isFinishing());
        assertTrue(LoginUtils.getInstance().isLogin());
        assertEquals(1, LoginUtils.getInstance().getUserId());
    }
}
