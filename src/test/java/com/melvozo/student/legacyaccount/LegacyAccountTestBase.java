package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.model.City;
import com.melvozo.student.logic.model.HighSchool;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.UserManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Shared set-up of the legacy-account tests: the stub server with a fresh seed, no stored user. */
public abstract class LegacyAccountTestBase {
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

    /** Logs in the second seed user, a plain account (type 1) that still has to pay. */
    static User loginPlainUser() throws Exception {
        JSONObject answer = new JSONObject(post("api/login", "login_name=13900000002&login_pwd=" + SEED_PASSWORD));
        User user = JsonUtils.fromJson(answer.getJSONObject("data").toString(), User.class);
        user.setTelphone("13900000002");
        user.setPassword(SEED_PASSWORD);
        UserManager.save(user);
        PrefsUtil.put("sp_pre_login_user_telphone", "13900000002");
        return user;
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
     * A pull on a list's refresh circle: the layout's refresh listener runs. (The screens start
     * their first load through the circle's show animation, which only ends in a drawn window;
     * Robolectric draws none.)
     */
    static void pull(View refreshLayout) {
        try {
            java.lang.reflect.Field f = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) f.get(refreshLayout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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

    /** Taps the row of an area or high-school list that shows this name. */
    static void pick(StickyListHeadersListView list, String name) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            String n = item instanceof City ? ((City) item).getArea_name() : ((HighSchool) item).getSchool_name();
            if (name.equals(n)) {
                ListView inner = list.getWrappedList();
                inner.performItemClick(adapter.getView(i, null, inner), i, i);
                TestSupport.pass(300);
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** The account id that the last start of the time record (sent on login) carries. */
    static String timeRecordAccount() {
        String id = null;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.melvozo.stu_start_time_record".equals(i.getAction())) id = i.getStringExtra("account_id");
        }
        return id;
    }

    /** The screen the activity started, built and set up. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = waitStarted(from, type);
        assertNotNull(type.getSimpleName() + " not started", i);
        return Robolectric.buildActivity(type, i).setup().get();
    }

    static boolean visible(View v) {
        return v != null && v.isShown();
    }

    static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
