/*
 * Dialog holding a radio group and a result link that forwards their events to callers. onCreate
 * inflates the layout, lets ButterKnife fill the annotated fields, checks rb_benke by default, and
 * relays selection changes and taps on tv_see_result to optional listeners stored by the setters.
 * A tap on rootView dismisses the dialog. show stretches the window to the app's stored screen
 * width once it is visible.
 */
package com.melvozo.student.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.App;
import com.melvozo.student.R;

public class PersonalityTestSubmitDialog extends Dialog{
    /**
     * Receives the group and the newly checked id each time the selection in rg_kemu changes.
     */
    public interface OnKeMuCheckedChangeChangeListener{
        void onCheckedChanged(RadioGroup group,int checkId);
    }
    public interface OnSeeResultClickListener{
        void onClick(View v);
    }
    /**
     * Either listener may stay null; the relays look it up at event time, so the setters work
     * before or after the dialog is shown.
     */
    OnKeMuCheckedChangeChangeListener onKeMuCheckedChangeChangeListener;
    OnSeeResultClickListener onSeeResultClickListener;
    /**
     * Bound fields stay package-visible because the generated binder assigns them directly.
     */
    @Bind(R.id.rb_benke)
    RadioButton rb_benke;
    @Bind(R.id.rb_zhuanke)
    RadioButton rb_zhuanke;
    @Bind(R.id.tv_see_result)
    TextView tv_see_result;
    @Bind(R.id.rg_kemu)
    RadioGroup rg_kemu;
    @Bind(R.id.rootView)
    LinearLayout rootView;

    public PersonalityTestSubmitDialog(Context context) {
        super(context);
    }

    public void setOnKeMuCheckedChangeChangeListener(OnKeMuCheckedChangeChangeListener onKeMuCheckedChangeChangeListener) {
        this.onKeMuCheckedChangeChangeListener = onKeMuCheckedChangeChangeListener;
    }

    public void setOnSeeResultClickListener(OnSeeResultClickListener onSeeResultClickListener) {
        this.onSeeResultClickListener = onSeeResultClickListener;
    }

    public PersonalityTestSubmitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_personality_test_view);
        ButterKnife.bind(this);
        // The default is checked before the change listener is attached, so this initial selection
        // is never reported to the caller.
        rb_benke.setChecked(true);
        //设置该监听事件
        rg_kemu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (onKeMuCheckedChangeChangeListener != null) {
                    onKeMuCheckedChangeChangeListener.onCheckedChanged(group, checkedId);
                }
            }
        });
        tv_see_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSeeResultClickListener != null) {
                    onSeeResultClickListener.onClick(v);
                }
            }
        });
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    @Override
    public void show() {
        // Only the width is overridden after the window is shown; height and the other attributes
        // keep what the theme gave them.
        super.show();
        int width = App.getInstance().screenWidth;
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = width;
        getWindow().setAttributes(p);
    }
}
