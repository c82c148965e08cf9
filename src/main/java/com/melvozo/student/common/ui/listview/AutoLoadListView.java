/*
 * Extends ListView with automatic paging: a LoadingFooter is added as a footer, and the view is
 * registered as its own scroll listener. Every onScroll first forwards the position to the
 * optional sticky-header and header-bar listeners. Then, in load-more mode, it asks
 * OnLoadNextListener for the next page once the last row is visible. The footer state gates
 * requests: it is set to Loading before onLoadNext and must return to Idle, for example through
 * notifyLoadComplete, before another request fires.
 */
package com.melvozo.student.common.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class AutoLoadListView extends ListView implements
        AbsListView.OnScrollListener {

    OnLoadNextListener mLoadNextListener;
    private LoadingFooter mLoadingFooter;
    private boolean loadMoreMode = true;
    private OnStickyHeaderListener onStickyHeaderListener;
    private OnLightHeaderBarChangeListener onLightHeaderBarChangeListener;

    public void setOnStickyHeaderListener(OnStickyHeaderListener onStickyHeaderListener) {
        this.onStickyHeaderListener = onStickyHeaderListener;
    }

    public void setOnLightHeaderBarChangeListener(OnLightHeaderBarChangeListener onLightHeaderBarChangeListener) {
        this.onLightHeaderBarChangeListener = onLightHeaderBarChangeListener;
    }


    public AutoLoadListView(Context context) {
        super(context);
        init();
    }

    public AutoLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoLoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mLoadingFooter = new LoadingFooter(getContext());
        // A footer click only reports onFooterClick; it does not change the footer state.
        mLoadingFooter.getView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadNextListener != null) {
                    mLoadNextListener.onFooterClick();
                }
            }
        });
        addFooterView(mLoadingFooter.getView());
        // Setting a different listener through setOnScrollListener would stop both paging and the
        // header callbacks.
        setOnScrollListener(this);
    }

    public void setOnLoadNextListener(OnLoadNextListener listener) {
        mLoadNextListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    int height = 0;
    /**
     * Total header height measured while headers were on screen, kept for use after they scroll
     * away.
     */
    private int headerScrollHeight = 0;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        if(onStickyHeaderListener != null){
            onStickyHeaderListener.stickyShow(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (onLightHeaderBarChangeListener != null) {
            onLightHeaderBarChangeListener.onTransparencyChange(getListViewScrollY(),
                    view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        if (loadMoreMode) {

            // While a page is loading or the list has ended, scrolling requests nothing; Idle and
            // Error both let a request through.
            if (mLoadingFooter.getState() == LoadingFooter.State.Loading
                    || mLoadingFooter.getState() == LoadingFooter.State.TheEnd
                    || mLoadingFooter.getState() == LoadingFooter.State.TheEndEmpty) {
                return;
            }

            // 判断是否滚动到底部
            boolean loadNext = firstVisibleItem + visibleItemCount >= totalItemCount;
            // Data rows must exist beyond headers and footers. Example with 1 header, 1 footer and
            // 20 data rows: the total is 22, and first 15 plus 7 visible reaches 22, so a page is
            // requested. With no data rows the total is 2, equal to the header and footer count,
            // so nothing is requested.
            if (loadNext && totalItemCount != 0 && totalItemCount != getHeaderViewsCount() + getFooterViewsCount()) {
                if (mLoadNextListener != null) {
                    // Set before the callback, so scroll events during loading stop at the state
                    // check instead of requesting the same page again.
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    mLoadNextListener.onLoadNext();
                }
            }
        }
    }

    // ListView滑动的高度 并不只计算第一屏滑动的距离
    public int getListViewScrollY() {
        // While a header is the first visible row, the result is that row's offset. Afterwards
        // it is the visible headers' height, last measured, plus the first child's offset.
        if (getFirstVisiblePosition() < getHeaderViewsCount()) {
            // Example with headers of 100 and 50 px scrolled by 30 px: child 0 has top -30, so
            // height is 30. lastHeader is 1 and child 1 ends at 120, so headerScrollHeight becomes
            // 150.
            height = Math.abs(getChildAt(0).getTop());
            int lastHeader = getHeaderViewsCount() - getFirstVisiblePosition() - 1;
            // Updates only while the last header is on screen; otherwise the earlier measurement
            // stays.
            if (lastHeader < getChildCount()) {
                headerScrollHeight = height + getChildAt(lastHeader).getBottom();
            }
        } else {
            height = headerScrollHeight + Math.abs(getChildAt(0).getTop());
        }
        return height;
    }

    public void setState(LoadingFooter.State aStatie) {
        mLoadingFooter.setState(aStatie);
    }

    public LoadingFooter.State getState(){
        return mLoadingFooter.getState();
    }

    public void setState(LoadingFooter.State aStatie, long delay) {
        mLoadingFooter.setState(aStatie, delay);
    }

    /** A later page came back empty: the list has ended, so the footer reads 没有更多了 and no scroll asks again. */
    public void notifyLoadFail() {
        setState(LoadingFooter.State.TheEnd);
    }

    /** A page arrived: the footer is idle again. */
    public void notifyLoadComplete() {
        setState(LoadingFooter.State.Idle);
    }

    /** Whether reaching the bottom may ask for another page; false shows the end of the list. */
    public void setLoadable(boolean loadable) {
        setState(loadable ? LoadingFooter.State.Idle : LoadingFooter.State.TheEnd);
    }

    /**
     * 加载更多监听
     */
    public interface OnLoadNextListener {

        void onLoadNext();

        void onFooterClick();
    }

    public boolean isLoadMoreMode() {
        return loadMoreMode;
    }

    public void setLoadMoreMode(boolean loadMoreMode) {
        // Turning this off stops page requests but keeps the header listener callbacks.
        this.loadMoreMode = loadMoreMode;
    }

}
