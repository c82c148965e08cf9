/*
 * Draws up to three yearly rankings as white bars over a scaled background image, with a line
 * joining small squares above the bar tops, year labels below, and the selected bar in yellow.
 * setData picks and sorts the entries and selects the latest year. onSizeChanged turns the view
 * size into fixed-fraction positions that drawColumn reads, and drawColumn stores each bar's
 * rectangle in rects, which onTouchEvent hit-tests to change the selection. A draw that follows
 * setData, refresh or a touch posts a delayed task that opens an IntelligenceRankingWindow
 * anchored at the selected bar's square.
 */
package com.melvozo.student.common.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.popupwindow.IntelligenceRankingWindow;
import com.melvozo.student.logic.model.HistoricalRankings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChartView extends View {

    /**
     * Upper bound on bars; it sizes datas, columnPoints and rects.
     */
    private final int COUNT = 3;

    /**
     * 背景
     */
    private Bitmap bg_background;
    /**
     * The background as decoded, which each size change scales afresh.
     */
    private Bitmap bg_source;
    /**
     * 画笔
     */
    private Paint bgPaint;

    private int totalWidth;
    private int totalHeight;
    private float pointSize; // 点大小

    /**
     * Largest getNum among the kept entries, so the largest entry gets the full maxColumnHeight.
     */
    private double maxRanking;
    private final List<HistoricalRankings> datas = new ArrayList<>(COUNT);
    private int maxColumnHeight; // 最大列高
    private int columnWidth; // 列宽
    private int columnBottom; // 列底部Y
    private int columnPoints[] = new int[COUNT]; // 3列的X
    private float textBottom; // 年份Text的Y
    private float xStart; // 线的开始X
    private float xEnd; // 线的结束X

    /**
     * Position of the last ACTION_DOWN, relative to this view.
     */
    private int x, y;
    /**
     * Bar rectangles from the latest drawColumn, read by onTouchEvent for hit tests.
     */
    private Rect rects[] = new Rect[COUNT];
    private Paint columnPaint;
    private Paint column1Paint;
    /**
     * Index into datas of the yellow bar; -1 means none.
     */
    private int selectPosition = -1;
    private Paint textPaint;
    /**
     * onDraw opens the selected bar's popup only while this is set and then clears it.
     */
    private boolean isDraw = false;
    private IntelligenceRankingWindow rankingWindow;
    /**
     * Pixels added on each side of a bar when hit-testing a touch.
     */
    private final int PADDING = 10;
    private Context context;

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // One popup is made here and reused by show and dismiss.
        rankingWindow = new IntelligenceRankingWindow(context);
        init();
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        Resources res = getResources();
        setWillNotDraw(false);// 需要进行绘制

        // Both fields start as the decoded image so onDraw has a background before the first size
        // change.
        bg_background = bg_source = BitmapFactory.decodeResource(getResources(), R.mipmap.axia2x);

        columnWidth = res.getDimensionPixelOffset(R.dimen.distance_8);
        pointSize = res.getDimensionPixelOffset(R.dimen.distance_6);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);

        columnPaint = new Paint();
        columnPaint.setAntiAlias(true);
        // The stroke width matters for the connecting lines; the point squares drawn with this
        // paint are filled.
        columnPaint.setStrokeWidth(res.getDimensionPixelOffset(R.dimen.distance_1));
        columnPaint.setColor(Color.WHITE);

        column1Paint = new Paint();
        column1Paint.setAntiAlias(true);
        column1Paint.setColor(Color.WHITE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(res.getDimensionPixelSize(R.dimen.text_size_12));
    }

    /**
     * 设置数据
     */
    public void setData(List<HistoricalRankings> data) {
        // Any open popup is closed before the entries change.
        dismiss();
        datas.clear();
        if (data == null)
            return;
        // Only the first three entries, in the list's own order, are kept; five entries keep
        // indices 0 to 2.
        int s = 3;
        if (data.size() < 3) {
            s = data.size();
        }
        maxRanking = 0;
        for (int i = 0; i < s; i++) {
            HistoricalRankings rankings = data.get(i);
            datas.add(rankings);
            if (rankings.getNum() > maxRanking)
                maxRanking = rankings.getNum();
        }
        // Ascending by year, so the oldest year is the leftmost bar.
        Collections.sort(datas, new Comparator<HistoricalRankings>() {
            @Override
            public int compare(HistoricalRankings lhs, HistoricalRankings rhs) {
                return lhs.getYear() > rhs.getYear() ? 1 : -1;
            }
        });
        // Selects the rightmost, latest-year bar; an empty list gives -1 and no selection.
        selectPosition = s - 1;
        isDraw = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Content size excludes padding; every position below is a fraction of it.
        totalWidth = w - getPaddingLeft() - getPaddingRight();
        totalHeight = h - getPaddingTop() - getPaddingBottom();
        // 设置背景图大小
        int width = bg_source.getWidth();
        int height = bg_source.getHeight();
        int newWidth = totalWidth;
        int newHeight = totalHeight;
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix m = new Matrix();
        m.postScale(scaleWidth, scaleHeight);
        // Scales the decoded resource, not the last scaled bitmap; an empty content area has no
        // bitmap to make and keeps the last one.
        if (newWidth > 0 && newHeight > 0)
            bg_background = Bitmap.createBitmap(bg_source, 0, 0, width, height, m, true);

        // Bar left edges; with totalWidth 1000 they are 266, 514 and 765.
        columnPoints[0] = (int) (totalWidth * 0.26666666666666666);
        columnPoints[1] = (int) (totalWidth * 0.5146666666666667);
        columnPoints[2] = (int) (totalWidth * 0.7653333333333333);

        // With totalHeight 1000 these give 526, 868 and 973, so a full bar spans y 342 to 868.
        maxColumnHeight = (int) (totalHeight * 0.5263157894736842);
        columnBottom = (int) (totalHeight * 0.868421052631579);
        textBottom = (int) (totalHeight * 0.9736842105263158);
        // For a width of 1000 the line runs from x 114 to 880.
        xStart = (int) (totalWidth * 0.11466666666666667);
        xEnd = (int) (totalWidth * 0.88);

        super.onSizeChanged(w, h, oldw, oldh);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, so wrap_content takes all
        // offered space; only UNSPECIFIED uses the suggested minimum.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public void refresh() {
        // Repeated calls before the next draw cause a single invalidate.
        if (!isDraw) {
            isDraw = true;
            invalidate();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background goes first so bars, line and text paint over it; with no data only it is
        // drawn.
        canvas.drawBitmap(bg_background, 0, 0, bgPaint);
        if (datas.size() != 0)
            drawColumn(canvas);
        // Clearing the flag means a later onDraw that is not preceded by setData, refresh or a
        // touch draws the chart without opening the popup again.
        isDraw = false;

    }

    private int getColumnHeightByIndex(int i) {
        // The line point sits above the bar top. With columnBottom 868, maxColumnHeight 526,
        // columnWidth 16 and pointSize 12, a maximum bar gives 868-526-16-2 = 324.
        return columnBottom - (int) ((datas.get(i).getNum() / maxRanking) * maxColumnHeight) - columnWidth
                - (columnWidth - (int) pointSize) / 2;
    }

    private void drawColumn(Canvas canvas) {
        int size = datas.size();
        // Offset that centres a point square on its bar: columnWidth 16 and pointSize 12 give 2.
        float x = (columnWidth - pointSize) / 2;
        // p[0] and p[4] are the line's left and right ends, p[1] to p[3] the points above the
        // bars.
        Point[] p = new Point[5];
        int minY = getColumnHeightByIndex(0);
        // With fewer than three entries the right end takes the first bar's height.
        int maxY = size < 3 ? minY : getColumnHeightByIndex(2);
        p[0] = new Point((int) xStart, minY);
        p[4] = new Point((int) xEnd, maxY);

        for (int i = 0; i < (size < 3 ? size : 3); i++) {
            HistoricalRankings rankings = datas.get(i);
            // Bar top: num 50 with maxRanking 100 and maxColumnHeight 526 puts it 263 above
            // columnBottom.
            int height = columnBottom - (int) ((rankings.getNum() / maxRanking) * maxColumnHeight);

            int startX = columnPoints[i];
            rects[i] = new Rect(startX, height, startX + columnWidth, columnBottom);
            // The point square is pointSize high and sits one pointSize above the bar top.
            Rect rect = new Rect((int) (startX + x), (int) (height - pointSize * 2), (int) (startX + pointSize + x),
                    (int) (height - pointSize));

            canvas.drawRect(rect, columnPaint);

            if (selectPosition == i) {
                column1Paint.setColor(Color.parseColor("#fffca6"));
                canvas.drawRect(rects[i], column1Paint);
                // The popup opens 500 ms later, only for a draw requested by setData, refresh or a
                // touch.
                if (isDraw)
                    postDelayed(new TaskRunnable(datas.get(i), rect), 500);
            } else {
                column1Paint.setColor(Color.WHITE);
                canvas.drawRect(rects[i], column1Paint);
            }

            // The year label starts two bar widths left of the bar.
            float textX = startX - (columnWidth * 2);
            canvas.drawText(String.valueOf(rankings.getYear()), textX, textBottom, textPaint);
            p[i + 1] = new Point(startX + columnWidth / 2, getColumnHeightByIndex(i));
        }

        // Joins each point to the next; a missing next point gives a zero-length segment and a
        // missing current point ends the loop. Three entries draw p[0] through p[4]; with two the
        // loop stops after p[2], leaving p[4] unjoined.
        for (int i = 0; i < size + 2; i++) {
            if (p[i] != null) {
                Point to;
                if (i < p.length) {
                    if (i == 4) {
                        to = p[i];
                    } else {
                        to = p[i + 1];
                    }
                    if (to == null) {
                        to = p[i];
                    }
                } else {
                    to = p[i];
                }
                // 防止出现高度为0的点,逻辑处理，对高度为0对点重置为当前点的高度
                if (to.y == 0) {
                    to.y = p[i].y;
                }
                canvas.drawLine(p[i].x, p[i].y, to.x, to.y, columnPaint);
            } else {
                break;
            }
        }
    }

    /**
     * Holds the entry and point square from the draw that posted it, so the popup uses those
     * values when it runs 500 ms later.
     */
    private class TaskRunnable implements Runnable {
        private HistoricalRankings mRankings;
        private Rect mRect;

        public TaskRunnable(HistoricalRankings rankings, Rect rect) {
            mRankings = rankings;
            mRect = rect;
        }

        @Override
        public void run() {
            // Anchors at the square's horizontal centre and top edge.
            int xOffset = (int) (pointSize / 2);
            show(mRankings, xOffset + mRect.left, mRect.top);
        }
    }

    public void show(HistoricalRankings rankings, int x, int y) {
        if (rankingWindow != null) {
            // A showing popup is closed first, then opened again for the new entry and position.
            if (rankingWindow.isShowing()) {
                rankingWindow.dismiss();
            }
            rankingWindow.show(rankings, this, x, y);
        }
    }

    public void dismiss() {
        if (rankingWindow != null) {
            if (rankingWindow.isShowing()) {
                rankingWindow.dismiss();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x = (int) event.getX();
            y = (int) event.getY();
            // Tests all three bars grown by PADDING; a 16-wide bar at x 266 accepts x from 256 to
            // 292, and where grown bars overlap the last match wins.
            for (int i = 0; i < 3; i++) {
                Rect rect = new Rect(rects[i]);
                rect.set(rect.left - PADDING, rect.top - PADDING, rect.right + PADDING, rect.bottom + PADDING);
                if (rect.contains(x, y)) {
                    selectPosition = i;
                    isDraw = true;
                    invalidate();
                }
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view even
        // when no bar was hit.
        return true;
    }
}
