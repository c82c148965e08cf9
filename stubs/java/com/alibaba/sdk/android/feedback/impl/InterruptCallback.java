/* Stand-in for Aliyun feedback's InterruptCallback (feedback service, not served; see README). */
package com.alibaba.sdk.android.feedback.impl;

/** Answer of the app's permission rationale: go on to the system prompt, or stop. */
public interface InterruptCallback {
    void goOnRequest();

    void stopRequest();
}
