/*
 * Shows a message dialog with a title, a message and a right-hand button whose click behaviour the
 * caller supplies. onCreate inflates the layout and binds the three views, so the setters need
 * onCreate to have run first, which Dialog does on the first show() or create(). show() then
 * widens the window to the app-wide dialog width. Unlike DialogOneBtn, no default listener is
 * attached, so a click closes the dialog only if the supplied listener calls dismiss().
 */
package com.melvozo.student.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.App;
import com.melvozo.student.R;

public class DialogThreeBtn extends Dialog {

    /**
     * Assigned only by the themed constructor.
     */
    private Context context;

    public DialogThreeBtn(Context context) {
        super(context);
    }

    public DialogThreeBtn(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Bind(R.id.tv_msg_title)
    public TextView tv_msg_title;  //标题

    @Bind(R.id.message)
    public TextView message;       //内容

    @Bind(R.id.right_btn)
    public TextView right_btn;     //右侧button

    public View.OnClickListener left_Ocl;

    public View.OnClickListener right_Ocl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_threebtn_view);

        ButterKnife.bind(this);

    }

    public void setMessage(String message) {
        this.message.setText(message);
    }

    /**
     * Sets the same text as setMessage, but NO_GRAVITY drops any centering from the layout;
     * TextView treats it as top-start, so short text sits in the upper-left corner.
     */
    public void setShortMessage(String message) {
        this.message.setText(message);
        this.message.setGravity(Gravity.NO_GRAVITY);
    }

    public void setMsgTitle(String title) {
        tv_msg_title.setText(title);
    }

    /**
     * Attaches the listener straight to the button, replacing any earlier one; passing null leaves
     * a click doing nothing.
     */
    public void setRight_Ocl(View.OnClickListener ocl) {
        right_btn.setOnClickListener(ocl);
    }

    public void setRight_btn(String title) {
        this.right_btn.setText(title);
    }

    /**
     * Runs after super.show(), so every show reapplies App.getInstance().dialogWidth as the window width over the
     * theme default.
     */
    public void show() {
        super.show();
        int dialog_wide = App.getInstance().dialogWidth;
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = dialog_wide;
        this.getWindow().setAttributes(lp);
    }
}
