/*
 * Shows a titled prompt with a clearable text field and two buttons, sized to App's shared
 * dialogWidth when shown. Views are bound in onCreate, so every setter that touches them must be
 * called after the dialog has been created, such as after show(). Only getEditText guards against
 * the unbound state. The caller wires the buttons through setListener or the individual setters
 * and reads the trimmed entry with getEditText.
 */
package com.melvozo.student.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.common.ui.edittext.ClearEditText;

/**
 * 描述：带编辑框的提示对话框
 */
public class EditTextDialog extends Dialog {


    @Bind(R.id.tv_msg_title)
    TextView tv_msg_title;
    @Bind(R.id.content)
    ClearEditText editText;
    @Bind(R.id.left_btn)
    TextView left_btn;
    @Bind(R.id.right_btn)
    TextView right_btn;

    public EditTextDialog(Context context) {
        // Defaults to the MyDialogStyleTop2 theme, which HintDialog and DocHonorDialog also use by
        // default.
        super(context, R.style.MyDialogStyleTop2);
    }

    public EditTextDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected EditTextDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setLeft_Ocl(View.OnClickListener left_Ocl) {
        left_btn.setOnClickListener(left_Ocl);
    }
    public void setLeft_btn(String text){
        left_btn.setText(text);
    }
    public void setMsgTitle(String title) {

        tv_msg_title.setText(title);
    }

    public void setRight_Ocl(View.OnClickListener right_Ocl) {
        right_btn.setOnClickListener(right_Ocl);
    }

    public void setRight_btn(String text){
        right_btn.setText(text);
    }



    /**
     * 设置文本内容，左按钮文本，右按钮文本
     * @param desc
     * @param left
     * @param right
     */
    public void setShow(String desc,String left,String right) {
        // setShow fills the field with text, while setShowHint below only sets a placeholder; both
        // move focus to the field.
        editText.setText(desc);

        editText.requestFocus();
        left_btn.setText(left);
        right_btn.setText(right);
    }


    /**
     * 设置提示内容，左按钮文本，右按钮文本
     * @param desc
     * @param left
     * @param right
     */
    public void setShowHint(String desc,String left,String right) {
        editText.setHint(desc);

        editText.requestFocus();
        left_btn.setText(left);
        right_btn.setText(right);
    }

    /**
     * The given listener goes to the right button, and the left button just dismisses the dialog.
     */
    public void setListener(View.OnClickListener left) {
        setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditTextDialog.this.dismiss();
            }
        }, left);
    }

    public void setListener(View.OnClickListener left, View.OnClickListener right) {
        left_btn.setOnClickListener(left);
        right_btn.setOnClickListener(right);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_edittext);
        ButterKnife.bind(this);

        // Focus is requested once the field exists, so it starts focused on first show.
        editText.requestFocus();

    }


    public String getEditText() {
        // Before onCreate binds the views the field is null, so an empty string is returned
        // instead.
        if (editText == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    @Override
    public void show() {
        super.show();
        int width = App.getInstance().dialogWidth;
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Only the width is overridden, after the base show() has created the window; the height
        // keeps the theme's value.
        params.width = width;
        dialogWindow.setAttributes(params);
    }
}
