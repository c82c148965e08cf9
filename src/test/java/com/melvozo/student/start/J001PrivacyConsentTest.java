package com.melvozo.student.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.MMKVUtils;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.main.ui.SplashActivity;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J001: the privacy policy on first launch; agreeing registers the device, refusing leaves. */
@RunWith(RobolectricTestRunner.class)
public class J001PrivacyConsentTest extends StartTestBase {

    @Test
    public void agreeingStoresConsentRegistersDeviceAndOpensTheThreeTabs() {
        installedVersion(99); // no newer version on the server, so no update prompt
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String policy = ((TextView) dialog.findViewById(R.id.tv_register_privacy)).getText().toString();
        assertTrue(policy.contains("《用户协议》") && policy.contains("《隐私政策》"));
        assertFalse(MMKVUtils.getBoolean("SPLASH_PRIVACY_POLICY"));

        dialog.findViewById(R.id.tvAgree).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(MMKVUtils.getBoolean("SPLASH_PRIVACY_POLICY"));
        assertTrue(UMConfigure.isInit());
        assertTrue(TestSupport.waitUntil(() -> !MMKVUtils.getString("deviceToken").isEmpty(), 10000));
        // What the server registered for this device (asked again, it answers the same).
        JsonObject device = serverData("index/fetchToken", "{\"deviceIdentify\":\"" + CommonUtil.getDeviceId(app) + "\"}");
        assertEquals(device.get("deviceToken").getAsString(), MMKVUtils.getString("deviceToken"));
        assertEquals(device.get("province").getAsString(), MMKVUtils.getString("province"));
        assertTrue(MMKVUtils.getString("device_info").contains(MMKVUtils.getString("deviceToken")));

        Intent main = nextStarted(10000);
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        CommonTabLayout tabs = mainActivity.findViewById(R.id.tab_main);
        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", tabText(tabs, 0));
        assertEquals("工具", tabText(tabs, 1));
        assertEquals("我的", tabText(tabs, 2));
    }

    @Test
    public void refusingClosesTheAppWithoutConsent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.tvDisagree).performClick();

        assertTrue(splash.isFinishing());
        assertFalse(MMKVUtils.getBoolean("SPLASH_PRIVACY_POLICY"));
        assertFalse(TestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 1500));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static String tabText(CommonTabLayout tabs, int index) {
        ViewGroup tab = (ViewGroup) tabs.getChildAt(index);
        return ((TextView) tab.getChildAt(1)).getText().toString();
    }
}
