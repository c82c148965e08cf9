/*
 * ListView subclass declaring a type parameter; its three constructors pass straight to ListView
 * and add no behavior of their own.
 */
package com.melvozo.student.common.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AutoScrollUpView<T> extends ListView {

    public AutoScrollUpView(Context context) {
        super(context);
    }

    public AutoScrollUpView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public AutoScrollUpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
