/*
 * Callback invoked from AutoLoadListView.onScroll with getListViewScrollY as height, plus scroll
 * position.
 */
package com.melvozo.student.common.ui.listview;

import android.widget.AbsListView;

public interface OnLightHeaderBarChangeListener {
    void onTransparencyChange(int height, AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
