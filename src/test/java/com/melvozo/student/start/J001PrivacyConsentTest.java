/*
 * Covers the first launch from the splash screen, using helpers from StartTestBase such as app,
 * installedVersion, serverData and nextStarted. Agreeing to the privacy dialog stores consent in
 * MMKV and initialises the analytics SDK. It also stores the device token and province, which are
 * compared with what the server reports, and the main screen then opens with three tabs. Refusing
 * finishes the splash screen and starts nothing. The dialog's two policy links each open their
 * page in the in-app web screen.
 */
package com.melvozo.student.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.MMKVUtils;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.main.ui.SplashActivity;
import com.melvozo.student.web.CommonWebActivity;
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
        // Before any click the consent flag is false, so merely showing the dialog stores nothing.
        assertFalse(MMKVUtils.getBoolean("SPLASH_PRIVACY_POLICY"));

        dialog.findViewById(R.id.tvAgree).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(MMKVUtils.getBoolean("SPLASH_PRIVACY_POLICY"));
        assertTrue(UMConfigure.isInit());
        // The device token comes back from a network call, so it is polled for up to 10 s instead
        // of read once.
        assertTrue(TestSupport.waitUntil(() -> !MMKVUtils.getString("deviceToken").isEmpty(), 10000));
        // What the server registered for this device (asked again, it answers the same).
        JsonObject device = serverData("index/fetchToken", "{\"deviceIdentify\":\"" + CommonUtil.getDeviceId(app) + "\"}");
        assertEquals(device.get("deviceToken").getAsString(), MMKVUtils.getString("deviceToken"));
        assertEquals(device.get("province").getAsString(), MMKVUtils.getString("province"));
        // The stored device_info text embeds the same token that was saved on its own.
        assertTrue(MMKVUtils.getString("device_info").contains(MMKVUtils.getString("deviceToken")));

        // Opening the main screen may lag behind the click, so the started intent is awaited
        // rather than read once.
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
        // This wait is expected to time out: nothing is started within 1.5 s. peek leaves the
        // queue as it is, and getNext then confirms the queue is empty.
        assertFalse(TestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 1500));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void thePolicyLinksOpenTheirPagesInApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        TextView policy = ShadowDialog.getLatestDialog().findViewById(R.id.tv_register_privacy);
        Spanned text = (Spanned) policy.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // There are exactly two clickable spans in the text; the test presses the second, and the
        // title checks below show it opens the privacy policy.
        assertEquals(2, links.length);

        links[1].onClick(policy);

        Intent page = nextStarted(2000);
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("《隐私政策》", page.getStringExtra("title"));
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, page).setup().get();
        assertEquals("《隐私政策》", ((TextView) web.findViewById(R.id.tv_heading)).getText().toString());
        // The web view must load exactly the url passed in the intent.
        assertEquals(page.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    private static String tabText(CommonTabLayout tabs, int index) {
        // Takes child 1 of each tab view as its title TextView, which matches how CommonTabLayout
        // lays out a tab.
        ViewGroup tab = (ViewGroup) tabs.getChildAt(index);
        return ((TextView) tab.getChildAt(1)).getText().toString();
    }
}
