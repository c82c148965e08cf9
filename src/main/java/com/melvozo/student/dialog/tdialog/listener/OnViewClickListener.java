package com.melvozo.student.dialog.tdialog.listener;

import android.view.View;

import com.melvozo.student.dialog.tdialog.TDialog;
import com.melvozo.student.dialog.tdialog.base.BindViewHolder;

/**
 * <p>当TDialog有对应的XML里面的View被点击时需实现此接口, e.g.控件是Button,那么你不仅可以实现视觉上的点击事件，如波纹效果，还可以做其他事
 */

public interface OnViewClickListener {
    /**
     * @param v       点击的View
     *                You need to implement this interface when a view in the XML corresponding to TDialog is clicked.
     * @param tDialog The current TDialog properties (Such as width and height, gravity etc.).
     */
    void onViewClick(BindViewHolder viewHolder, View v, TDialog tDialog);
}
