/*
 * RecyclerView adapter that holds a flat list of arbitrary item objects and delegates holder
 * creation to a ViewHolderFactory. The view type of a position is the factory's index for that
 * item's class. onCreateViewHolder asks the factory for a holder of that type, then gives it the
 * current item-click listener and sets this adapter as its holder-change listener.
 * onBindViewHolder passes the item and the adapter to the holder's bindTo, so holders can read
 * shared values stored with putExtra.
 */
package com.melvozo.common.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.common.util.OnHolderChangeListener;
import com.melvozo.common.util.OnValueChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> implements OnHolderChangeListener {
    /**
     * Read only when a holder is created; changing it later does not reach holders that already
     * exist.
     */
    private BaseViewHolder.OnItemClickListener mOnItemClickListener;
    private OnValueChangeListener mOnValueChangeListener;
    private List<Object> mItems = new ArrayList<>();
    private final ViewHolderFactory mViewHolderFactory;

    /**
     * Key-value store shared by all holders through the adapter passed to bindTo; a repeated key
     * replaces the old value.
     */
    private final Map<String, Object> mExtras = new HashMap<>();

    public RecyclerAdapter(Context context) {
        this(new ViewHolderFactory(context));
    }

    public RecyclerAdapter(ViewHolderFactory factory) {
        mViewHolderFactory = factory;
    }

    public void setItemClickListener(BaseViewHolder.OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    public void setValueChangeListener(OnValueChangeListener onHolderChangeListener) {
        this.mOnValueChangeListener = onHolderChangeListener;
    }

    public void registerViewHolder(Class clazz, Class<? extends BaseViewHolder> viewHolder) {
        mViewHolderFactory.register(clazz, viewHolder);
    }

    public void addItem(Object item) {
        mItems.add(item);
        // The new item is last: if the list grows to 3 items, position 2 is reported as inserted.
        notifyItemInserted(mItems.size() - 1);
    }

    /**
     * With isClearOld false the items are appended. A null or empty list still triggers a full
     * refresh, so setItems(null, true) empties the list.
     */
    public void setItems(final List<?> items, boolean isClearOld) {
        if (isClearOld)
            mItems.clear();
        if (items != null && !items.isEmpty()) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Looks up the item's exact class; a class that was never registered yields -1.
        return mViewHolderFactory.getViewType(mItems.get(position));
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps the listener that is set at this moment.
        BaseViewHolder holder = mViewHolderFactory.createViewHolder(viewType, parent);
        attachItemClickListener(holder);
        attachHolderChangeListener(holder);
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        holder.onViewDetachedFromWindow();
    }

    protected void attachHolderChangeListener(BaseViewHolder holder) {
        if (holder != null) {
            holder.setOnHolderChangeListener(this);
        }
    }

    protected void attachItemClickListener(BaseViewHolder holder) {
        if (holder != null) {
            holder.setItemClickListener(mOnItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bindTo(position, mItems.get(position), RecyclerAdapter.this);
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void putExtra(String extra, Object value) {
        mExtras.put(extra, value);
    }

    @SuppressWarnings({"TypeParameterUnusedInFormals", "unchecked"})
    public <T> T getExtra(String extra) {
        // Unchecked cast: a wrong T surfaces as a ClassCastException at the caller's assignment,
        // and an absent key gives null.
        return (T) mExtras.get(extra);
    }

    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
