/*
 * Holds a Dialog and a listener reference, and declares two callback interfaces that pass click
 * events back from a dialog.
 */
package com.melvozo.common.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * 配置Dialog
 */
public class ConfigDialog {
    Dialog dialog;

    ConfirmAndCancelOnListener confirmAndCancelListener; //回调监听器

    /**
     * dialog传回click事件监听接口
     */
    public interface ConfirmOnListener {
        void onClick(View v);
    }

    /**
     * dialog传回ConfirmAndCancel事件监听接口
     */
    public interface ConfirmAndCancelOnListener {
        /**
         * Confirm and cancel arrive as separate callbacks, and each receives the clicked view.
         */
        void onConfirmClick(View v);
        void onCancelClick(View v);
    }
}
