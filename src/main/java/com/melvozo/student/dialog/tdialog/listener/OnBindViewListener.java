package com.melvozo.student.dialog.tdialog.listener;

import com.melvozo.student.dialog.tdialog.base.BindViewHolder;

/**
 * <p>当TDialog View初始化完成的时候回调此接口
 * <p>The interface callback when a TDialog View initialization is complete.
 */

public interface OnBindViewListener {
    /**
     * @param viewHolder TDialog绑定机制类,绑定View,设置属性等<br>
     *                   The TDialog binding mechanism class, binding View, setting properties, etc.
     */
    void bindView(BindViewHolder viewHolder);
}
