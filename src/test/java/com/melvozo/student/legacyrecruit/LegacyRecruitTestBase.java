package com.melvozo.student.legacyrecruit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.UserManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


/** Shared set-up of the legacy-recruit tests: the stub server with a fresh seed, no stored user. */
public abstract class LegacyRecruitTestBase {
    static String base;

    @BeforeClass
    public static void startServer() {
        base = TestSupport.ensureServer();
    }

    @Before
    public void freshSeed() {
        stubserver.StubServer.reset();
        UserManager.remove(User.class);
    }

    /** Logs the seed student (id 9101, 北京, 理科) in through the server and stores it as the screens do. */
    static User loginSeedUser() throws Exception {
        return TestSupport.loginLegacySeedUser(base);
    }

    static <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A plain form post to the stub server (for checking what a screen stored). */
    static String post(String path, String form) throws Exception {
        return TestSupport.post(base + path, form);
    }

    static JSONArray list(String path, String form) throws Exception {
        return new JSONObject(post(path, form)).getJSONArray("data");
    }

    /** Clicks one view; the click throttles of the older screens let a new click through. */
    static void click(View v) {
        clicksEnabled();
        v.performClick();
        TestSupport.pass(300);
    }

    static void clicksEnabled() {
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        setStatic(com.melvozo.student.common.ui.button.MultiClickUtil.class, "lastClick", 0L);
    }

    static void setStatic(Class<?> type, String name, Object value) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A view field the screen bound (where its layout holds several views of one id). */
    @SuppressWarnings("unchecked")
    static <V extends View> V bound(Activity a, String field) {
        try {
            java.lang.reflect.Field f = a.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (V) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list's own adapter (header and footer rows left out). */
    static Adapter rows(AdapterView<?> list) {
        Adapter ad = list.getAdapter();
        return ad instanceof android.widget.HeaderViewListAdapter ? ((android.widget.HeaderViewListAdapter) ad).getWrappedAdapter() : ad;
    }

    /** Waits until the list's own adapter holds at least n rows. */
    static boolean waitRows(AdapterView<?> list, int n) {
        return TestSupport.waitUntil(() -> rows(list) != null && rows(list).getCount() >= n, 8000);
    }

    /** Pulls a refresh layout down as the user does: its refresh listener runs. */
    static void pull(View refreshLayout) {
        try {
            java.lang.reflect.Field f = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) f.get(refreshLayout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
}
