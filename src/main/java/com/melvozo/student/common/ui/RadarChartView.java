/*
 * Draws a radar chart from two lists the caller sets: axis titles and integer values paired by
 * index. Setters only store the data. onDraw does all the work on each invalidate: it draws four
 * grid rings and a spoke per axis, puts each title outside its spoke, and joins the scaled values
 * into one translucent polygon. Data set without a later refreshView, or any other redraw, stays
 * unseen.
 */
package com.melvozo.student.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A radar (spider) chart: one axis per title, the values as a filled polygon. Values are scaled to
 * the largest one (at least 1). setDot(true) marks each value with a dot. Call refreshView() after
 * setting the data.
 */
public class RadarChartView extends View {

    /**
     * Its length decides the number of axes; values beyond it are ignored.
     */
    private String[] titles = new String[0];
    /**
     * May be shorter than titles; missing entries count as 0.
     */
    private List<Integer> values = new ArrayList<>();
    private boolean dot;
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarChartView(Context context) {
        this(context, null);
    }

    public RadarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.GRAY);
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(Color.argb(128, 52, 152, 219));
        textPaint.setColor(Color.DKGRAY);
        // Text size of 12 converted to pixels with the screen density.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(Color.rgb(41, 128, 185));
    }

    public void setTitles(String[] titles) {
        // Null becomes an empty array, which draws nothing because at least three axes are needed.
        this.titles = titles == null ? new String[0] : titles;
    }

    public void setValue1(List<Integer> values) {
        // Keeps the caller's list, not a copy, so changing it later and calling refreshView
        // redraws the new numbers.
        this.values = values == null ? new ArrayList<Integer>() : values;
    }

    public void setDot(boolean dot) {
        this.dot = dot;
    }

    public void refreshView() {
        // Only schedules a redraw; onDraw reads the current fields at that time.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = titles.length;
        // Fewer than three titles cannot form a polygon, so the view stays blank.
        if (count < 3) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The chart fills 70% of the half-size so the labels, placed at 1.2 times the radius, stay
        // inside the view.
        float radius = Math.min(cx, cy) * 0.7f;
        double step = 2 * Math.PI / count;
        // Four rings at 25%, 50%, 75% and 100% of the radius.
        for (int ring = 1; ring <= 4; ring++) {
            float r = radius * ring / 4f;
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                // Axis 0 points straight up, and later axes go clockwise in equal steps; with 4
                // titles the steps are 90 degrees apart.
                float x = (float) (cx + r * Math.sin(step * i)), y = (float) (cy - r * Math.cos(step * i));
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, gridPaint);
        }
        // Starting at 1 keeps the division below from dividing by zero when every value is 0 or
        // negative.
        int max = 1;
        for (Integer v : values) {
            if (v != null && v > max) max = v;
        }
        Path area = new Path();
        for (int i = 0; i < count; i++) {
            float ex = (float) (cx + radius * Math.sin(step * i)), ey = (float) (cy - radius * Math.cos(step * i));
            canvas.drawLine(cx, cy, ex, ey, gridPaint);
            float tx = (float) (cx + radius * 1.2f * Math.sin(step * i)), ty = (float) (cy - radius * 1.2f * Math.cos(step * i));
            canvas.drawText(titles[i], tx, ty, textPaint);
            // A null or missing value draws at the centre.
            int v = i < values.size() && values.get(i) != null ? values.get(i) : 0;
            // Scales to the largest value. Example: values 2, 4, 8 give max 8, so 4 reaches half
            // the radius; a negative value lands on the opposite side of the centre.
            float r = radius * v / max;
            float x = (float) (cx + r * Math.sin(step * i)), y = (float) (cy - r * Math.cos(step * i));
            if (i == 0) area.moveTo(x, y); else area.lineTo(x, y);
            // Dot radius of 4 density-scaled pixels, drawn before the area so the fill lies over
            // it.
            if (dot) canvas.drawCircle(x, y, 4 * getResources().getDisplayMetrics().density, dotPaint);
        }
        area.close();
        // Drawn last so the translucent fill covers the grid and spokes beneath it.
        canvas.drawPath(area, areaPaint);
    }
}
