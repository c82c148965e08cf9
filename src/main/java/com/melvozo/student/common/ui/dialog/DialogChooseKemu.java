package com.melvozo.student.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;

/**
 * 选择科目 (文科 / 理科). The caller checks the saved subject after show() and listens to
 * rgTypeWl itself; the views are bound in onCreate, which runs on the first show().
 */
public class DialogChooseKemu extends Dialog {

    @Bind(R.id.rg_type_wl)
    public RadioGroup rgTypeWl;
    @Bind(R.id.rb_wenke)
    public RadioButton rbWenke;
    @Bind(R.id.rb_like)
    public RadioButton rbLike;

    public DialogChooseKemu(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_kemu);
        ButterKnife.bind(this);
    }
}
