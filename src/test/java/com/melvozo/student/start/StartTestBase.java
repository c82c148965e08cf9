package com.melvozo.student.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvozo.common.util.MMKVUtils;
import com.melvozo.student.TestSupport;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

/** Shared set-up of the launch-path tests: the stub server, fresh server data, installed version. */
abstract class StartTestBase {
    protected Application app;

    @BeforeClass
    public static void server() {
        TestSupport.ensureServer();
    }

    @Before
    public void setUpBase() {
        TestSupport.resetServer();
        app = RuntimeEnvironment.getApplication();
    }

    /** Sets the installed version the update check reports (the server's latest is 2). */
    protected void installedVersion(int versionCode) {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionCode = versionCode;
    }

    /** A returning user: the privacy policy was accepted on an earlier launch. */
    protected void consentGiven() {
        MMKVUtils.putBoolean("SPLASH_PRIVACY_POLICY", true);
    }

    /** What the server answers at this path for this JSON body (the envelope's data). */
    protected JsonObject serverData(String path, String json) {
        Request request = new Request.Builder().url(System.getProperty("melvozo.baseUrl") + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the next activity the app starts. */
    protected Intent nextStarted(long timeoutMs) {
        Intent[] found = new Intent[1];
        TestSupport.waitUntil(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null, timeoutMs);
        return found[0];
    }
}
