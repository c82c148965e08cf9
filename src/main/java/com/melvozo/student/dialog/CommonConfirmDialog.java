/*
 * Builds a centred confirm dialog with a title, a message and two buttons, set up through chained
 * setters. builder() inflates the layout and creates the Dialog, so it must run before any setter,
 * show() or hide(), because they all use the fields it fills. Both buttons report through a single
 * OnClickListener and then dismiss the dialog.
 */
package com.melvozo.student.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.melvozo.student.R;

public class CommonConfirmDialog {
    private final Context context;
    private Dialog dialog;
    private Button mCancel;
    private Button mConfirm;
    private TextView tvTitle;
    private TextView tvContent;

    public CommonConfirmDialog(Context context) {
        this.context = context;
    }

    @SuppressLint("NewApi")
    public CommonConfirmDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_common_confirm, null);
        tvTitle = (TextView) view.findViewById(R.id.dialog_title);
        tvContent = (TextView) view.findViewById(R.id.tvContent);
        mCancel = (Button) view.findViewById(R.id.dialog_cancel);
        mConfirm = (Button) view.findViewById(R.id.dialog_confirm);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // Back press and outside touch close the dialog without calling either listener method.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(view);
        // Width example: a display 1080 px wide gives (int)(1080 * 0.75) = 810 px, and the height
        // follows the content.
        double width = (double) dialogWindow.getWindowManager().getDefaultDisplay()
                .getWidth();
        dialogWindow.setLayout((int) (width * 0.75),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * Returns the message view that builder() found; it is null until builder() runs.
     */
    public TextView getTvContent() {
        return tvContent;
    }

    public void hide() {
        dialog.dismiss();
    }

    public CommonConfirmDialog setCancel(String cancel) {
        // Empty or null text keeps the label defined in the layout.
        if (!TextUtils.isEmpty(cancel)) {
            mCancel.setText(cancel);
        }
        return this;
    }

    public CommonConfirmDialog setConfirm(String confirm) {
        // Same rule as setCancel: empty or null text keeps the layout's confirm label.
        if (!TextUtils.isEmpty(confirm)) {
            mConfirm.setText(confirm);
        }
        return this;
    }

    public CommonConfirmDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    /**
     * The listener must be non-null, because each button calls it before dismissing.
     */
    public CommonConfirmDialog setOnClick(final OnClickListener listener) {
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
                hide();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
                hide();
            }
        });
        return this;
    }

    public CommonConfirmDialog setTitle(String title) {
        // An empty or null title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    //点击确定与取消时监听
    public interface OnClickListener {
        void onCancel();

        void onConfirm();
    }
}
