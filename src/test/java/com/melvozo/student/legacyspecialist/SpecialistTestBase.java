package com.melvozo.student.legacyspecialist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvozo.student.TestSupport;
import com.melvozo.student.common.ui.button.MultiClickUtil;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.UserManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Shared set-up of the specialist tests: the stub server with a fresh seed and the seed user logged in. */
public abstract class SpecialistTestBase {
    static String base;

    /** The quiz screen refuses a tap within 800 ms of the last one; a user's second question comes later. */
    static void lastTapLongAgo() {
        try {
            Field f = MultiClickUtil.class.getDeclaredField("lastClick");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @BeforeClass
    public static void startServer() {
        base = TestSupport.ensureServer();
    }

    @Before
    public void freshSeed() throws Exception {
        stubserver.StubServer.reset();
        // a finger drives the screens: lists keep their scroll position instead of moving to a
        // focusable footer
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        UserManager.remove(User.class);
        loginSeedUser();
    }

    private final List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();

    /**
     * Starts a screen that is left again (destroyed) when the test ends, as a user leaves it: the
     * Q&A page keeps its category pages in a static list, which a later page only gets once the
     * earlier one is gone.
     */
    <T extends Activity> T openLeft(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = org.robolectric.Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    @org.junit.After
    public void leaveScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        opened.clear();
    }

    /** Logs the seed user (id 9101) in through the server's login call and stores it as the legacy screens do. */
    static User loginSeedUser() throws Exception {
        return TestSupport.loginLegacySeedUser(base);
    }

    /** A plain form post to the stub server (for checking what a screen stored). */
    static String post(String path, String form) throws Exception {
        return TestSupport.post(base + path, form);
    }

    static void click(View v) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        TestSupport.pass(300);
    }

    static boolean waitToast(String text) {
        return TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** The next started activity of a, of the given class (others are skipped), waiting up to 5 s. */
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

    /** Every text shown under the view (TextViews that are shown). */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    static boolean shows(Activity a, String text) {
        boolean shown = TestSupport.waitUntil(() -> texts(a.getWindow().getDecorView()).contains(text), 10000);
        if (!shown) System.out.println("not shown: " + text + " among " + texts(a.getWindow().getDecorView()));
        return shown;
    }

    /** The shown view with this text. */
    static View viewWithText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = viewWithText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the row (or other clickable parent) that shows this text. */
    static void clickText(Activity a, String text) {
        View v = viewWithText(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("not shown: " + text + " in " + texts(a.getWindow().getDecorView()));
        View row = v;
        while (v != null && !v.hasOnClickListeners()) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                // a list row without its own listener: the list's item click
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                TestSupport.pass(300);
                return;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) throw new AssertionError("nothing to tap at: " + text + " (" + row + ")");
        click(v);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((android.widget.EditText) a.findViewById(id)).setText(text);
    }

    static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
