/*
 * A ListView that measures to the height of all its items, so it shows them all without scrolling
 * on its own.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 自定义组件
 */
public class NoScrollListview extends ListView {
    public NoScrollListview(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    //高度不受限制，显示全部内容
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // As in MyGridView, Integer.MAX_VALUE >> 2 fits the MeasureSpec size bits, and AT_MOST
        // lets the list take as much height as its children need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec,expandSpec);
    }
}
