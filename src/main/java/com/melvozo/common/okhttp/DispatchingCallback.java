/*
 * Adapts OkHttp's completion callback to the app-side Callback, reporting each outcome through
 * OkHttpUtils with the stored request id. The three fields must be set before the call is
 * enqueued. Network errors, cancellation, rejection by validateResponse and any exception in
 * parsing all end in sendFailure. Only a parsed result reaches sendSuccess.
 */
package com.melvozo.common.okhttp;

import com.melvozo.common.okhttp.request.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class DispatchingCallback implements okhttp3.Callback {
    Callback callback;
    int requestId;
    OkHttpUtils owner;

    @Override
    public void onFailure(Call call, IOException e) {
        owner.sendFailure(call, e, callback, requestId);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Checked first, so a cancelled call that still produced a response is reported as a
            // failure and never parsed.
            if (call.isCanceled()) {
                owner.sendFailure(call, new IOException("Canceled!"), callback, requestId);
                return;
            }
            if (!callback.validateResponse(response, requestId)) {
                owner.sendFailure(call, new IOException("request failed , reponse's code is : " + response.code()), callback, requestId);
                return;
            }
            Object o = callback.parseNetworkResponse(response, requestId);
            owner.sendSuccess(o, callback, requestId);
        } catch (Exception e) {
            owner.sendFailure(call, e, callback, requestId);
        } finally {
            // The body is closed on every path, success included. Parsing must therefore finish
            // reading it inside parseNetworkResponse.
            if (response.body() != null) response.body().close();
        }
    }
}
