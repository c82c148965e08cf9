package com.melvozo.student;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Shared by every part's tests: starts the stub server once per JVM (it sets the system property
 * melvozo.baseUrl that ServerConfig.BASE_URL reads) and waits for answers that arrive on the main
 * looper from Retrofit's background threads.
 *
 * <p>The whole suite runs in one JVM and Robolectric reuses its sandbox from one test class to the
 * next, so the app's static state (login cache, request token, single toast, click timestamps,
 * event buses ...) would outlive the test that set it. {@link FreshProcess} calls
 * {@link #freshProcess()} before each test's application is created, so every test starts as
 * after a fresh app start, in any order.
 */
public final class TestSupport {
    private static final long STEP_MS = 20;

    private TestSupport() {
    }

    /**
     * Starts the stub server (once per JVM) and returns its base URL. Call it before the
     * application is created, e.g. from a @BeforeClass method.
     */
    public static String ensureServer() {
        return StubServer.ensureStarted();
    }

    /**
     * Puts the process-wide state back to what a freshly started app process has: the stub server
     * up (unless an outside server was given with -Dmelvozo.baseUrl) with its seed data, and the
     * static fields the app and its libraries keep set to their initial values. Runs (through
     * {@link FreshProcess}) in the test's sandbox before its application is created.
     */
    public static void freshProcess() {
        if (System.getProperty("melvozo.baseUrl") == null) {
            ensureServer();
        }
        resetServer();
        if (Looper.getMainLooper() == null) {
            // the sandbox's first test: nothing of the app has run in it yet (and the classes
            // that make a main-thread Handler when loaded could not be loaded now)
            return;
        }
        settlePreviousTest();
        // login and request parameters: built again from the new (empty) storage on first use
        setStatic("com.melvozo.student.util.LoginUtils", "mLoginModel", null);
        setStatic("com.melvozo.student.bean.CommonParameter", "mInstance", null);
        // the single toast, click-throttle timestamps, the last picker
        setStatic("com.melvozo.common.util.ToastUtils", "toast", null);
        setStatic("com.melvozo.common.util.CommonUtil", "lastClickTime", 0L);
        setStatic("com.melvozo.common.util.CommonUtil", "deviceUuid", null);
        setStatic("com.melvozo.common.util.CommonUtil", "optionsPicker", null);
        setStatic("com.melvozo.student.share.ClassicTheme", "lastTime", 0L);
        setStatic("com.melvozo.student.common.ui.listview.NoDoubleClickListenerUtil", "lastClickTime", 0L);
        setStatic("com.melvozo.student.common.ui.button.MultiClickUtil", "lastClick", 0L);
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        setStatic("com.melvozo.common.retrofit.CommonObserver", "checkNetTime", -1L);
        setStatic("com.melvozo.common.retrofit.CommonObserver", "errorCode", 0);
        // the application's shared state
        setStatic("com.melvozo.student.App", "pendingAction", "");
        setStatic("com.melvozo.student.App", "sysConfig", null);
        clearStatic("com.melvozo.student.App", "activityList");
        clearStatic("com.melvozo.student.App", "areaData");
        // the legacy screens' user, teacher cache and image loader
        setStatic("com.melvozo.student.tools.helper.UserManager", "user", null);
        setStatic("com.melvozo.student.tools.helper.UserManager", "loaded", false);
        setStatic("com.melvozo.student.tools.helper.UserManager", "loadedFor", null);
        setStatic("com.melvozo.student.tools.helper.AccountManager", "instance", null);
        setStatic("com.melvozo.student.tools.helper.AccountManager", "loading", false);
        setStatic("com.melvozo.student.tools.helper.AccountManager", "pending", 0);
        clearStatic("com.melvozo.student.tools.helper.AccountManager", "teachers");
        clearStatic("com.melvozo.student.tools.helper.AccountManager", "waiting");
        setStatic("com.melvozo.student.tools.helper.ImageLoader", "manager", null);
        setStatic("com.melvozo.student.tools.helper.AppContext", "context", null);
        // libraries and stand-ins: subscribers of finished screens, SDK state
        setStatic("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        setStatic("de.greenrobot.event.EventBus", "defaultInstance", null);
        setStatic("com.umeng.commonsdk.UMConfigure", "initialized", false);
        setStatic("cn.sharesdk.framework.ShareSDK", "platforms", null);
        clearStatic("cn.sharesdk.framework.ShareSDK", "EVENTS");
        setStatic("io.rong.imkit.RongIM", "receiveMessageListener", null);
        // what the stand-ins keep in memory: one-key login's pre-fetched number and listeners, the
        // feedback page's settings and sent feedback, the players, analytics events, app-index views
        setStatic("com.geetest.onelogin.OneLoginHelper", "instance", null);
        clearStatic("com.alibaba.sdk.android.feedback.impl.FeedbackAPI", "INTERRUPTS");
        clearStatic("com.alibaba.sdk.android.feedback.impl.FeedbackAPI", "SUBMITTED");
        setStatic("com.alibaba.sdk.android.feedback.impl.FeedbackAPI", "backIcon", 0);
        clearStatic("com.shuyu.gsyvideoplayer.GSYVideoPlayer", "PLAYERS");
        clearStatic("com.umeng.analytics.MobclickAgent", "events");
        clearStatic("com.google.android.gms.appindexing.AppIndex", "OPEN_VIEWS");
        io.rong.imkit.RongIM.getInstance().logout(); // the chats the IM stand-in keeps in memory
    }

    /**
     * The previous test's background work (HTTP calls, RxJava timers such as the SMS countdown)
     * would otherwise post into this test's main looper and update screens of the previous test,
     * even before this test's application exists. As at a process end, the RxJava schedulers are
     * stopped, calls still running are waited for (at most 3 s), the posts that arrived since the
     * last test ended are dropped, and the schedulers are started again.
     */
    private static void settlePreviousTest() {
        io.reactivex.schedulers.Schedulers.shutdown();
        long end = System.currentTimeMillis() + 3000;
        int quiet = 0;
        // a finished call's answer still goes through its worker thread before it posts to the main
        // thread (and so asks for a frame of a gone screen), so the calls must stay quiet a while
        while (quiet < 5 && System.currentTimeMillis() < end) {
            quiet = runningCalls() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        removeWindowsOfLastTest();
        dropFrameCallbacks();
        org.robolectric.shadows.ShadowPausedMessageQueue queue =
                org.robolectric.shadow.api.Shadow.extract(Looper.getMainLooper().getQueue());
        queue.reset();
        io.reactivex.schedulers.Schedulers.start();
    }

    /** The window manager the last test's screens were added to (Robolectric starts a new one). */
    private static Object lastWindowManager;

    /**
     * The previous test's screens were never destroyed; their windows stay with the window manager
     * it used and would still be laid out, e.g. when this test's display is set up. They are
     * removed as the system removes the windows of a process that ended.
     */
    private static void removeWindowsOfLastTest() {
        try {
            Class<?> c = Class.forName("android.view.WindowManagerGlobal");
            Object last = lastWindowManager;
            if (last != null) {
                String[] names = (String[]) c.getMethod("getViewRootNames").invoke(last);
                for (String name : names) {
                    android.view.View view = (android.view.View) c.getMethod("getRootView", String.class).invoke(last, name);
                    try {
                        c.getMethod("removeView", android.view.View.class, boolean.class).invoke(last, view, true);
                    } catch (java.lang.reflect.InvocationTargetException stillGone) {
                        // a view of a finished screen failed while detaching: the window is gone anyway
                    }
                }
            }
            lastWindowManager = c.getMethod("getInstance").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The main thread's Choreographer outlives the test: layout passes the previous test's screens
     * asked for would run at this test's first frame, before its application exists. They are
     * dropped, as the screens are gone.
     */
    private static void dropFrameCallbacks() {
        try {
            android.view.Choreographer choreographer = android.view.Choreographer.getInstance();
            java.lang.reflect.Field queues = android.view.Choreographer.class.getDeclaredField("mCallbackQueues");
            queues.setAccessible(true);
            for (Object queue : (Object[]) queues.get(choreographer)) {
                java.lang.reflect.Field head = queue.getClass().getDeclaredField("mHead");
                head.setAccessible(true);
                head.set(queue, null);
            }
            java.lang.reflect.Field scheduled = android.view.Choreographer.class.getDeclaredField("mFrameScheduled");
            scheduled.setAccessible(true);
            scheduled.setBoolean(choreographer, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * HTTP calls still running on the app's clients (Retrofit's and the legacy HttpClient's), and
     * image loads on Glide's executors, which post their results to the main thread too.
     */
    private static int runningCalls() {
        int running = 0;
        try {
            Object network = Class.forName("com.melvozo.common.network.Network").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = network.getClass().getDeclaredField("retrofit");
            f.setAccessible(true);
            retrofit2.Retrofit retrofit = (retrofit2.Retrofit) f.get(network);
            if (retrofit != null && retrofit.callFactory() instanceof okhttp3.OkHttpClient) {
                running += ((okhttp3.OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        java.lang.reflect.Field legacy = staticField("com.melvozo.student.tools.util.http.HttpClient", "client");
        if (legacy != null) {
            try {
                Object client = legacy.get(null);
                if (client != null) {
                    running += ((okhttp3.OkHttpClient) client).dispatcher().runningCallsCount();
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        java.lang.reflect.Field glide = staticField("com.bumptech.glide.Glide", "glide");
        if (glide != null) {
            try {
                Object jobs = declared(declared(glide.get(null), "engine"), "engineJobFactory");
                for (String name : jobs == null ? new String[0] : new String[] {"diskCacheService", "sourceService"}) {
                    java.util.concurrent.ThreadPoolExecutor loads = (java.util.concurrent.ThreadPoolExecutor) declared(jobs, name);
                    running += loads.getActiveCount() + loads.getQueue().size();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return running;
    }

    /** The owner's field of that name, or null without an owner. */
    private static Object declared(Object owner, String name) throws ReflectiveOperationException {
        if (owner == null) {
            return null;
        }
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static java.lang.reflect.Field staticField(String className, String name) {
        try {
            java.lang.reflect.Field f = Class.forName(className, true, TestSupport.class.getClassLoader()).getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (ClassNotFoundException notInTheBuild) {
            return null;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException("TestSupport.freshProcess: " + className + "." + name + " is gone", e);
        }
    }

    private static void setStatic(String className, String name, Object value) {
        java.lang.reflect.Field f = staticField(className, name);
        if (f == null) {
            return;
        }
        try {
            f.set(null, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clearStatic(String className, String name) {
        java.lang.reflect.Field f = staticField(className, name);
        if (f == null) {
            return;
        }
        try {
            Object o = f.get(null);
            if (o instanceof java.util.Collection) {
                synchronized (o) {
                    ((java.util.Collection<?>) o).clear();
                }
            } else if (o instanceof java.util.Map) {
                ((java.util.Map<?, ?>) o).clear();
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drops every write the server has kept and reloads its seed data. */
    public static void resetServer() {
        StubServer.reset();
    }

    /**
     * Runs the main looper until the condition holds or timeoutMs of real time have passed. Between
     * checks it sleeps briefly and moves the looper's clock on by the same amount, so delayed posts
     * (splash timers, animations) run as they would on a device.
     */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return condition.getAsBoolean();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        }
    }

    /**
     * Runs the main looper until no HTTP call of the app is running any more and their answers
     * have been handled (a screen that loads in several steps has finished loading).
     */
    public static boolean waitUntilNetworkIdle(long timeoutMs) {
        int[] quiet = {0};
        return waitUntil(() -> (quiet[0] = runningCalls() == 0 ? quiet[0] + 1 : 0) >= 3, timeoutMs);
    }

    /**
     * Runs the main looper until the stub server's answer to this post (path below its base URL)
     * passes the test, e.g. holds what a tap sent. A request the app sends through RxJava starts
     * on a worker thread, so {@link #waitUntilNetworkIdle} may look before it has begun.
     */
    public static boolean waitUntilServer(String path, String form, java.util.function.Predicate<String> answer, long timeoutMs) {
        return waitUntil(() -> {
            try {
                return answer.test(post(ensureServer() + path, form));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, timeoutMs);
    }

    /** Steps of a test that may throw. */
    public interface Steps {
        void run() throws Exception;
    }

    /**
     * Runs the steps with the interceptor on the app's Retrofit client (Network makes its Retrofit
     * again from the client), then puts the plain client back.
     */
    public static void withInterceptor(okhttp3.Interceptor interceptor, Steps steps) throws Exception {
        com.melvozo.common.network.Network network = com.melvozo.common.network.Network.getInstance();
        java.lang.reflect.Field client = network.getClass().getDeclaredField("okHttpClient");
        java.lang.reflect.Field retrofit = network.getClass().getDeclaredField("retrofit");
        client.setAccessible(true);
        retrofit.setAccessible(true);
        Object plainClient = client.get(network);
        Object plainRetrofit = retrofit.get(network);
        client.set(network, ((okhttp3.OkHttpClient) plainClient).newBuilder().addInterceptor(interceptor).build());
        retrofit.set(network, null);
        try {
            steps.run();
        } finally {
            client.set(network, plainClient);
            retrofit.set(network, plainRetrofit);
        }
    }

    /** Runs the steps with an interceptor on the legacy screens' client (HttpClient), as withInterceptor does for the app's network. */
    public static void withLegacyInterceptor(okhttp3.Interceptor interceptor, Steps steps) throws Exception {
        java.lang.reflect.Field client = com.melvozo.student.tools.util.http.HttpClient.class.getDeclaredField("client");
        client.setAccessible(true);
        okhttp3.OkHttpClient plain = com.melvozo.student.tools.util.http.HttpClient.getClient();
        client.set(null, plain.newBuilder().addInterceptor(interceptor).build());
        try {
            steps.run();
        } finally {
            client.set(null, plain);
        }
    }

    /** Lets the given time pass on the main looper (runs what falls due), without a condition. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Types as a keyboard does, a key at a time through the field's input connection (so its inputType and maxLength apply). */
    public static void keys(android.widget.EditText et, String keys) {
        android.view.inputmethod.InputConnection ic = et.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
        for (char k : keys.toCharArray()) ic.commitText(String.valueOf(k), 1);
    }

    /** A plain form post to the stub server (for checking what a screen stored); the answer's text. */
    public static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) b.write(buf, 0, n);
            return b.toString("UTF-8");
        }
    }

    /** Logs the seed user in through the legacy login call and stores it as the legacy screens do. */
    public static com.melvozo.student.logic.model.User loginLegacySeedUser(String base) throws Exception {
        return loginLegacyUser(base, "13900000001", "abc12345");
    }

    /** Registers a new student (SMS code, then the legacy register call, as UserRegisterActivity does) and logs it in. */
    public static com.melvozo.student.logic.model.User registerLegacyStudent(String base, String phone) throws Exception {
        post(base + "api/send_sms_code/" + phone + "/1", "");
        post(base + "api/check_sms_code", "tel=" + phone + "&code=" + StubServer.lastSmsCode(phone));
        post(base + "api/register", "telphone=" + phone + "&password=pw123456&nick_name=new");
        return loginLegacyUser(base, phone, "pw123456");
    }

    /** Logs this user in through the legacy login call and stores it as the legacy screens do. */
    public static com.melvozo.student.logic.model.User loginLegacyUser(String base, String phone, String password) throws Exception {
        org.json.JSONObject answer = new org.json.JSONObject(post(base + "api/login", "login_name=" + phone + "&login_pwd=" + password));
        com.melvozo.student.logic.model.User user = com.melvozo.student.tools.helper.JsonUtils.fromJson(
                answer.getJSONObject("data").toString(), com.melvozo.student.logic.model.User.class);
        user.setTelphone(phone);
        user.setPassword(password);
        com.melvozo.student.tools.helper.UserManager.save(user);
        com.melvozo.student.tools.helper.PrefsUtil.put("sp_pre_login_user_telphone", phone);
        return user;
    }
}
