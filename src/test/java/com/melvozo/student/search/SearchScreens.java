package com.melvozo.student.search;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.common.util.MMKVUtils;
import com.melvozo.student.main.search.HomeSearchActivity;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.main.search.ui.HomeSearchResultActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvozo.student.bean.CommonParameter;
import com.melvozo.student.bean.LoginModel;
import com.melvozo.student.bean.UserBean;
import com.melvozo.student.util.LoginUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

/** What the search tests share: opening the screens as the app does and reading what they show. */
final class SearchScreens {
    static final long WAIT_MS = 10000;

    private SearchScreens() {
    }

    /** The app's main screen, Home tab: its search bar opens the search landing page. */
    static ActivityController<HomeSearchActivity> openLanding() {
        MMKVUtils.putBoolean("SPLASH_PRIVACY_POLICY", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bar = main.findViewById(R.id.tvHomeSearch);
        TestSupport.waitUntil(() -> bar.isShown(), WAIT_MS);
        bar.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null || !HomeSearchActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the Home search bar opened " + next);
        }
        ActivityController<HomeSearchActivity> landing = Robolectric.buildActivity(HomeSearchActivity.class, next).setup();
        // the landing page opens the keyboard from a java.util.Timer 500 ms (real time) later; let
        // it run within this test
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        TestSupport.pass(600);
        return landing;
    }

    /** Leaves the screen and comes back to it, as after the back key on the result screen. */
    static void comeBack(ActivityController<?> c) {
        c.pause().stop().restart().start().resume();
        TestSupport.pass(100);
    }

    /** Types the keyword on the landing page and taps "搜索"; returns the result screen it opens. */
    static HomeSearchResultActivity search(HomeSearchActivity landing, String keyword) {
        // BaseActivity drops a second start of the same screen within 500 ms
        TestSupport.pass(600);
        TextView box = landing.findViewById(R.id.cetHomeSearch);
        box.setText(keyword);
        landing.findViewById(R.id.tvCancelSearch).performClick();
        Intent next = shadowOf(landing).getNextStartedActivity();
        if (next == null) return null;
        if (!HomeSearchResultActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("opened " + next.getComponent());
        }
        HomeSearchResultActivity result = Robolectric.buildActivity(HomeSearchResultActivity.class, next).setup().get();
        TestSupport.pass(200);
        return result;
    }

    /** Selects result tab i (0 综合 … 5 求学号) and returns its fragment once its list has rows. */
    static Fragment tab(HomeSearchResultActivity result, int i) {
        ViewPager pager = result.findViewById(R.id.vpHomeSearch);
        pager.setCurrentItem(i);
        Fragment f = result.mFragments.get(i);
        TestSupport.waitUntil(() -> f.getView() != null && !texts(f.getView()).isEmpty(), WAIT_MS);
        return f;
    }

    /** Waits until the view shows the text somewhere. */
    static boolean waitForText(View root, String text) {
        return TestSupport.waitUntil(() -> String.join("|", texts(root)).contains(text), WAIT_MS);
    }

    /** The texts of the shown TextViews under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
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

    /** Clicks the first shown view under root whose text is exactly the given text. */
    static View find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The result list of a tab. */
    static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.recycler_view);
    }

    /** Scrolls the tab's list to its end and swipes up there, as a user asks for the next page. */
    static void pullUp(Fragment tab) {
        RecyclerView rv = list(tab);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        TestSupport.pass(50);
        View refresh = tab.getView().findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, 100, 0));
    }

    /** The text of the last toast (ToastUtils shows its own view, R.layout.diy_toast). */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return null;
        TextView tv = t.getView().findViewById(R.id.toast_msg);
        return tv == null ? null : String.valueOf(tv.getText());
    }

    /** Taps the view the way a finger would: the nearest view up the tree that takes clicks. */
    static void tap(View v) {
        View cur = v;
        while (cur != null && !cur.hasOnClickListeners()) {
            cur = cur.getParent() instanceof View ? (View) cur.getParent() : null;
        }
        if (cur == null) throw new AssertionError("nothing takes the click on " + v);
        cur.performClick();
    }

    /**
     * Signs the user in on the stub server (SMS code login) and keeps the answer the way the login
     * screen does: LoginUtils.setLoginInfo and the request token.
     */
    static void login(String mobile) throws Exception {
        String base = TestSupport.ensureServer();
        OkHttpClient http = new OkHttpClient();
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        http.newCall(new Request.Builder().url(base + "user/sendSmsCode")
                .post(RequestBody.create(json, "{\"mobile\":\"" + mobile + "\"}")).build()).execute().close();
        String code = StubServer.lastSmsCode(mobile);
        try (Response r = http.newCall(new Request.Builder().url(base + "user/loginSmsCode")
                .post(RequestBody.create(json, "{\"mobile\":\"" + mobile + "\",\"smsCode\":\"" + code + "\"}")).build()).execute()) {
            JsonObject data = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data");
            LoginModel model = new Gson().fromJson(data, LoginModel.class);
            model.user = new Gson().fromJson(data.getAsJsonObject("user"), UserBean.class);
            LoginUtils.setLoginInfo(model);
            CommonParameter.getInstance().setToken(model.token);
        }
    }

    static String startedClass(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }
}
