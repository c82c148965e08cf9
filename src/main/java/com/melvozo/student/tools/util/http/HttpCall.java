package com.melvozo.student.tools.util.http;

import okhttp3.Call;
import okhttp3.Request;

/**
 * The call handle of the legacy HTTP helper (tools.util.http.HttpClient), handed to
 * ResponseCallback.onFailure. Callers log it with toString().
 * Files that named HttpCall in other packages point here.
 */
public class HttpCall {
    private final Call call;
    private final Request request;

    public HttpCall(Call call, Request request) {
        this.call = call;
        this.request = request;
    }

    public Request request() {
        return request;
    }

    public void cancel() {
        if (call != null) call.cancel();
    }

    public boolean isCanceled() {
        return call != null && call.isCanceled();
    }

    @Override
    public String toString() {
        return request == null ? "HttpCall{}" : "HttpCall{" + request.method() + " " + request.url() + "}";
    }
}
