package com.melvozo.student.view.channel;

import android.view.View;

/**
 * Holds the view of one channel item, as built by BaseStyleAdapter.createStyleView.
 */
public class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
