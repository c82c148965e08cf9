/*
 * Decodes a GIF from a raw resource into a Movie and plays it in a loop by redrawing on every
 * animation frame. setMovieResource loads the movie, resets the clock and asks for a new layout
 * and draw. onMeasure sizes the view to the movie within the parent's limits. onDraw picks the
 * frame from the time elapsed since the first draw.
 */
package com.melvozo.student.common.ui.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/** Plays a GIF from a raw resource, over and over. */
public class GifView extends View {
    private Movie movie;
    private long start;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMovieResource(int rawRes) {
        InputStream in = getResources().openRawResource(rawRes);
        try {
            movie = Movie.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        // Zero means no start time yet, so the first onDraw sets it and playback begins when
        // drawing begins.
        start = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) return;
        long now = SystemClock.uptimeMillis();
        if (start == 0) start = now;
        // A movie that reports no length is looped over one second, which also keeps the modulo
        // from dividing by zero. Example: 2500 ms after start with a duration of 1000, the time is
        // set to 500.
        int duration = movie.duration() <= 0 ? 1000 : movie.duration();
        movie.setTime((int) ((now - start) % duration));
        movie.draw(canvas, 0, 0);
        // Schedules the next frame, which keeps the loop running.
        postInvalidateOnAnimation();
    }
}
