package com.melvozo.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.network.ResultModel;
import com.melvozo.common.util.MMKVUtils;
import com.melvozo.common.view.CustomViewPager;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.bean.CommonParameter;
import com.melvozo.student.bean.LoginModel;
import com.melvozo.student.main.home.HomeFragment;
import com.melvozo.student.main.mine.HomeMineFragment;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.util.LoginUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Shared steps of part home's tests: device and login state, the app's main screen, and finding views by their text. */
final class HomeTestSupport {
    static final String MOBILE = "13800138000";

    private HomeTestSupport() {
    }

    /** Stub server up, a fresh seed, and a logged-out device with its own token. */
    static void freshDevice(String deviceToken) {
        TestSupport.ensureServer();
        server("reset");
        LoginUtils.clearUserInfo();
        MMKVUtils.putString("deviceToken", deviceToken);
        CommonParameter.getInstance().setDeviceToken(deviceToken);
        CommonParameter.getInstance().setToken("");
    }

    /** Logs in through the app's own SMS login calls and stores the session as the login screen does. */
    static LoginModel login() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", MOBILE);
        ResultModel<Object> sent = ApiService.getUserService().sendSmsCode(PostJsonBody.create(new Gson().toJson(map))).blockingFirst();
        Map<?, ?> sentData = (Map<?, ?>) sent.data;
        map.put("smsCode", server("lastSmsCode", MOBILE));
        map.put("smsCodeCallback", sentData.get("smsCodeCallback"));
        ResultModel<Object> result = ApiService.getUserService().loginSmsCode(PostJsonBody.create(new Gson().toJson(map))).blockingFirst();
        LoginModel model = new Gson().fromJson(new Gson().toJson(result.data), LoginModel.class);
        LoginUtils.setLoginInfo(model);
        CommonParameter.getInstance().setToken(model.token);
        return model;
    }

    /** Calls a static helper of the stub server (on the test class path, loaded by name as TestSupport does). */
    static Object server(String method, String... args) {
        try {
            Class<?> c = Class.forName("stubserver.StubServer");
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            return c.getMethod(method, types).invoke(null, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** All TextViews under root showing exactly this text. */
    static List<TextView> findByText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    static TextView findText(View root, String text) {
        List<TextView> found = findByText(root, text);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, found);
            }
        }
    }

    static boolean waitFor(Activity activity, String text) {
        return TestSupport.waitUntil(() -> findText(activity.getWindow().getDecorView(), text) != null, 10000);
    }

    static TextView text(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** The item view (direct child of the channel grid) that shows this text. */
    static View gridItemWithText(ViewGroup grid, String text) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            TextView found = findText(child, text);
            if (found != null && !(child instanceof android.widget.LinearLayout)) {
                return child;
            }
        }
        return null;
    }

    /** The list row (a direct child of a RecyclerView) that holds the view. */
    static View rowOf(View view) {
        View row = view;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The view with this id inside the same list row as the given view. */
    static <T extends View> T inRow(View view, int id) {
        return rowOf(view).findViewById(id);
    }

    /**
     * Lets time pass before the next tap, beyond the app's double-tap guards: BaseActivity drops a
     * start of the same screen within 500 ms of the device's clock, CommonUtil.isFastClick a tap
     * within 500 ms of real time.
     */
    static void pauseForNextTap() {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        TestSupport.pass(550);
    }

    /**
     * Starts the app's main screen, as the splash hands over to it; answers it once the Home tab
     * shows its channels and the start's calls have come back (the Mine tab's user info makes the
     * Home tab fetch its channels again).
     */
    static ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        CustomViewPager pager = main.get().findViewById(R.id.vpHome);
        assertTrue(TestSupport.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6, 10000));
        assertTrue(TestSupport.waitUntilNetworkIdle(10000));
        return main;
    }

    /** The app's main screen, its Mine tab tapped, then this row of the tab; answers the screen the row started. */
    static <T extends Activity> T fromMineTab(int row, Class<T> type) {
        MainActivity main = startMain().get();
        ((ViewGroup) main.findViewById(R.id.tab_main)).getChildAt(2).performClick();
        assertTrue(TestSupport.waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeMineFragment && f.getView() != null) {
                    return f.getView().findViewById(row).performClick();
                }
            }
            return false;
        }, 10000));
        return started(main, type);
    }

    /** The screen this one started last, started from the app's intent. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * The Home tab (MainActivity's first page) on the given channel, once it shows this text and
     * the screen's calls have come back; answers the tab's view.
     */
    static View openChannel(MainActivity main, int index, String shown) {
        CustomViewPager pager = main.findViewById(R.id.vpHome);
        pager.setCurrentItem(index);
        View home = home(main);
        assertTrue(waitFor(home, shown));
        assertTrue(TestSupport.waitUntilNetworkIdle(10000));
        return home;
    }

    static View home(MainActivity main) {
        return homeFragment(main).getView();
    }

    static HomeFragment homeFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        return null;
    }

    /** The Home tab's channel page of this type that has its view. */
    static <F extends Fragment> F channel(MainActivity main, Class<F> type) {
        for (Fragment f : homeFragment(main).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    static boolean waitFor(View root, String text) {
        return TestSupport.waitUntil(() -> findText(root, text) != null, 10000);
    }
}
