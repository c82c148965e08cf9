/*
 * Rebuilds one TextView per adapter page in notifyDataSetChanged, restyles them from currentTab in
 * updateTabStyles, and draws the underline for currentTab in onDraw. Until setViewPager links the
 * pager's page changes and the adapter's data changes to this view, the row stays empty. A tab tap
 * sets the pager's page, and onPageSelected then moves currentTab.
 */
package com.melvozo.common.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melvozo.student.R;

/**
 * Scrolling row of tabs bound to a ViewPager: one tab per page title of the pager's adapter, the
 * selected one bold with a line under it. A tap selects the page; paging moves the selection.
 * setTabSpaceEqual(true) shares the width out evenly instead of scrolling.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPager viewPager;
    private PagerAdapter adapter;
    private boolean tabSpaceEqual;
    private int currentTab;
    /**
     * Any change the adapter reports rebuilds every tab from scratch.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // Filling the viewport lets equal tabs stretch across the view; setWillNotDraw(false) lets
        // onDraw, and so the underline, run on this ViewGroup.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.colorTheme));
    }

    /**
     * pager must not be null. The old pager and adapter are unhooked first so they stop calling
     * back; the adapter is read only here, so one set on the pager later is not observed.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        viewPager = pager;
        adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        pager.addOnPageChangeListener(this);
        currentTab = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    public void setTabSpaceEqual(boolean equal) {
        this.tabSpaceEqual = equal;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        // equal tabs share the width out, so they keep little padding: six of them fit 360 dp
        int padding = (int) ((tabSpaceEqual ? 4 : 12) * density);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // A final copy of i for the click listener, so each tab jumps the pager to its own
            // page.
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = pagerAdapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            // Equal mode gives each tab width 0 and weight 1, so they split the width evenly;
            // otherwise tabs wrap their text and the row scrolls.
            LinearLayout.LayoutParams lp = tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, lp);
        }
        // Keeps currentTab in range after the adapter shrinks: with tab 5 selected and 3 pages
        // left, tab 0 becomes selected.
        if (currentTab >= pagerAdapter.getCount()) {
            currentTab = 0;
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null past the last tab, so no underline is drawn while there are no
        // tabs.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            float lineWidth = 16 * density;
            // The underline is 16 dp wide and 3 dp tall, 2 dp above the bottom, centred under the
            // tab: at density 2 a tab from 100 to 300 px gets x 184 to 216.
            float center = (tab.getLeft() + tab.getRight()) / 2f;
            float bottom = getHeight() - 2 * density;
            canvas.drawRect(center - lineWidth / 2, bottom - 3 * density, center + lineWidth / 2, bottom, indicatorPaint);
        }
    }

    /**
     * Empty, so the underline does not follow a drag; it moves only when onPageSelected changes
     * currentTab.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab sits mid-view: a tab at 500 px, 200 px wide, in a 400 px view
            // gives 500 - 100 = 400; targets past either end are clamped by the scroll view.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
