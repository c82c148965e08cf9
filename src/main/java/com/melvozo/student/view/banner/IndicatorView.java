/*
 * Draws one shape per page, from left to right, with every size given in dp and multiplied by the
 * screen density. Banner drives it through setPageCount and setCurrentPage. onMeasure and onDraw
 * use the same per-dot width and the same spacing, so the dots fill exactly the measured width.
 * The public setters only store values, and those values are read at the next measure or draw.
 */
package com.melvozo.student.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Row of page dots under a Banner. Style 1 draws round dots, any other style draws bars; the
 * current page's dot is wider (selected ratio) and drawn in the selector colour. Sizes are in dp.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Read once here; it turns every dp field into pixels.
     */
    private final float density;
    private int indicatorStyle;
    private float indicatorRatio = 1f;
    private float indicatorRadius = 3f;
    private float indicatorSpacing = 3f;
    private float indicatorSelectedRatio = 1f;
    private float indicatorSelectedRadius = 3f;
    private int indicatorColor = Color.GRAY;
    private int indicatorSelectorColor = Color.WHITE;
    private int pageCount;
    private int currentPage;

    public IndicatorView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    public IndicatorView setIndicatorStyle(int style) {
        indicatorStyle = style;
        return this;
    }

    public IndicatorView setIndicatorRatio(float ratio) {
        indicatorRatio = ratio;
        return this;
    }

    public IndicatorView setIndicatorRadius(float radius) {
        indicatorRadius = radius;
        return this;
    }

    public IndicatorView setIndicatorSpacing(float spacing) {
        indicatorSpacing = spacing;
        return this;
    }

    public IndicatorView setIndicatorSelectedRatio(float ratio) {
        indicatorSelectedRatio = ratio;
        return this;
    }

    public IndicatorView setIndicatorSelectedRadius(float radius) {
        indicatorSelectedRadius = radius;
        return this;
    }

    public IndicatorView setIndicatorColor(int color) {
        indicatorColor = color;
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        indicatorSelectorColor = color;
        return this;
    }

    /**
     * Package-private so that only Banner sets it; a new count changes the width, so a new layout
     * is requested.
     */
    void setPageCount(int count) {
        pageCount = count;
        requestLayout();
        invalidate();
    }

    void setCurrentPage(int page) {
        currentPage = page;
        invalidate();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * A dot is its diameter times its ratio. For example, radius 3 with ratio 1 at density 2 is 12
     * px, while a selected ratio of 2 makes the selected dot 24 px wide.
     */
    private float dotWidth(boolean selected) {
        return (selected ? indicatorSelectedRadius * indicatorSelectedRatio : indicatorRadius * indicatorRatio) * 2 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < pageCount; i++) {
            // Spacing is at least 2 dp and is added before every dot except the first. For
            // example, 3 pages with the defaults at density 2 measure 3*12 + 2*6 = 48 px.
            width += dotWidth(i == currentPage) + (i > 0 ? Math.max(indicatorSpacing, 2) * density : 0);
        }
        // The height fits the larger of the two radii, so selected and unselected dots both fit.
        float height = Math.max(indicatorRadius, indicatorSelectedRadius) * 2 * density;
        setMeasuredDimension((int) Math.ceil(width), (int) Math.ceil(height));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0;
        float h = getHeight();
        for (int i = 0; i < pageCount; i++) {
            boolean selected = i == currentPage;
            float w = dotWidth(selected);
            float r = (selected ? indicatorSelectedRadius : indicatorRadius) * density;
            paint.setColor(selected ? indicatorSelectorColor : indicatorColor);
            // Centres each dot vertically, with a height of 2r.
            rect.set(x, (h - 2 * r) / 2, x + w, (h + 2 * r) / 2);
            if (indicatorStyle == 1) {
                // A corner radius of r on a shape 2r tall rounds both ends fully; when the ratio
                // is 1 the shape is a circle.
                canvas.drawRoundRect(rect, r, r, paint);
            } else {
                canvas.drawRect(rect, paint);
            }
            // Must advance by the same spacing as onMeasure, or the last dot would spill past the
            // measured width.
            x += w + Math.max(indicatorSpacing, 2) * density;
        }
    }
}
