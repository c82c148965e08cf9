/*
 * Callback that receives a list's scroll state: first visible position, visible item count and
 * total item count.
 */
package com.melvozo.student.common.ui.listview;

import android.widget.AbsListView;

/**
 * 当已经拉取到数据但是当前List中看不见当前滚动条所在分类的表头的时候，悬浮数据源中的表头
 */
public interface OnStickyHeaderListener {
    void stickyShow(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount);
}
