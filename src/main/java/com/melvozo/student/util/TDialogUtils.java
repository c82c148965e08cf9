/*
 * Shows two-button confirmation dialogs with TDialog through the activity's support fragment
 * manager. Every variant uses the same layout at 70% of the screen width, with a scale animation.
 * Each method fills the title, message and button labels through a SparseArray keyed by view id,
 * registers clicks on the cancel and confirm views, and passes them to optional Runnables. Cancel
 * dismisses first and then runs its action. Confirm runs its action while the dialog is still
 * showing and dismisses afterwards. The variants differ in title handling, confirm text color and
 * back-key behavior.
 */
package com.melvozo.student.util;

import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.melvozo.student.R;
import com.melvozo.student.dialog.tdialog.TDialog;
import com.melvozo.student.dialog.tdialog.base.BindViewHolder;
import com.melvozo.student.dialog.tdialog.listener.OnBindViewListener;
import com.melvozo.student.dialog.tdialog.listener.OnViewClickListener;

public class TDialogUtils {
    public static void twoButtonDialog(FragmentActivity activity, String messageCon, Runnable action) {
        // Uses the fixed Chinese title and cancel/confirm labels, no cancel action, and allows
        // dismissal by tapping outside.
        twoButtonDialog(activity, "温馨提示", messageCon, "取消", "确定", null, action, true);
    }

    /**
     * 常规对话框 左下角取消右下角 确定 左下角取消 右下角 确定 区别在于 confirmRunnable 先执行再dismiss
     *
     * @param activity
     * @param title               标题
     * @param content             文本
     * @param cancelText          取消文本
     * @param confirmText         确定文本
     * @param cancelRunnable      点击取消 执行动作
     * @param confirmRunnable     点击确定 执行动作
     * @param cancelableOutside   是否可以手动点击外部消失
     */
    public static void twoButtonDialog1(FragmentActivity activity, String title, String content,
                                        String cancelText, String confirmText, Runnable cancelRunnable,
                                        Runnable confirmRunnable, boolean cancelableOutside) {
        // Keys are view ids in the dialog layout; setText below writes each value into the view
        // with that id.
        SparseArray<CharSequence> array = new SparseArray<>();
        array.append(R.id.textView5, title);
        array.append(R.id.tv_upgrade_content, content);
        array.append(R.id.tv_cancel, cancelText);
        array.append(R.id.tv_confirm, confirmText);

        new TDialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_version_upgrde)
                .setScreenWidthAspect(activity, 0.7f)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                .setText(array)
                .setCancelableOutside(cancelableOutside)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder bindViewHolder) {
                        TextView view = bindViewHolder.getView(R.id.tv_cancel);
                        TextView view3 = bindViewHolder.getView(R.id.tv_confirm);
                        // Only the confirm label is recolored here; the cancel label keeps the
                        // look the layout gives it.
                        view3.setTextColor(ContextCompat.getColor(activity, R.color.colorDesc));
                    }
                })
                .setDialogAnimationRes(R.style.animate_dialog_scale)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder bindViewHolder, View view, TDialog tDialog) {
                        int i = view.getId();
                        // Ids other than the two button ids fall through this branch chain with no
                        // effect.
                        if (i == R.id.tv_cancel) {
                            // Dismiss comes first, so a cancel action that throws still leaves the
                            // dialog closed.
                            tDialog.dismiss();
                            if (cancelRunnable != null) cancelRunnable.run();
                        } else if (i == R.id.tv_confirm) {
                            // The confirm action runs before dismiss, so the dialog is still
                            // showing while it executes, and if it throws, dismiss is skipped.
                            if (confirmRunnable != null) confirmRunnable.run();
                            tDialog.dismiss();
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 常规对话框 左下角取消右下角 确定 左下角取消 右下角 确定 区别在于 confirmRunnable 先执行再dismiss
     *
     * @param activity
     * @param content             文本
     * @param cancelText          取消文本
     * @param confirmText         确定文本
     * @param cancelRunnable      点击取消 执行动作
     * @param confirmRunnable     点击确定 执行动作
     * @param cancelableOutside   是否可以手动点击外部消失
     */
    public static void twoButtonNoTitleDialog(FragmentActivity activity, String content,
                                              String cancelText, String confirmText, Runnable cancelRunnable,
                                              Runnable confirmRunnable, boolean cancelableOutside) {
        // No title entry is added here; the title view is hidden in bindView instead.
        SparseArray<CharSequence> array = new SparseArray<>();
        array.append(R.id.tv_upgrade_content, content);
        array.append(R.id.tv_cancel, cancelText);
        array.append(R.id.tv_confirm, confirmText);

        // The builder settings match the other variants; setOnKeyListener below is what only this
        // variant adds.
        new TDialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_version_upgrde)
                .setScreenWidthAspect(activity, 0.7f)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                .setText(array)
                .setCancelableOutside(cancelableOutside)
                .setDialogAnimationRes(R.style.animate_dialog_scale)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder bindViewHolder) {
                        // textView5 receives the title in the other variants; GONE hides it and
                        // also frees its space in the layout.
                        View tv1 = bindViewHolder.getView(R.id.textView5);
                        tv1.setVisibility(View.GONE);
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder bindViewHolder, View view, TDialog tDialog) {
                        int i = view.getId();
                        if (i == R.id.tv_cancel) {
                            tDialog.dismiss();
                            if (cancelRunnable != null) cancelRunnable.run();
                        } else if (i == R.id.tv_confirm) {
                            if (confirmRunnable != null) confirmRunnable.run();
                            tDialog.dismiss();
                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Keys other than back return false, so the dialog handles them normally.
                        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                        // Both the down and up events of a back press are consumed, but dismiss
                        // and the cancel action run only on the up event, so one press fires them
                        // once.
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            dialog.dismiss();
                            // Reuses the cancel action, so back behaves like the cancel button.
                            if (cancelRunnable != null) cancelRunnable.run();
                        }
                        // Returning true for the down event as well keeps the dialog's default
                        // back handling from also dismissing it.
                        return true;
                    }
                })
                .create()
                .show();
    }

    /**
     * 常规对话框 左下角取消右下角 确定 左下角取消 右下角 确定 区别在于 confirmRunnable 先执行再dismiss
     *
     * @param activity
     * @param title               标题
     * @param content             文本
     * @param cancelText          取消文本
     * @param confirmText         确定文本
     * @param cancelRunnable      点击取消 执行动作
     * @param confirmRunnable     点击确定 执行动作
     * @param cancelableOutside   是否可以手动点击外部消失
     */
    public static void twoButtonDialog(FragmentActivity activity,
                                       String title,
                                       String content,
                                       String cancelText,
                                       String confirmText,
                                       Runnable cancelRunnable,
                                       Runnable confirmRunnable,
                                       boolean cancelableOutside) {
        SparseArray<CharSequence> array = new SparseArray<>();
        array.append(R.id.textView5, title);
        array.append(R.id.tv_upgrade_content, content);
        array.append(R.id.tv_cancel, cancelText);
        array.append(R.id.tv_confirm, confirmText);

        // Unlike twoButtonDialog1, there is no bind listener, so the confirm label keeps the
        // layout's own color.
        new TDialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_version_upgrde)
                .setScreenWidthAspect(activity, 0.7f)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                .setText(array)
                .setCancelableOutside(cancelableOutside)
                .setDialogAnimationRes(R.style.animate_dialog_scale)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder bindViewHolder, View view, TDialog tDialog) {
                        int i = view.getId();
                        if (i == R.id.tv_cancel) {
                            tDialog.dismiss();
                            if (cancelRunnable != null) cancelRunnable.run();
                        } else if (i == R.id.tv_confirm) {
                            if (confirmRunnable != null) confirmRunnable.run();
                            tDialog.dismiss();
                        }
                    }
                })
                .create()
                .show();
    }

}
