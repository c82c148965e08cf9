/*
 * Builds a RecyclerView adapter over a list of items, with extra rows wrapped around the items.
 * Adapter positions run in this order: one header row, the items, one footer row, then one
 * load-more row. An empty-view row replaces the items and the load-more row when the list is
 * empty. getItemCount and getItemViewType derive this layout from shared state: the containers,
 * mData and the load-more status. onCreateViewHolder and onBindViewHolder then build or fill each
 * row by its view type. Subclasses fill item rows in convert. A row holder type declared as a
 * generic argument is created by reflection. Every data change ends in a full
 * notifyDataSetChanged.
 */
package com.github.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The in-tree copy of BRVAH (own code). A RecyclerView adapter in the BRVAH 2.x style: one row layout (or one per item type), a header and a
 * footer layout, an empty view and "load more" at the end of the list. convert fills a row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * Reserved view types for the extra rows. An item type from getDefItemViewType equal to one of
     * these would be built and bound as that extra row.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    /**
     * Load-more status cycle: DEFAULT becomes LOADING when the load row is bound.
     * loadMoreComplete, loadMoreEnd and loadMoreFail then set DEFAULT, END or FAIL. A click on the
     * load row moves FAIL back to DEFAULT.
     */
    private static final int LOAD_DEFAULT = 1, LOAD_LOADING = 2, LOAD_FAIL = 3, LOAD_END = 4;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Both are set in onCreateViewHolder, so they are null until the first row holder is created.
     * getItemView depends on mLayoutInflater.
     */
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    /**
     * Stays 0 unless a non-zero layout is passed to a constructor.
     */
    protected int mLayoutResId;
    /**
     * Never null: a null list is replaced by an empty ArrayList. A non-null list is kept as the
     * caller's own instance, so outside changes to it show up here.
     */
    protected List<T> mData;

    /**
     * Created lazily on first use. All header views share mHeaderLayout, and all footer views
     * share mFooterLayout, so each takes a single adapter position however many views it holds.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    /**
     * Only affects getEmptyViewCount. Changing it through isUseEmpty does not refresh the list.
     */
    private boolean mIsUseEmpty = true;

    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable = false;
    private int mLoadMoreStatus = LOAD_DEFAULT;
    /**
     * With true, the END status hides the load row instead of showing the end text.
     */
    private boolean mLoadMoreEndGone = false;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    /**
     * Set by onAttachedToRecyclerView, bindToRecyclerView, or the two-argument
     * setOnLoadMoreListener. setEmptyView(int) needs it.
     */
    private RecyclerView mRecyclerView;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // A 0 layout is left unset, which suits subclasses that pick layouts per type.
        if (layoutResId != 0) this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * position is already a data index: the header row has been subtracted.
     */
    protected abstract void convert(K helper, T item, int position);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Out-of-range positions yield null instead of throwing. BaseMultiItemQuickAdapter relies
        // on this.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        // Replaces the list reference instead of copying. Load-more status is reset to DEFAULT so
        // the next binding of the load row requests a page again.
        this.mData = data == null ? new ArrayList<T>() : data;
        if (mLoadMoreListener != null) {
            mLoadMoreEnable = true;
        }
        mLoadMoreStatus = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    public void replaceData(Collection<? extends T> data) {
        // When the argument is mData itself, clearing first would empty the source before addAll
        // reads it, so the same list is only re-notified.
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addData(int position, T data) {
        // position is a data index, not an adapter position. An out-of-range index throws as
        // List.add does.
        mData.add(position, data);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        // A null collection adds nothing but still refreshes.
        if (newData != null) mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void addData(int position, Collection<? extends T> newData) {
        if (newData != null) mData.addAll(position, newData);
        notifyDataSetChanged();
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // An out-of-range position is ignored without a refresh.
        if (position < 0 || position >= mData.size()) return;
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    // ---- headers, footers, empty view ----

    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public LinearLayout getFooterLayout() {
        return mFooterLayout;
    }

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    /**
     * An index below 0 or past the end is clamped to append. Example: with 2 header views, index
     * -1 or 5 becomes 2. The clamped index is returned.
     */
    public int addHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            // Uses RecyclerView.LayoutParams because the container itself becomes the row view of
            // the header position.
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int count = mHeaderLayout.getChildCount();
        if (index < 0 || index > count) index = count;
        // A View can have only one parent, so the header is taken out of any previous one first.
        if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
        mHeaderLayout.addView(header, index);
        notifyDataSetChanged();
        return index;
    }

    public int addFooterView(View footer) {
        return addFooterView(footer, -1);
    }

    public int addFooterView(View footer, int index) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Same clamping and reparenting as addHeaderView, but for mFooterLayout.
        int count = mFooterLayout.getChildCount();
        if (index < 0 || index > count) index = count;
        if (footer.getParent() instanceof ViewGroup) ((ViewGroup) footer.getParent()).removeView(footer);
        mFooterLayout.addView(footer, index);
        notifyDataSetChanged();
        return index;
    }

    public void removeHeaderView(View header) {
        if (mHeaderLayout == null) return;
        mHeaderLayout.removeView(header);
        notifyDataSetChanged();
    }

    public void removeFooterView(View footer) {
        if (mFooterLayout == null) return;
        mFooterLayout.removeView(footer);
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        if (mHeaderLayout == null) return;
        mHeaderLayout.removeAllViews();
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        if (mFooterLayout == null) return;
        mFooterLayout.removeAllViews();
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        // Returns 0 or 1, never the number of header views. Example: three headers give 1, so data
        // index = adapter position - 1.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            // The container fills the RecyclerView in both directions, unlike the header and
            // footer containers.
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Only one empty view is held at a time. The previous one is dropped.
        mEmptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        mEmptyLayout.addView(emptyView);
        mIsUseEmpty = true;
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutResId, ViewGroup parent) {
        setEmptyView(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    public void setEmptyView(int layoutResId) {
        // Does nothing until a RecyclerView is known, because inflation needs it as the parent.
        if (mRecyclerView != null) setEmptyView(layoutResId, mRecyclerView);
    }

    public View getEmptyView() {
        return mEmptyLayout;
    }

    public void isUseEmpty(boolean isUseEmpty) {
        mIsUseEmpty = isUseEmpty;
    }

    private int getEmptyViewCount() {
        // The empty row counts only when the container has content, the feature is on, and the
        // list is empty.
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0 || !mIsUseEmpty) return 0;
        return mData.size() != 0 ? 0 : 1;
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        // Enables load more and resets the status without refreshing the list.
        this.mLoadMoreListener = listener;
        this.mLoadMoreEnable = true;
        this.mLoadMoreStatus = LOAD_DEFAULT;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
        // An already known RecyclerView is kept, not replaced.
        if (mRecyclerView == null) mRecyclerView = recyclerView;
    }

    public void setEnableLoadMore(boolean enable) {
        // Compares the row count before and after, so the list refreshes only when the load row
        // appears or disappears.
        int before = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        if (before != getLoadMoreViewCount()) notifyDataSetChanged();
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    public boolean isLoading() {
        return mLoadMoreStatus == LOAD_LOADING;
    }

    public void loadMoreComplete() {
        // Each status call below is ignored while the load row is not shown, so the status then
        // stays unchanged.
        if (getLoadMoreViewCount() == 0) return;
        mLoadMoreStatus = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) return;
        mLoadMoreEndGone = gone;
        mLoadMoreStatus = LOAD_END;
        notifyDataSetChanged();
    }

    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) return;
        mLoadMoreStatus = LOAD_FAIL;
        notifyDataSetChanged();
    }

    public int getLoadMoreViewCount() {
        // Example: listener set and enabled, status END with mLoadMoreEndGone true: the result is
        // 0. The same with a non-empty list and status FAIL: the result is 1. An empty list never
        // shows the load row.
        if (mLoadMoreListener == null || !mLoadMoreEnable) return 0;
        if (mLoadMoreStatus == LOAD_END && mLoadMoreEndGone) return 0;
        if (mData.size() == 0) return 0;
        return 1;
    }

    // ---- clicks ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        // In empty mode the count is the header row, the empty row and the footer row, with no
        // load row. Otherwise, for example: header, 5 items, footer and load row give 1+5+1+1 = 8.
        if (getEmptyViewCount() == 1) {
            return getHeaderLayoutCount() + 1 + getFooterLayoutCount();
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Trace with one header row, 5 items and a footer: position 0 is HEADER_VIEW, 1 to 5 map
        // to data indexes 0 to 4, 6 leaves 0 after subtracting 5 and is FOOTER_VIEW, and 7 is
        // LOADING_VIEW.
        int headers = getHeaderLayoutCount();
        if (getEmptyViewCount() == 1) {
            if (position < headers) return HEADER_VIEW;
            if (position == headers) return EMPTY_VIEW;
            // In empty mode, any position after the empty row is the footer.
            return FOOTER_VIEW;
        }
        if (position < headers) return HEADER_VIEW;
        int adjPosition = position - headers;
        if (adjPosition < mData.size()) return getDefItemViewType(adjPosition);
        adjPosition -= mData.size();
        if (adjPosition < getFooterLayoutCount()) return FOOTER_VIEW;
        return LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        // RecyclerView.Adapter's default reports 0 for every position. Subclasses override this
        // for several layouts.
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshed on every call so getItemView always inflates with the current parent's
        // context.
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                // The header, footer and empty rows reuse one shared container each, so it is
                // first detached from the holder that previously held it.
                holder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detach(mFooterLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detach(mEmptyLayout));
                break;
            case LOADING_VIEW:
                TextView loading = new TextView(mContext);
                loading.setGravity(android.view.Gravity.CENTER);
                // 12 dp of padding converted to pixels. Example: at density 2.0 this is 24 px.
                int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
                loading.setPadding(pad, pad, pad, pad);
                loading.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = createBaseViewHolder(loading);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a failed load can be retried by tapping. The refresh rebinds the
                        // row in DEFAULT, and that binding requests the next page.
                        if (mLoadMoreStatus == LOAD_FAIL) {
                            mLoadMoreStatus = LOAD_DEFAULT;
                            notifyDataSetChanged();
                        }
                    }
                });
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                // Item click listeners are attached only here, when the holder is created. A
                // listener set after a row's holder exists is not attached to that row.
                bindViewClickListener(holder);
        }
        // Gives the holder the adapter its addOnClickListener forwards child clicks to.
        holder.setAdapter(this);
        return holder;
    }

    private static View detach(View v) {
        // Returns the view even when it had no parent. Null passes through unchanged.
        if (v != null && v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        return v;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflates without attaching, with the parent supplying layout params. Depends on
        // mLayoutInflater from onCreateViewHolder.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Walks up from the runtime adapter class until some generic superclass names a
        // BaseViewHolder subclass. Example: class A extends BaseQuickAdapter<Foo, MyHolder> yields
        // MyHolder.
        Class<?> z = null;
        Class<?> temp = getClass();
        while (z == null && temp != null) {
            z = getInstancedGenericKClass(temp);
            temp = temp.getSuperclass();
        }
        K k = null;
        if (z != null) {
            try {
                // A non-static inner holder needs its enclosing instance, so its constructor is
                // looked up as (adapter class, View). That form matches only when the holder is
                // declared inside the adapter's runtime class.
                if (z.isMemberClass() && !java.lang.reflect.Modifier.isStatic(z.getModifiers())) {
                    Constructor<?> c = z.getDeclaredConstructor(getClass(), View.class);
                    c.setAccessible(true);
                    k = (K) c.newInstance(this, view);
                } else {
                    Constructor<?> c = z.getDeclaredConstructor(View.class);
                    c.setAccessible(true);
                    k = (K) c.newInstance(view);
                }
            } catch (ReflectiveOperationException e) {
                // Any reflection failure, such as no matching constructor, falls through to a
                // plain BaseViewHolder.
                k = null;
            }
        }
        return k != null ? k : (K) new BaseViewHolder(view);
    }

    private Class<?> getInstancedGenericKClass(Class<?> z) {
        Type type = z.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            // Only concrete Class arguments are checked. A type variable at this level is skipped,
            // and the caller moves on to the superclass.
            for (Type t : ((ParameterizedType) type).getActualTypeArguments()) {
                if (t instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) t)) {
                    return (Class<?>) t;
                }
            }
        }
        return null;
    }

    private void bindViewClickListener(final K holder) {
        final View view = holder.itemView;
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The data index is computed at click time from the current layout position,
                    // minus the header row. Clicks on negative indexes are dropped.
                    int pos = holder.getLayoutPosition() - getHeaderLayoutCount();
                    if (mOnItemClickListener != null && pos >= 0) mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, pos);
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition() - getHeaderLayoutCount();
                    // Returns false, so the click is not consumed, when no listener is set or the
                    // index is negative.
                    return mOnItemLongClickListener != null && pos >= 0 && mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, pos);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Branches on the holder's own type. Header, footer and empty rows need no binding because
        // their content lives in their containers.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                bindLoadMore((TextView) holder.itemView);
                break;
            default:
                // Example: with a header row, adapter position 3 binds item 2 with position 2.
                convert(holder, getItem(position - getHeaderLayoutCount()), position - getHeaderLayoutCount());
        }
    }

    private void bindLoadMore(TextView view) {
        // END and FAIL only show their text and never request more.
        if (mLoadMoreStatus == LOAD_END) {
            view.setText("没有更多了");
            return;
        }
        if (mLoadMoreStatus == LOAD_FAIL) {
            view.setText("加载失败，点击重试");
            return;
        }
        view.setText("加载中...");
        // Binding the load row in DEFAULT is what triggers a page request. The status moves to
        // LOADING first, so rebinding before the page arrives does not request again.
        if (mLoadMoreStatus == LOAD_DEFAULT && mLoadMoreListener != null) {
            mLoadMoreStatus = LOAD_LOADING;
            // Posted so the listener runs after the current bind pass, since RecyclerView does not
            // allow adapter changes while it is laying out.
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (mLoadMoreListener != null) mLoadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // In a grid, the extra rows span all columns. Item rows keep the span size the previous
        // lookup gave them.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW) {
                        return grid.getSpanCount();
                    }
                    return old == null ? 1 : old.getSpanSize(position);
                }
            });
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        // Records the RecyclerView before attaching, so setEmptyView(int) works right away.
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    void onChildClick(View v, int layoutPosition) {
        if (mOnItemChildClickListener != null) {
            // Converts the layout position to a data index by subtracting the header row. Clicks
            // are dropped when no child-click listener is set.
            mOnItemChildClickListener.onItemChildClick(this, v, layoutPosition - getHeaderLayoutCount());
        }
    }
}
