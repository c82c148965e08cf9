/*
 * Forwards upload progress from CountingRequestBody to the callback on the default OkHttpUtils
 * executor, tagged with the form request's requestId. callback and request must be set first.
 */
package com.melvozo.common.okhttp.request;

import com.melvozo.common.okhttp.OkHttpUtils;

class FormProgressListener implements CountingRequestBody.Listener {
    Callback callback;
    PostFormRequest request;

    @Override
    public void onRequestProgress(final long bytesWritten, final long contentLength) {
        OkHttpUtils.getDefaultInstance().getExecutor().execute(new Runnable() {
                    public void run() {
                        // Float division: 512 of 2048 gives 0.25, a length of -1 gives a negative
                        // value, and 0 gives Infinity or NaN.
                        FormProgressListener.this.callback.inProgress((bytesWritten * 1.0F / contentLength), contentLength, FormProgressListener.this.request.requestId);
                        return;
                    }
                });
        return;
    }
}
