/*
 * Runs HttpClient's post and request against the local stub server and against an unreachable
 * port. An Answer records which callback fired, on which thread, and with what value. Each test
 * fires a call and polls Answer.arrived for up to ten seconds. It then asserts on the body parsed
 * as ApiModel, on the IOException, or on the recording thread compared with the main looper's
 * thread. The stub server is started once for the class, and it is reset before each test together
 * with the stored user.
 */
package com.melvozo.student.legacybase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.PasswordEncrypter;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/**
 * The legacy HTTP helper against the stub server: the answer reaches the callback on the main
 * thread and reads as ApiModel; a refused login comes back as CODE 0 with the server's message, an
 * unreachable server as onFailure.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    @BeforeClass
    public static void server() {
        // Started only once for the class; the state of each test is cleared in clean instead.
        TestSupport.ensureServer();
    }

    @Before
    public void clean() {
        StubServer.reset();
        UserManager.remove(User.class);
    }

    /**
     * Collects what one request delivered. The AtomicReference fields carry the values that the
     * callback writes over to the test thread, which polls them.
     */
    private static final class Answer {
        final AtomicReference<String> body = new AtomicReference<>();
        final AtomicReference<IOException> error = new AtomicReference<>();
        final AtomicReference<Thread> thread = new AtomicReference<>();

        HttpClient.ResponseCallback callback() {
            return new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    // The thread is set before the value in both callbacks. So by the time
                    // arrived() sees a value, the recorded thread is already in place for the
                    // assertSame checks.
                    thread.set(Thread.currentThread());
                    error.set(e);
                }

                @Override
                public void onResponse(String response) {
                    thread.set(Thread.currentThread());
                    body.set(response);
                }
            };
        }

        /**
         * Becomes true once either callback has run. A call that never answers keeps it false, and
         * waitUntil then returns false at its limit.
         */
        boolean arrived() {
            return body.get() != null || error.get() != null;
        }
    }

    /**
     * Builds the login form: the phone number under login_name, and the password passed through
     * PasswordEncrypter under login_pwd.
     */
    private static Map<String, String> login(String phone, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("login_name", phone);
        map.put("login_pwd", PasswordEncrypter.encrypt(password));
        return map;
    }

    @Test
    public void loginAnswerArrivesOnTheMainThreadAsApiModel() {
        Answer a = new Answer();
        HttpClient.post(ApiUrls.LOGIN, a.callback(), login("13900000001", "abc12345"));

        assertTrue(TestSupport.waitUntil(a::arrived, 10000));
        assertNull(a.error.get());
        // assertSame against the main looper's thread shows that the response was delivered on the
        // main thread.
        assertSame(Looper.getMainLooper().getThread(), a.thread.get());
        ApiModel model = JsonUtils.fromJson(a.body.get(), ApiModel.class);
        assertEquals(1, model.getCODE());
        User user = JsonUtils.fromJson(model.getData(), User.class);
        assertNotNull(user);
        assertEquals(9101, user.getId());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        Answer a = new Answer();
        // Uses request instead of post. The refusal still comes through onResponse, as a body with
        // CODE 0 and a non-empty message, not through onFailure.
        HttpClient.request(ApiUrls.LOGIN, a.callback(), login("13900000001", "wrong-password"));

        assertTrue(TestSupport.waitUntil(a::arrived, 10000));
        ApiModel model = JsonUtils.fromJson(a.body.get(), ApiModel.class);
        assertEquals(0, model.getCODE());
        assertTrue(model.getMsg() != null && !model.getMsg().isEmpty());
    }

    @Test
    public void unreachableServerGoesToOnFailureOnTheMainThread() {
        Answer a = new Answer();
        // Port 1 on the loopback address has nothing listening, so the connection fails. onFailure
        // must run on the main thread, and no body may be set.
        HttpClient.post("http://127.0.0.1:1/api/login", a.callback(), login("13900000001", "abc12345"));

        assertTrue(TestSupport.waitUntil(a::arrived, 10000));
        assertNotNull(a.error.get());
        assertNull(a.body.get());
        assertSame(Looper.getMainLooper().getThread(), a.thread.get());
    }
}
