/*
 * Shows an untitled confirm dialog with a message and left and right buttons, each wired to a
 * listener the caller supplies. The views exist only after onCreate, which Dialog runs on the
 * first show() or create(), so every setter must come after that or it throws
 * NullPointerException. show() then applies the app-wide dialog width to the window.
 */
package com.melvozo.student.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.App;
import com.melvozo.student.R;

public class DialogTwoBtnNoTitle extends Dialog {

    /**
     * Assigned only by the themed constructor.
     */
    private Context context;

    public DialogTwoBtnNoTitle(Context context) {
        super(context);
    }

    public DialogTwoBtnNoTitle(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Bind(R.id.message)
    public TextView message;       //内容

    @Bind(R.id.left_btn)
    public TextView left_btn;      //左侧button

    @Bind(R.id.right_btn)
    public TextView right_btn;     //右侧button

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_twobtn_view_no_title);
        ButterKnife.bind(this);

    }

    /**
     * Neither button dismisses the dialog by itself, so a listener that should close it must call
     * dismiss().
     */
    public void setLeft_Ocl(View.OnClickListener ocl) {
        left_btn.setOnClickListener(ocl);
    }

    public void setLeft_btn(String title) {
        left_btn.setText(title);
    }

    public void setMessage(String message) {
        this.message.setText(message);
    }

    /**
     * Calling it again replaces the previous right-button listener rather than adding a second
     * one.
     */
    public void setRight_Ocl(View.OnClickListener ocl) {
        right_btn.setOnClickListener(ocl);
    }

    public void setRight_btn(String title) {
        this.right_btn.setText(title);
    }

    /**
     * After super.show(), each show reapplies App.getInstance().dialogWidth as the window width.
     */
    public void show() {
        super.show();
        // dialogWidth is read on every show, so a changed app value takes effect on the next show.
        int dialog_wide = App.getInstance().dialogWidth;
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = dialog_wide;
        this.getWindow().setAttributes(lp);
    }

}
