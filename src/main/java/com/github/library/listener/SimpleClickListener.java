/*
 * Declares an abstract RecyclerView item-touch listener that keeps three pieces of touch state,
 * each starting false or null.
 */
package com.github.library.listener;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    public static String TAG = "SimpleClickListener";

    private boolean intercepted = false;
    private boolean longPressed = false;
    private View touchView = null;

}
