/*
 * A Gallery that lets its children keep mostly vertical drags and takes over mostly horizontal
 * ones, turning each fling into a one-item step. onInterceptTouchEvent records where the finger
 * went down and compares each move against that point. onFling replaces the Gallery's own fling
 * scrolling with a left or right key press.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class TestGallery extends Gallery {
    private float gTouchStartX;//手指按下的时候的位置
    private float gTouchStartY;//手指按下的时候的位置


    public TestGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TestGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TestGallery(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                gTouchStartX = ev.getX();//用于纪录手指按下的位置
                gTouchStartY = ev.getY();//用于纪录手指按下的位置
                // The down is also fed to the Gallery's own touch handling, so it has the start of
                // the gesture if it intercepts a later move. Returning false still lets the child
                // receive the down.
                super.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float gTouchEndX = ev.getX();//用于纪录手指移动后的位置
                float gTouchEndY = ev.getY();//用于纪录手指移动后的位置
                // A move is taken only when horizontal travel exceeds twice the vertical travel.
                // For example, dx 30 and dy 10 gives 30 > 20, so the move is intercepted, while dx
                // 15 and dy 10 gives 15 <= 20, so it stays with the child.
                if (Math.abs(gTouchEndX - gTouchStartX) <= Math.abs(gTouchEndY - gTouchStartY) * 2) {//滑动为上下
                    return false;//当是上下滑动的时候不拦截事件
                } else {//横向滑动时拦截事件
                    return true;
                }

        }

        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Each fling moves by one item whatever its velocity, since only the x positions of the
        // two events are compared.
        if (e2.getX() > e1.getX()) {//两者比较，若是为true，则向右滑动
            //向右滑动时按左键
            onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
        } else {//向左滑动时按右键
            onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
        }
        return false;
    }
}
