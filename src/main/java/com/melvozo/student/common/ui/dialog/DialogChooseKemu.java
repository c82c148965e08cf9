/*
 * A themed dialog that inflates the 文科/理科 choice layout and keeps its radio group and the two
 * radio buttons as public fields, for callers to read or set the choice.
 */
package com.melvozo.student.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melvozo.student.R;

/** The choice between 文科 (rbWenke) and 理科 (rbLike) in one radio group. */
public class DialogChooseKemu extends Dialog {
    public RadioGroup rgTypeWl;
    public RadioButton rbWenke;
    public RadioButton rbLike;

    public DialogChooseKemu(Context context, int theme) {
        super(context, theme);
        // The layout must be set before the findViewById calls, or they find nothing.
        setContentView(R.layout.dialog_choose_kemu);
        rgTypeWl = (RadioGroup) findViewById(R.id.rg_type_wl);
        rbWenke = (RadioButton) findViewById(R.id.rb_wenke);
        rbLike = (RadioButton) findViewById(R.id.rb_like);
    }
}
