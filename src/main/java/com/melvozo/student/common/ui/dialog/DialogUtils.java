/*
 * Wraps an AlertDialog that shows a progress layout with a settable title. The constructor creates
 * the dialog, and show() displays it, sizes and styles its window, and installs a freshly inflated
 * layout; dismiss() hides it. setTitleText depends on show() having run, because title is assigned
 * only there and is null until then.
 */
package com.melvozo.student.common.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melvozo.student.App;
import com.melvozo.student.R;

public class DialogUtils {

    private Context context;
    private AlertDialog dialog;

    public DialogUtils(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
    }

    /**
     * Dismisses only while the dialog is showing; any exception from the dialog is printed and not
     * rethrown.
     */
    public void dismiss() {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Points at the title view from the most recent show(). Each show inflates a new layout, so
     * text set before a later show is lost and must be set again.
     */
    public TextView title;

    public void setTitleText(CharSequence charSequence) {
        title.setText(charSequence);
    }

    public void show() {

        try {

            // show() comes first so that the window content set below replaces the content
            // AlertDialog installs when it is first shown.
            dialog.show();

            int dialog_wide = App.getInstance().dialogWidth;
            WindowManager.LayoutParams lp = this.dialog.getWindow().getAttributes();
            lp.width = dialog_wide;
            this.dialog.getWindow().setAttributes(lp);

            // 点击窗口之外时, 不关闭窗口
            dialog.setCanceledOnTouchOutside(false);

            // A transparent window background leaves only the inflated layout visible, without the
            // dialog's default background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // 获取要使用的布局
            View view = ((Activity) context).getLayoutInflater().inflate(R.layout.progress_dialog_view, null);
            // The inflation needs an Activity context. Any exception in these steps is caught
            // below, leaving the steps already done in effect and title unchanged.
            title = (TextView) view.findViewById(R.id.title);

            dialog.getWindow().setContentView(view);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
