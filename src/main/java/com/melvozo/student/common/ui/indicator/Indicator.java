/*
 * Base class for loading animations drawn as a Drawable: the subclass paints with the shared paint
 * and builds its ValueAnimators, and this class runs them. The animators are created once, lazily,
 * on the first start. Update listeners registered through addUpdateListener are kept in a map and
 * attached each time start runs, while stop strips all listeners and ends the animators. Alpha is
 * stored separately and applied to the paint just before each draw, and the draw bounds follow the
 * drawable's bounds.
 */
package com.melvozo.student.common.ui.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A loading animation drawn as a drawable: a subclass draws its shapes with the paint in the
 * drawable's bounds and makes the animators that move them; start/stop run those animators.
 */
public abstract class Indicator extends Drawable implements Animatable {

    /**
     * Listeners are kept per animator here so that start can reattach them after stop has removed
     * them from the animator.
     */
    private final HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();
    private ArrayList<ValueAnimator> animators;
    /**
     * This value is applied to the paint in draw rather than when it is set, so a later setColor
     * with its own alpha is overridden at draw time.
     */
    private int alpha = 255;
    private final Paint paint = new Paint();
    private Rect drawBounds = new Rect();
    private boolean hasAnimators;

    public Indicator() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public int getColor() {
        return paint.getColor();
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setAlpha(alpha);
        draw(canvas, paint);
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> onCreateAnimators();

    @Override
    public void start() {
        ensureAnimators();
        // onCreateAnimators may return null, and then nothing runs. Checking whether the set has
        // already started keeps a second start from restarting it and attaching its listeners
        // twice.
        if (animators == null || isStarted()) {
            return;
        }
        for (ValueAnimator animator : animators) {
            ValueAnimator.AnimatorUpdateListener listener = updateListeners.get(animator);
            if (listener != null) {
                animator.addUpdateListener(listener);
            }
            animator.start();
        }
        invalidateSelf();
    }

    private void ensureAnimators() {
        if (!hasAnimators) {
            // This runs once even if it returns null, because hasAnimators is set either way.
            animators = onCreateAnimators();
            hasAnimators = true;
        }
    }

    @Override
    public void stop() {
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                // Only started animators are ended. removeAllUpdateListeners also drops any
                // listener added to the animator directly, and start brings back only those in the
                // map.
                if (animator != null && animator.isStarted()) {
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }

    private boolean isStarted() {
        // The first animator stands for the whole set, and an empty list counts as not started.
        return !animators.isEmpty() && animators.get(0).isStarted();
    }

    @Override
    public boolean isRunning() {
        return animators != null && !animators.isEmpty() && animators.get(0).isRunning();
    }

    /** The listener is added when the animator starts, so stop/start pairs keep one listener. */
    public void addUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener updateListener) {
        updateListeners.put(animator, updateListener);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        setDrawBounds(bounds);
    }

    public void setDrawBounds(Rect drawBounds) {
        setDrawBounds(drawBounds.left, drawBounds.top, drawBounds.right, drawBounds.bottom);
    }

    public void setDrawBounds(int left, int top, int right, int bottom) {
        // A new Rect is stored, so later changes to the caller's rect do not move the drawing
        // area.
        this.drawBounds = new Rect(left, top, right, bottom);
    }

    public void postInvalidate() {
        invalidateSelf();
    }

    public Rect getDrawBounds() {
        return drawBounds;
    }

    public int getWidth() {
        return drawBounds.width();
    }

    public int getHeight() {
        return drawBounds.height();
    }
}
