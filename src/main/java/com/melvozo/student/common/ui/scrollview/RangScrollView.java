/*
 * A plain ScrollView with no added behaviour. Its three constructors pass straight to the platform
 * ones, so it can be built in code or inflated from XML, with or without a style.
 */
package com.melvozo.student.common.ui.scrollview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The scroll view of the organization page (activity_org_detail_new, id srv).
 */
public class RangScrollView extends android.widget.ScrollView {

    public RangScrollView(Context context) {
        super(context);
    }

    public RangScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
