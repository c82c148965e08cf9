package com.melvozo.student.tools.util.quickadapter;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The row holder of QuickAdapter under the name some rows use (the names form one line of
 * subclasses, so the one holder the adapter makes is each of them; see QuickAdapter.convert).
 */
public class ItemViewHolder extends AdapterViewHolder {

    protected ItemViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        super(context, parent, layoutId, position);
    }
}
