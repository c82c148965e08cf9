package com.melvozo.student.legacyabroad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.UserManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Shared set-up of the legacy-abroad tests: the stub server with a fresh seed and the seed user. */
public abstract class LegacyAbroadTestBase {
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
    }

    /** Logs the seed user in through the server's login call and stores it as the legacy screens do. */
    static User loginSeedUser() throws Exception {
        return TestSupport.loginLegacySeedUser(base);
    }

    /** A plain form post to the stub server (for checking what a screen stored). */
    static String post(String path, String form) throws Exception {
        return TestSupport.post(base + path, form);
    }

    static JSONObject data(String path, String form) throws Exception {
        return new JSONObject(post(path, form)).getJSONObject("data");
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(app(), screen);
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        TestSupport.waitUntilNetworkIdle(5000);
        return a;
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View v) {
        clicksEnabled();
        v.performClick();
        TestSupport.pass(300);
        TestSupport.waitUntilNetworkIdle(5000);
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

    /** Taps row `position` of a list as the list itself would (its item-click listener). */
    static void tapRow(AdapterView<?> list, int position) {
        clicksEnabled();
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        TestSupport.pass(300);
    }

    /** The rows of a list, without the load-more footer a list may add. */
    static int rowCount(AdapterView<?> list) {
        android.widget.Adapter a = list.getAdapter();
        if (a instanceof android.widget.HeaderViewListAdapter) {
            a = ((android.widget.HeaderViewListAdapter) a).getWrappedAdapter();
        }
        return a == null ? 0 : a.getCount();
    }

    /** A view the screen bound to a field (where the same id also stands in rows added later). */
    static <V> V bound(Object screen, String field) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(field);
            f.setAccessible(true);
            @SuppressWarnings("unchecked") V v = (V) f.get(screen);
            return v;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every text shown under a view (laid-out rows of lists included). */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Measures and lays the screen out on a 1080 px wide display (rows of lists get made). */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }

    /** The laid-out row `position` of a RecyclerView. */
    static View row(Activity a, androidx.recyclerview.widget.RecyclerView list, int position) {
        layout(a);
        androidx.recyclerview.widget.RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** Waits until a text shows anywhere on the screen. */
    static boolean shows(Activity a, String text) {
        return TestSupport.waitUntil(() -> {
            layout(a);
            return texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
        }, 5000);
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

    static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
