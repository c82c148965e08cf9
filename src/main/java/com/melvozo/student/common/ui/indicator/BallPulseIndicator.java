/*
 * Draws three filled circles in a horizontal row and makes each one pulse in size.
 * onCreateAnimators builds one endless animator per circle that writes that circle's scale into
 * scaleFloats and requests a redraw, and draw reads the same array by index, so entry i always
 * belongs to the i-th circle from the left.
 */
package com.melvozo.student.common.ui.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * 三个圆圈一起加载
 */
public class BallPulseIndicator extends Indicator {
    public final static float SCALE = 1.0f;

    float[] scaleFloats = new float[]{SCALE, SCALE, SCALE};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Three diameters plus two 4px gaps must fit the smaller side; e.g. a 100x60 area gives
        // radius (60-8)/6 ≈ 8.67, and circles centred near x 28.7, 50 and 71.3.
        float radius = (Math.min(getWidth(), getHeight()) - 4.0f *
                2.0f) / 6.0f;
        float x = getWidth() / 2 - (radius * 2.0f + 4.0f);
        float y = getHeight() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            canvas.translate(radius * 2.0f * i + x + i * 4.0f, y);
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            canvas.drawCircle(0f, 0f, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<ValueAnimator>();
        int[] delays = new int[]{120, 240, 360};
        ValueAnimator scaleAnim;
        for (int i = 0; i < 3; i++) {
            final int index = i;
            // Each circle shrinks to 30% and back in 750ms, forever; start delays of 120, 240 and
            // 360ms stagger them so the pulse runs left to right.
            scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleFloats[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animators.add(scaleAnim);
        }
        return animators;
    }
}
