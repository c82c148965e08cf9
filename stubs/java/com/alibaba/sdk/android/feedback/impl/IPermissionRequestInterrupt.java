/* Stand-in for Aliyun feedback's IPermissionRequestInterrupt (feedback service, not served; see README). */
package com.alibaba.sdk.android.feedback.impl;

import android.content.Context;

/** Lets the app explain a permission before the feedback page asks for it. */
public interface IPermissionRequestInterrupt {
    void interrupt(Context context, String permissionName, String[] permissions, InterruptCallback callback);
}
