package com.melvozo.student.legacyhome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.UserManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/** Shared set-up of the legacy-home tests: the stub server with a fresh seed, no stored user. */
public abstract class LegacyHomeTestBase {
    static final String SEED_PHONE = "13900000001";
    static final String SEED_PASSWORD = "abc12345";
    static String base;

    @BeforeClass
    public static void startServer() {
        base = TestSupport.ensureServer();
    }

    @Before
    public void freshSeed() {
        stubserver.StubServer.reset();
        UserManager.remove(User.class);
        PrefsUtil.put("sp_pre_login_user_telphone", "");
    }

    /** Logs the seed user in through the server's login call and stores it as the legacy screens do. */
    static User loginSeedUser() throws Exception {
        return TestSupport.loginLegacySeedUser(base);
    }

    /** A plain form post to the stub server (for checking what a screen stored). */
    static String post(String path, String form) throws Exception {
        return TestSupport.post(base + path, form);
    }

    static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        clicksEnabled();
        a.findViewById(id).performClick();
        TestSupport.pass(1100);
    }

    /** The ButterKnife stand-in lets one click through per frame; a new click starts enabled. */
    static void clicksEnabled() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Types a message into a chat screen's conversation (the IM stand-in's input bar) and taps
     * 发送; answers the conversation's text afterwards.
     */
    static String sendInChat(androidx.fragment.app.FragmentActivity chat, String message) {
        android.view.ViewGroup conversation = (android.view.ViewGroup) chat.getSupportFragmentManager()
                .findFragmentById(com.melvozo.student.R.id.conversation).getView();
        android.view.ViewGroup bar = (android.view.ViewGroup) conversation.getChildAt(1);
        ((EditText) bar.getChildAt(0)).setText(message);
        if (bar.getChildAt(1).isEnabled()) bar.getChildAt(1).performClick(); // a disabled 发送 takes no tap
        TestSupport.pass(100);
        return ((TextView) conversation.getChildAt(0)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean waitToast(String text) {
        return TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    static Intent waitStarted(Activity a, Class<?> target) {
        final Intent[] found = new Intent[1];
        TestSupport.waitUntil(() -> {
            Intent i;
            while ((i = shadowOf(a).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, 5000);
        return found[0];
    }

    static boolean visible(View v) {
        return v != null && v.isShown();
    }

    static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
