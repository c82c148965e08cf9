/*
 * Sends every request through one lazily built OkHttpClient and returns an HttpCall handle at
 * once. Before sending, it adds the logged-in user's id to the parameters (withUser) and the
 * session header (buildHeaders, through newRequest), then passes the request to enqueue, which
 * posts the outcome to the main thread. The many named overloads only reorder arguments and
 * forward to three workers: post sends a url-encoded form, get sends query parameters and upload
 * sends a multipart body. A call cancelled through its HttpCall gets no callback. A status outside
 * 200 to 299 arrives as onFailure, not onResponse.
 */
package com.melvozo.student.tools.util.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.UserManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The legacy screens' HTTP helper. Every call is sent on OkHttp's threads and its answer (the
 * body text) or failure is handed to the callback on the main thread. The logged-in user is named
 * to the server by the parameter "user_id" (User.getId(), added when the caller did not set it) and,
 * when the user holds a session token, the header "Authorization: Bearer TOKEN". The many names the
 * screens use (request, post, fetch, submit ...) are the same form post; get and its kin send the
 * parameters in the query.
 */
public class HttpClient {

    /** Answer of one call, on the main thread. */
    public interface ResponseCallback {
        /**
         * Runs on the main thread after a network error, a failed body read, an unparsable url in
         * get, or an HTTP status outside 200 to 299; in the last case the IOException message
         * holds the status and the url.
         */
        void onFailure(HttpCall call, IOException e);

        /**
         * Runs on the main thread with the whole body text, which may be empty, and only for
         * statuses 200 to 299.
         */
        void onResponse(String response);
    }

    /** The same callback under the names some screens use. */
    public interface ResultCallback extends ResponseCallback {
    }

    /**
     * Inside HttpClient this name hides the imported okhttp3.Callback, which is why enqueue writes
     * okhttp3.Callback in full.
     */
    public interface Callback extends ResponseCallback {
    }

    /** One extra form field of an upload. */
    public static class FormParam {
        /**
         * upload skips a FormParam with a null key and sends a null value as an empty string.
         */
        public final String key;
        public final String value;

        public FormParam(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Built once on first use and shared by every call, so all requests share its 30 s connect
     * timeout and 60 s read and write timeouts.
     */
    private static OkHttpClient client;
    /**
     * Every callback is posted through this main-thread handler, so screens can touch their views
     * from it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * synchronized so two first calls on different threads cannot each build a client.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /** Headers that name the logged-in user's session (also given to web pages). */
    public static Map<String, String> buildHeaders(String url) {
        Map<String, String> headers = new HashMap<>();
        User user = UserManager.getUser();
        // Without a logged-in user, or with an empty token, no Authorization header is sent. The
        // map is new on each call, so callers may add to it.
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            headers.put("Authorization", "Bearer " + user.getToken());
        }
        return headers;
    }

    /** The caller's parameters plus "user_id" of the logged-in user (a copy; null stays empty). */
    static Map<String, String> withUser(Map<String, String> params) {
        // Copying leaves the caller's map untouched, and a user_id the caller already set wins
        // over the logged-in one. Example: {page=2} with user id 7 becomes {page=2, user_id=7};
        // with no user it stays {page=2}.
        Map<String, String> all = new HashMap<>();
        if (params != null) all.putAll(params);
        User user = UserManager.getUser();
        if (user != null && !all.containsKey("user_id")) all.put("user_id", String.valueOf(user.getId()));
        return all;
    }

    public static Map<String, String> getHeaders(String url) {
        return buildHeaders(url);
    }

    // ---- form posts ----

    public static HttpCall post(String url, ResponseCallback callback) {
        return post(url, callback, null);
    }

    /**
     * Only the argument order differs from the worker below.
     */
    public static HttpCall post(String url, Map<String, String> params, ResponseCallback callback) {
        return post(url, callback, params);
    }

    /**
     * The worker behind every form-post alias: it builds a url-encoded form body from the caller's
     * parameters plus user_id.
     */
    public static HttpCall post(String url, ResponseCallback callback, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        params = withUser(params);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Entries with a null key are dropped and null values are sent as empty strings.
                if (e.getKey() != null) form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return enqueue(newRequest(url).post(form.build()).build(), callback);
    }

    /**
     * request, send, fetch, execute, enqueue, submit and the other names down to call differ only
     * in argument order; each forwards to post(url, callback, params) unchanged.
     */
    public static HttpCall request(String url, ResponseCallback callback) {
        return post(url, callback, null);
    }

    public static HttpCall request(String url, ResponseCallback callback, Map<String, String> params) {
        return post(url, callback, params);
    }

    public static HttpCall request(String url, Map<String, String> params, ResponseCallback callback) {
        return post(url, callback, params);
    }

    public static HttpCall send(String url, ResponseCallback callback) {
        return post(url, callback, null);
    }

    public static HttpCall send(String url, ResponseCallback callback, Map<String, String> params) {
        return post(url, callback, params);
    }

    public static HttpCall send(String url, Map<String, String> params, ResponseCallback callback) {
        return post(url, callback, params);
    }

    public static HttpCall fetch(String url, ResponseCallback callback) {
        return post(url, callback, null);
    }

    public static HttpCall fetch(String url, Map<String, String> params, ResponseCallback callback) {
        return post(url, callback, params);
    }

    public static HttpCall fetch(String url, ResponseCallback callback, Map<String, String> params) {
        return post(url, callback, params);
    }

    public static HttpCall execute(String url, ResponseCallback callback) {
        return post(url, callback, null);
    }

    public static HttpCall execute(String url, ResponseCallback callback, Map<String, String> params) {
        return post(url, callback, params);
    }

    public static HttpCall execute(String url, Map<String, String> params, ResponseCallback callback) {
        return post(url, callback, params);
    }

    public static HttpCall enqueue(String url, ResponseCallback callback) {
        return post(url, callback, null);
    }

    public static HttpCall enqueue(String url, ResponseCallback callback, Map<String, String> params) {
        return post(url, callback, params);
    }

    public static HttpCall enqueue(String url, Map<String, String> params, ResponseCallback callback) {
        return post(url, callback, params);
    }

    public static HttpCall submit(String url, ResponseCallback callback, Map<String, String> params) {
        return post(url, callback, params);
    }

    public static HttpCall submit(String url, Map<String, String> params, ResponseCallback callback) {
        return post(url, callback, params);
    }

    public static HttpCall requestWithParams(String url, ResponseCallback callback, Map<String, String> params) {
        return post(url, callback, params);
    }

    public static HttpCall requestWithParams(String url, Map<String, String> params, ResponseCallback callback) {
        return post(url, callback, params);
    }

    public static HttpCall postParams(String url, ResponseCallback callback, Map<String, String> params) {
        return post(url, callback, params);
    }

    public static HttpCall postParams(String url, Map<String, String> params, ResponseCallback callback) {
        return post(url, callback, params);
    }

    public static HttpCall sendRequest(String url, Map<String, String> params, ResponseCallback callback) {
        return post(url, callback, params);
    }

    public static HttpCall sendRequest(String url, ResponseCallback callback, Map<String, String> params) {
        return post(url, callback, params);
    }

    public static HttpCall sendForResult(String url, ResponseCallback callback, Map<String, String> params) {
        return post(url, callback, params);
    }

    public static HttpCall sendForResult(String url, Map<String, String> params, ResponseCallback callback) {
        return post(url, callback, params);
    }

    public static HttpCall requestPaged(String url, ResponseCallback callback, Map<String, String> params) {
        return post(url, callback, params);
    }

    public static HttpCall requestPaged(String url, Map<String, String> params, ResponseCallback callback) {
        return post(url, callback, params);
    }

    public static HttpCall requestPage(String url, Map<String, String> params, ResponseCallback callback) {
        return post(url, callback, params);
    }

    public static HttpCall requestPage(String url, ResponseCallback callback, Map<String, String> params) {
        return post(url, callback, params);
    }

    public static HttpCall postForm(String url, Map<String, String> params, ResponseCallback callback) {
        return post(url, callback, params);
    }

    public static HttpCall postForm(String url, ResponseCallback callback, Map<String, String> params) {
        return post(url, callback, params);
    }

    public static HttpCall postAsync(String url, ResponseCallback callback, Map<String, String> params) {
        return post(url, callback, params);
    }

    public static HttpCall postAsync(String url, Map<String, String> params, ResponseCallback callback) {
        return post(url, callback, params);
    }

    public static HttpCall postPublic(String url, ResponseCallback callback, Map<String, String> params) {
        return post(url, callback, params);
    }

    public static HttpCall postPublic(String url, Map<String, String> params, ResponseCallback callback) {
        return post(url, callback, params);
    }

    public static HttpCall call(String url, ResponseCallback callback, Map<String, String> params) {
        return post(url, callback, params);
    }

    public static HttpCall call(String url, Map<String, String> params, ResponseCallback callback) {
        return post(url, callback, params);
    }

    // ---- query gets ----

    public static HttpCall get(String url, ResponseCallback callback) {
        return get(url, callback, null);
    }

    public static HttpCall get(String url, Map<String, String> params, ResponseCallback callback) {
        return get(url, callback, params);
    }

    /**
     * HttpUrl.parse returns null for a string that is not an http or https url. In that case no
     * request is made, and the failure is posted through fail instead of being thrown.
     */
    public static HttpCall get(String url, ResponseCallback callback, Map<String, String> params) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            return fail(url, callback, new IOException("bad url: " + url));
        }
        HttpUrl.Builder b = parsed.newBuilder();
        params = withUser(params);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Unlike in the form post, a null value is handed to addQueryParameter as it is
                // rather than turned into an empty string. HttpUrl percent-encodes names and
                // values.
                if (e.getKey() != null) b.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        return enqueue(newRequest(b.build().toString()).get().build(), callback);
    }

    public static HttpCall getWithParams(String url, Map<String, String> params, ResponseCallback callback) {
        return get(url, callback, params);
    }

    public static HttpCall getWithParams(String url, ResponseCallback callback, Map<String, String> params) {
        return get(url, callback, params);
    }

    // ---- uploads (multipart: the files under one field name, plus the form params) ----

    public static HttpCall upload(String url, ResponseCallback callback, File file, String fileKey, FormParam... params)
            throws IOException {
        // A null file gives an empty list, which makes the multipart body carry the placeholder
        // part.
        List<File> files = new ArrayList<>();
        if (file != null) files.add(file);
        return upload(url, callback, files, fileKey, params);
    }

    /**
     * Throws instead of calling back when a file is missing, and does so before anything is
     * enqueued, so the caller must catch IOException around the call.
     */
    public static HttpCall upload(String url, ResponseCallback callback, List<File> files, String fileKey, FormParam... params)
            throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // user_id goes in first. A FormParam of the same name does not replace it: both parts are
        // sent.
        for (Map.Entry<String, String> e : withUser(null).entrySet()) body.addFormDataPart(e.getKey(), e.getValue());
        if (params != null) {
            for (FormParam p : params) {
                if (p != null && p.key != null) body.addFormDataPart(p.key, p.value == null ? "" : p.value);
            }
        }
        if (files != null) {
            for (File f : files) {
                if (f == null) continue;
                if (!f.exists()) throw new IOException("no such file: " + f);
                // Every file goes under the same field name fileKey, with its own file name and a
                // generic binary type, and is read from disk when the body is written.
                body.addFormDataPart(fileKey, f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
            }
        }
        // With no files this placeholder part is added. It also keeps the body from being empty
        // when there is no user and no FormParam, since MultipartBody.Builder.build throws on zero
        // parts.
        if (files == null || files.isEmpty()) body.addFormDataPart("_", "");
        return enqueue(newRequest(url).post(body.build()).build(), callback);
    }

    /**
     * These two overloads take files, so unlike the form-post aliases they send multipart and can
     * throw IOException before returning.
     */
    public static HttpCall post(String url, ResponseCallback callback, File file, String fileKey, FormParam... params)
            throws IOException {
        return upload(url, callback, file, fileKey, params);
    }

    public static HttpCall post(String url, ResponseCallback callback, List<File> files, String fileKey, FormParam... params)
            throws IOException {
        return upload(url, callback, files, fileKey, params);
    }

    // ---- core ----

    private static Request.Builder newRequest(String url) {
        // header() replaces rather than adds, so each session header appears once.
        Request.Builder b = new Request.Builder().url(url);
        for (Map.Entry<String, String> h : buildHeaders(url).entrySet()) {
            b.header(h.getKey(), h.getValue());
        }
        return b;
    }

    /**
     * Posting to the main thread even here means the callback never runs inside the caller's
     * get(), the same timing as a real call. The handle has no Call, so cancel does nothing and
     * isCanceled stays false.
     */
    private static HttpCall fail(String url, final ResponseCallback callback, final IOException e) {
        final HttpCall handle = new HttpCall(null, null);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onFailure(handle, e);
            }
        });
        return handle;
    }

    private static HttpCall enqueue(final Request request, final ResponseCallback callback) {
        Call call = getClient().newCall(request);
        final HttpCall handle = new HttpCall(call, request);
        // OkHttp runs these methods on its own dispatcher threads; both of them only prepare data
        // there and post the callback to MAIN.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // A call cancelled through the handle reports nothing. OkHttp itself
                        // reports a cancel as a failure, and this check swallows it.
                        if (callback != null && !handle.isCanceled()) callback.onFailure(handle, e);
                    }
                });
            }

            @Override
            public void onResponse(Call c, Response response) {
                final String body;
                // The status and body are read here, off the main thread, because string() blocks
                // on the network. The status is kept in a local so the posted Runnable needs
                // nothing from the closed response.
                final int code = response.code();
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (final IOException e) {
                    // A body that fails while being read is reported like a network failure,
                    // through the same posted onFailure path.
                    onFailure(c, e);
                    return;
                } finally {
                    // Closing in finally frees the connection whether or not the read worked.
                    response.close();
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null || handle.isCanceled()) return;
                        // Only 2xx bodies reach onResponse. For example, a 500 with an error page
                        // becomes onFailure with "HTTP 500 " plus the url, and its body is
                        // dropped.
                        if (code >= 200 && code < 300) {
                            callback.onResponse(body);
                        } else {
                            callback.onFailure(handle, new IOException("HTTP " + code + " " + request.url()));
                        }
                    }
                });
            }
        });
        // Returned before any answer arrives, so the caller can cancel right away.
        return handle;
    }
}
