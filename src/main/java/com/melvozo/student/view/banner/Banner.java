/*
 * Builds the carousel from a ViewPager added as the first child, an optional indicator laid over
 * its bottom centre, and one Runnable that reposts itself on the view's own message queue.
 * setPages copies the items into pages, installs a fresh adapter that asks holderCreator for each
 * page view, resets the indicator and restarts the timer. The page-change listener keeps the
 * indicator in step with both swipes and automatic turns. The attached flag, set and cleared in
 * the window callbacks, gates startTurning, so turns are only posted while the view is in a
 * window.
 */
package com.melvozo.student.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: a ViewPager whose pages come from a HolderCreator, with an IndicatorView at the
 * bottom. While attached and holding more than one page it turns to the next page every
 * autoTurningTime ms, wrapping round after the last.
 */
public class Banner extends FrameLayout {
    private final ViewPager viewPager;
    private IndicatorView indicatorView;
    private HolderCreator holderCreator;
    private final List<Object> pages = new ArrayList<>();
    private long autoTurningTime = 3000;
    private boolean attached;
    /**
     * Reposts itself only while there is more than one page, so the chain ends by itself if pages
     * shrink to one; with 3 pages the modulo gives 0, 1, 2, 0, and so on.
     */
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size(), true);
                postDelayed(this, autoTurningTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Registered once here, so it keeps working across the adapters that setPages replaces.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicatorView != null) {
                    indicatorView.setCurrentPage(position);
                }
            }
        });
    }

    public Banner setIndicator(IndicatorView indicator) {
        // The old indicator is removed first, so calling this twice never leaves two indicators;
        // passing null just removes the current one.
        if (indicatorView != null) {
            removeView(indicatorView);
        }
        indicatorView = indicator;
        if (indicator != null) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // 8 dp in pixels, e.g. 24 px at density 3.
            params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
            addView(indicator, params);
        }
        return this;
    }

    public Banner setHolderCreator(HolderCreator creator) {
        holderCreator = creator;
        return this;
    }

    public Banner setAutoTurningTime(long time) {
        // Used from the next posting on; a turn already queued keeps its old delay.
        autoTurningTime = time;
        return this;
    }

    /**
     * pageMargin is the gap between pages; sideMargin is how far the pages are inset from the
     * banner's edges, so the neighbours peek in.
     */
    public Banner setPageMargin(int pageMargin, int sideMargin) {
        viewPager.setPageMargin(pageMargin);
        // Because the constructor turned off clipToPadding, pages still draw inside this padding,
        // which is what lets the neighbours show.
        viewPager.setPadding(sideMargin, 0, sideMargin, 0);
        return this;
    }

    public Banner setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }

    /** Shows the given items from the first page on and starts turning. */
    public Banner setPages(List<?> items) {
        pages.clear();
        if (items != null) {
            pages.addAll(items);
        }
        // holderCreator must be set before pages are shown, because instantiateItem calls it
        // directly.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The view returned by instantiateItem is the page's key object, so it is compared
                // to itself.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = holderCreator.createView(container.getContext(), position, pages.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (indicatorView != null) {
            indicatorView.setPageCount(pages.size());
            indicatorView.setCurrentPage(0);
        }
        // Does not post anything yet if the banner is not attached; onAttachedToWindow starts the
        // turning then.
        startTurning();
        return this;
    }

    public int getCurrentPager() {
        return viewPager.getCurrentItem();
    }

    public void startTurning() {
        // Removing first means repeated calls never queue two tasks, which would turn the pages
        // twice per interval.
        removeCallbacks(turnTask);
        if (attached && pages.size() > 1) {
            postDelayed(turnTask, autoTurningTime);
        }
    }

    public void stopTurning() {
        removeCallbacks(turnTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before stopping, so a setPages call made while detached cannot post a turn.
        attached = false;
        stopTurning();
        super.onDetachedFromWindow();
    }
}
