package com.melvozo.student.tools.util.quickadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The row holder of QuickAdapter under the name some rows use (the names form one line of
 * subclasses, so the one holder the adapter makes is each of them; see QuickAdapter.convert).
 */
public class ViewHolder extends ViewHolderHelper {

    protected ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        super(context, parent, layoutId, position);
    }

    /** The row holder kept on a row view, made when the row is new. */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.setPosition(position);
        return holder;
    }
}
