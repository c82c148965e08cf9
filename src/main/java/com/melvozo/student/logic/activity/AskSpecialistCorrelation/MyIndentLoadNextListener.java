/*
 * Connects the list's scroll-to-end event to the activity: each load-next call fetches the
 * following page through getMyOrder(false), which keeps the rows already shown.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import com.melvozo.student.common.ui.listview.AutoLoadListView;

class MyIndentLoadNextListener implements AutoLoadListView.OnLoadNextListener {
    final MyIndentActivity activity;

    MyIndentLoadNextListener(MyIndentActivity target) {
        this.activity = target;
    }

    @Override
    public void onFooterClick() {
    }

    @Override
    public void onLoadNext() {
        activity.getMyOrder(false);
    }
}
