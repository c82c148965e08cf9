/*
 * A themed dialog built from one layout. Its title, message, tip and two button views are found in
 * the constructor and exposed both as public fields and through setters. Both buttons start with a
 * listener that only dismisses; setLeft_Ocl and setRight_Ocl replace it. show() can widen the
 * window to a width stored on the App instance.
 */
package com.melvozo.student.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melvozo.student.App;
import com.melvozo.student.R;

/**
 * A dialog with a title, a message, an optional tip and two buttons. A button without its own
 * listener closes the dialog. The views exist from construction on, so they can be set before
 * show().
 */
public class DialogTwoBtn extends Dialog {
    public TextView tv_msg_title;
    public TextView message;
    public TextView tips;
    public TextView left_btn;
    public TextView right_btn;

    public DialogTwoBtn(Context context) {
        this(context, R.style.MyDialogStyleTop2);
    }

    public DialogTwoBtn(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_twobtn_view);
        tv_msg_title = (TextView) findViewById(R.id.tv_msg_title);
        message = (TextView) findViewById(R.id.message);
        tips = (TextView) findViewById(R.id.tips);
        left_btn = (TextView) findViewById(R.id.left_btn);
        right_btn = (TextView) findViewById(R.id.right_btn);
        // This single close listener is the default for both buttons. A listener set later
        // replaces it rather than adding to it, so a replacement that should also close the dialog
        // must call dismiss() itself.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        left_btn.setOnClickListener(close);
        right_btn.setOnClickListener(close);
    }

    @Override
    public void show() {
        // The width is applied after super.show(), once the window is showing. A width of 0 or
        // less, or no App instance, leaves the theme's width in place.
        super.show();
        App app = App.getInstance();
        if (app != null && app.dialogWidth > 0 && getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = app.dialogWidth;
            getWindow().setAttributes(lp);
        }
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setTitleText(String text) {
        tv_msg_title.setText(text);
    }

    public void setTipsVisible(boolean visible) {
        tips.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLeft_btn(String text) {
        left_btn.setText(text);
    }

    public void setRight_btn(String text) {
        right_btn.setText(text);
    }

    public void setLeftBtnVisible(boolean visible) {
        left_btn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Passing null leaves the button with no click action at all, not even closing.
     */
    public void setLeft_Ocl(View.OnClickListener listener) {
        left_btn.setOnClickListener(listener);
    }

    public void setRight_Ocl(View.OnClickListener listener) {
        right_btn.setOnClickListener(listener);
    }
}
