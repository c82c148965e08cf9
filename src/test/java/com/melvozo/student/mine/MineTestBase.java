package com.melvozo.student.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvozo.student.TestSupport;
import com.melvozo.student.bean.CommonParameter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Shared steps of the Mine/Tool tests: the stub server, a clean session, and screen helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class MineTestBase {

    @BeforeClass
    public static void server() {
        TestSupport.ensureServer();
    }

    @Before
    public void cleanSession() {
        StubServer.reset();
        // The request parameters are a process-wide singleton; a new install starts without a login.
        CommonParameter.getInstance().setToken("");
        CommonParameter.getInstance().setDeviceToken("");
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        T a = c.setup().get();
        TestSupport.pass(50);
        return a;
    }

    /** The activity the given one started last, started for real; null when none or another type. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null || !next.getComponent().getClassName().equals(type.getName())) {
            return null;
        }
        return start(type, next);
    }

    /** Starts the app's main screen, as the launcher's splash hands over to it. */
    protected static com.melvozo.student.main.ui.MainActivity openMain() {
        com.melvozo.student.main.ui.MainActivity main = start(com.melvozo.student.main.ui.MainActivity.class, null);
        waitFor(() -> false, 300);
        return main;
    }

    /** Closes the app's main screen as the system does on exit, and starts it anew. */
    protected static com.melvozo.student.main.ui.MainActivity restart(com.melvozo.student.main.ui.MainActivity main) {
        main.finish();
        TestSupport.pass(50);
        return openMain();
    }

    /** Taps a bottom tab (0 home, 1 tool, 2 mine) and answers that tab's fragment. */
    @SuppressWarnings("unchecked")
    protected static <F extends androidx.fragment.app.Fragment> F tab(com.melvozo.student.main.ui.MainActivity main, int index, Class<F> type) {
        android.view.ViewGroup tabs = main.findViewById(com.melvozo.student.R.id.tab_main);
        tabs.getChildAt(index).performClick();
        TestSupport.pass(100);
        org.junit.Assert.assertTrue(waitFor(() -> find(main, type) != null && find(main, type).getView() != null));
        return find(main, type);
    }

    @SuppressWarnings("unchecked")
    protected static <F extends androidx.fragment.app.Fragment> F find(androidx.fragment.app.FragmentActivity a, Class<F> type) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (F) f;
        }
        return null;
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        TestSupport.pass(50);
    }

    /** From the Mine tab's 立即登录 through the SMS login; answers the Mine tab's view. */
    protected static View loginFromMineTab(com.melvozo.student.main.ui.MainActivity main, String phone) {
        View mine = tab(main, 2, com.melvozo.student.main.mine.HomeMineFragment.class).getView();
        click(mine, com.melvozo.student.R.id.tvLogin);
        loginBySms(follow(main, com.melvozo.student.main.ui.LoginActivity.class), phone);
        org.junit.Assert.assertTrue(waitFor(() -> mine.findViewById(com.melvozo.student.R.id.clUserInfo).getVisibility() == View.VISIBLE
                && text(mine, com.melvozo.student.R.id.tvUserName).length() > 0));
        return mine;
    }

    /** Logs in on the login screen with the code the server issued for this number. */
    protected static void loginBySms(com.melvozo.student.main.ui.LoginActivity login, String phone) {
        type(login, com.melvozo.student.R.id.et_phone, phone);
        click(login, com.melvozo.student.R.id.tvVerificationCode);
        org.junit.Assert.assertTrue(waitFor(() -> hasValue(login, "mSmsCodeCallback")));
        click(login, com.melvozo.student.R.id.ivAgree);
        type(login, com.melvozo.student.R.id.etCode, stubserver.StubServer.lastSmsCode(phone));
        click(login, com.melvozo.student.R.id.tvAgreeLogin);
        org.junit.Assert.assertTrue(lastToast(), waitFor(login::isFinishing));
    }

    /** Lays the list out and taps the row at the adapter position. */
    protected static void tapItem(androidx.recyclerview.widget.RecyclerView list, int position) {
        int w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST);
        list.measure(w, h);
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.pass(50);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        TestSupport.pass(50);
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** Text of the last toast: the app's own toasts carry it in their custom view (toast_msg). */
    protected static String lastToast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() != null && t.getView().findViewById(com.melvozo.student.R.id.toast_msg) != null) {
            return text(t.getView(), com.melvozo.student.R.id.toast_msg);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether a private field of a screen holds a value yet, 0 or false counting as none (answers that change nothing on screen). */
    protected static boolean hasValue(Object target, String field) {
        try {
            java.lang.reflect.Field f = target.getClass().getDeclaredField(field);
            f.setAccessible(true);
            Object v = f.get(target);
            return v != null && !"".equals(v) && !Integer.valueOf(0).equals(v) && !Boolean.FALSE.equals(v);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** All views under root with this id (pages of a pager repeat their ids). */
    protected static java.util.List<View> all(View root, int id) {
        java.util.List<View> out = new java.util.ArrayList<>();
        if (root.getId() == id) out.add(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(all(g.getChildAt(i), id));
        }
        return out;
    }

    /** The first TextView under root showing exactly this text, or null. */
    protected static TextView textView(View root, String s) {
        if (root instanceof TextView && s.equals(String.valueOf(((TextView) root).getText()))) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = textView(g.getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The list row holding this view. */
    protected static View rowOf(View view) {
        View row = view;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        return row;
    }

    protected static boolean containsText(View v, String s) {
        if (v instanceof TextView && s.equals(String.valueOf(((TextView) v).getText()))) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (containsText(g.getChildAt(i), s)) return true;
        }
        return false;
    }

    protected static boolean waitFor(java.util.function.BooleanSupplier c) {
        return TestSupport.waitUntil(c, 8000);
    }

    protected static boolean waitFor(java.util.function.BooleanSupplier c, long ms) {
        return TestSupport.waitUntil(c, ms);
    }
}
