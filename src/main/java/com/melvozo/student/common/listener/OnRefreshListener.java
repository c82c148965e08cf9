package com.melvozo.student.common.listener;

import com.melvozo.student.tools.util.VpSwipeRefreshLayout;

/** A page that refreshes itself when its host's pull-to-refresh is pulled. */
public interface OnRefreshListener {
    void onRefresh(VpSwipeRefreshLayout refreshLayout);
}
