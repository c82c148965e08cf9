/*
 * Pull-to-refresh handler that reloads the order list from its first page; passing true tells
 * getMyOrder to replace the rows rather than append to them.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class MyIndentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyIndentActivity activity;

    MyIndentRefreshListener(MyIndentActivity target) {
        this.activity = target;
    }

    @Override
    public void onRefresh() {
        activity.getMyOrder(true);
    }
}
