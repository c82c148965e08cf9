package com.xuexiang.xupdate;

import android.content.Context;

/**
 * Stand-in for XUpdate's entry point (com.github.xuexiangjys:XUpdate, served only by JitPack):
 * newBuild starts the builder of one update run. See UpdateManager.
 */
public class XUpdate {
    private XUpdate() {
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
