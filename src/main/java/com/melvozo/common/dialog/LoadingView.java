/*
 * Draws a fixed "加载中..." label with a translucent bar sweeping across it from left to right. Each
 * onDraw paints the label, then overlays a rectangle as wide as the text times progress. It also
 * posts a task that runs 100 ms later, advances progress and requests another redraw, so drawing
 * keeps its own loop going. Becoming visible in a window starts the loop, and the view sizes
 * itself to the text bounds.
 */
package com.melvozo.common.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.melvozo.common.util.CommonUtil;

public class LoadingView extends View {
    private float progress;
    private Paint textPaint;
    private Paint fillPaint;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the view.
     */
    private final Handler handler = new Handler();

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void drawProgress(Canvas canvas) {
        if (canvas == null) return;
        canvas.save();
        final String str = "加载中...";
        Rect r = new Rect();
        textPaint.getTextBounds(str, 0, str.length(), r);
        // Clip width scales with progress: text 200 px wide at progress 0.5 gives a 100 px bar.
        Rect clipRect = new Rect(0, 0, (int) (r.width() * progress), r.height());
        canvas.clipRect(clipRect);
        canvas.drawRect(clipRect, fillPaint);
        canvas.restore();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Adds 0.05 per tick and resets to 0 once progress reaches 1, so one sweep takes
                // about twenty 100 ms ticks.
                if (progress >= 1) {
                    progress = 0;
                } else {
                    progress += 0.05F;
                }
                postInvalidate();

            }
        }, 100);
    }

    private void drawLabel(Canvas canvas) {
        if (canvas == null) return;
        final String str = "加载中...";
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Centres the text horizontally by subtracting half its measured width, and vertically by
        // offsetting the baseline by the midpoint of the font's top and bottom.
        canvas.drawText(str, getWidth() / 2 - textPaint.measureText(str) / 2, getHeight() / 2 - (fontMetrics.bottom + fontMetrics.top) / 2, textPaint);
    }


    private void initPaints() {
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setTextSize(CommonUtil.dp2px(14.0));

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0x70666666);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawLabel(canvas);
        drawProgress(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final String str = "加载中...";
        Rect r = new Rect();
        textPaint.getTextBounds(str, 0, str.length(), r);
        // Ignores the parent's measure specs and always takes exactly the text's bounding box.
        setMeasuredDimension(r.width(), r.height());
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        if (View.VISIBLE == visibility) {
            progress += 0.05F;
            invalidate();
        }
    }
}
