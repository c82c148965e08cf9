package com.melvozo.student.tools.util.quickadapter;

import android.content.Context;

import java.util.List;

/** QuickAdapter under the name some lists use; see QuickAdapter. */
public abstract class BaseListAdapter<T> extends QuickAdapter<T> {

    public BaseListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public BaseListAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }
}
