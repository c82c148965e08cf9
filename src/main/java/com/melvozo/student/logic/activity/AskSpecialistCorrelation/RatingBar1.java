/*
 * Shows a score from 0 to 5 with five ImageViews in a horizontal row. setStar clamps and rounds
 * the value and lights each star whose index is below it. After setClickable(true), a touch turns
 * its x position into a score, previews it on press and reports it to the listener on release.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars that shows an expert's score and, when clickable, lets the student pick a
 * score by touching a star (in whole or half steps).
 */
public class RatingBar1 extends LinearLayout {

    public enum StepSize {
        Half, Full
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float score);
    }

    private static final int STAR_COUNT = 5;

    private boolean clickable;
    private float star;
    /**
     * Read only inside setStar, so a change affects the next value that is set, not the one
     * already shown.
     */
    private StepSize stepSize = StepSize.Half;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar1(Context context) {
        this(context, null);
    }

    public RatingBar1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView image = new ImageView(context);
            addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setStar(0f);
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        super.setClickable(clickable);
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float starCount) {
        // Clamps to 0..5 and rounds. In Half steps 2.3 becomes 2.5 (round(4.6) = 5, then /2); in
        // Full steps it becomes 3 (ceil). Lit stars are those whose index is below star, so 2.5
        // lights stars 0, 1 and 2.
        float value = Math.max(0f, Math.min(STAR_COUNT, starCount));
        star = stepSize == StepSize.Full ? (float) Math.ceil(value) : Math.round(value * 2f) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < star
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickable) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN) {
            // Before layout getWidth is 0; using 1 avoids a division by zero. Example: x 150 in a
            // width of 300 gives 150 / 300 * 5 = 2.5.
            int width = getWidth() > 0 ? getWidth() : 1;
            float score = event.getX() / width * STAR_COUNT;
            setStar(score);
            if (event.getAction() == MotionEvent.ACTION_UP && onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChange(star);
            }
        }
        // Returning true consumes the press, which the view needs in order to receive the later
        // ACTION_UP.
        return true;
    }
}
