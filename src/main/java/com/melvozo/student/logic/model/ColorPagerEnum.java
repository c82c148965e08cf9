/*
 * Maps each constant to a layout resource id, fixed at construction and read through
 * getLayoutResId.
 */
package com.melvozo.student.logic.model;

import com.melvozo.student.R;

public enum ColorPagerEnum {
    /**
     * Ordinals are 0 for ONE and 1 for THREE, so code that uses ordinal() does not get the number
     * in the name.
     */
    ONE(R.layout.z_view_one)
    ,THREE(R.layout.z_view_three)
    ;


    private int layoutResId;

    ColorPagerEnum(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

}
