package com.melvozo.student.common.ui.button;

import android.view.View;

/** A click listener that lets through only taps MultiClickUtil accepts. */
public abstract class OnMultiClickListener implements View.OnClickListener {
    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        if (MultiClickUtil.isFastClick()) onMultiClick(v);
    }
}
