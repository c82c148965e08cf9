/*
 * Shows a titled input dialog, full display width and centred, whose confirm view passes the entry
 * to a caller's listener. The constructor inflates the layout and looks up every view, so all
 * setters can be called before show(). Clicks on text3 and text4 both end in onClick. That method
 * clears the input and dismisses the dialog. The exception is a confirm with a listener set and a
 * blank entry: it shows the hint as a toast and keeps the dialog open.
 */
package com.melvozo.student.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.toast.ToastUtils;

public class DocHonorDialog extends Dialog implements View.OnClickListener {

    private TextView text1;
    private TextView text2;
    private TextView text3;
    private TextView text4;
    private EditText edit1;
    private View.OnClickListener listener;
    public DocHonorDialog(Context context) {
        this(context, R.style.MyDialogStyleTop2);
    }

    public DocHonorDialog(Context context,int themeStyle){
        super(context,themeStyle);
        init();
    }

    private void init() {
        View view=getLayoutInflater().inflate(R.layout.view_doc_honor_add, null);
        text1= (TextView) view.findViewById(R.id.text1);
        text2= (TextView) view.findViewById(R.id.text2);
        text3= (TextView) view.findViewById(R.id.text3);
        text4= (TextView) view.findViewById(R.id.text4);
        edit1= (EditText) view.findViewById(R.id.edit1);
        text3.setOnClickListener(this);
        text4.setOnClickListener(this);
        setContentView(view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
        // A transparent window background leaves only the inflated view drawn, without the theme's
        // frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    public void setTitle(String title){
        text1.setText(title);
    }
    public void setWriteHint(String hint){
        edit1.setHint(hint);
    }
    public void setExample(String exa){
        text2.setText(exa);
    }

    public void setWriteText(String edittrxt){
        edit1.setText(edittrxt);
        // Places the cursor after the inserted text.
        edit1.setSelection(edittrxt.length());
    }

    /**
     * Returns the raw, untrimmed text. Read it inside the confirm listener, because onClick clears
     * the field right after that listener returns.
     */
    public String getContent(){
         return edit1.getText().toString();
    }

    @Override
    public void show() {
        super.show();
    }

    public void setConfirmClick(View.OnClickListener click){
        this.listener=click;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text4:
                if(listener!=null){
                    // Whitespace-only input counts as blank. With no listener set, this check is
                    // skipped and the dialog closes without validation.
                    if (TextUtils.isEmpty(edit1.getText().toString().trim())) {
                        if (edit1.getHint() != null) ToastUtils.show(edit1.getHint().toString());
                        return;
                    }
                    listener.onClick(v);
                }
                break;
        }
        // Reached by text3, by text4 with no listener, and by text4 after the listener ran.
        edit1.setText("");
        dismiss();
    }
}
