/*
 * Shows a dialog with a title, a message and one button whose only action is to dismiss it.
 * onCreate inflates the layout and binds the three views. The setters therefore work only once
 * onCreate has run, which Dialog triggers on the first show() or create(); before that every view
 * field is null and a setter throws NullPointerException.
 */
package com.melvozo.student.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;

public class DialogOneBtn extends Dialog {

    /**
     * Assigned only by the themed constructor; the one-argument constructor leaves it null.
     */
    private Context context;

    public DialogOneBtn(Context context) {
        super(context);
    }

    public DialogOneBtn(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.des)
    TextView des;
    @Bind(R.id.sure)
    TextView sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_onebtn_view);
        // Must follow setContentView, because binding looks the ids up in the content that was
        // just set.
        ButterKnife.bind(this);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 设置按钮文字
     *
     * @param text
     */
    public void setButtonText(String text) {
        sure.setText(text);
    }

    /**
     * 设置标题
     *
     * @param text
     */
    public void setTitleTv(String text) {
        titleTv.setText(text);
    }

    /**
     * 设置标题显示隐藏
     *
     * @param visable
     */
    public void setTitleTvVisible(int visable) {
        // Takes a View visibility constant; View.GONE also frees the title's space, while
        // View.INVISIBLE keeps it.
        titleTv.setVisibility(visable);
    }

    /**
     * 设置消息体
     *
     * @param des
     */
    public void setMessage(String des) {
        this.des.setText(des);
    }

    /**
     * Adds nothing to Dialog.show(), so unlike the other dialogs here it keeps the theme's window
     * width.
     */
    @Override
    public void show() {
        super.show();
    }
}
