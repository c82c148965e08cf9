/*
 * Shows a hint text and a single button in a window styled MyDialogStyleTop2 by default. It builds
 * its view in the constructor, so the setters work before show().
 */
package com.melvozo.student.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import com.melvozo.student.R;

public class HintDialog extends Dialog {

    private TextView textView = null;

    View.OnClickListener listener = null;
    /**
     * Pressing the button always closes the dialog first, then calls the caller's listener if one
     * was set.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
            if(listener != null){
                listener.onClick(v);
            }
        }
    };

    public HintDialog(Context context) {
        this(context, R.style.MyDialogStyleTop2);
    }

    public HintDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(getContext(), R.layout.dialog_hint,null);
        textView = (TextView) view.findViewById(R.id.text1);
        view.findViewById(R.id.text2).setOnClickListener(clickListener);
        setContentView(view);
     }

    /**
     * Returns the dialog so calls can be chained; the resource-id overload below returns nothing.
     */
    public HintDialog setHint(CharSequence hint){
        if(textView != null){
            textView.setText(hint);
        }
        return this;
    }

    public void setHint(@StringRes int resouseId){
        if(textView != null){
            textView.setText(resouseId);
        }
    }

    public void setClickListener(View.OnClickListener clickListener){
       this.listener = clickListener;
    }
}
