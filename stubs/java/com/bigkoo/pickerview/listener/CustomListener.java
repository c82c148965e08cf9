package com.bigkoo.pickerview.listener;

import android.view.View;

/** Stand-in for Android-PickerView's CustomListener: lets the caller wire its custom layout. */
public interface CustomListener {
    void customLayout(View v);
}
