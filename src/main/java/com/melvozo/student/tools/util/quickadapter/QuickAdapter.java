/*
 * Backs a ListView or GridView from a list the adapter owns, copied from the one given at
 * construction. For each row, getView takes the holder stored on a recycled view, or makes a new
 * one, through ViewHolder.get. It then passes that holder and the item to convert, which a
 * subclass overrides in one of several forms. The add, set, remove, replace and clear methods
 * change the list and call notifyDataSetChanged.
 */
package com.melvozo.student.tools.util.quickadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView / GridView adapter where every row uses one layout and the subclass fills a row in
 * convert(holder, item, position). Each change to the list refreshes the view.
 */
public abstract class QuickAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final int layoutResId;
    protected final List<T> data;

    public QuickAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        // The given list is copied, so later changes to the caller's list do not reach the
        // adapter; null gives an empty list.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    /**
     * Fills one row. The row holder is one object under several names (QuickViewHolder,
     * BaseAdapterHelper, AdapterHelper ...); a subclass fills its rows in the form it overrides, and
     * this default hands the row to each form in turn.
     */
    protected void convert(QuickViewHolder holder, T item, int position) {
        // The holder comes from ViewHolder.get, so it is a ViewHolder and every cast below holds.
        // Each overload is empty, so only those a subclass overrides do work, called in this
        // order. A subclass that overrides this method itself skips them all.
        ViewHolder h = (ViewHolder) holder;
        convert((BaseAdapterHelper) h, item);
        convert((AdapterHelper) h, item, position);
        convert((AdapterViewHolder) h, item, position);
        convert((ItemViewHolder) h, item, position);
        convert((ListItemHolder) h, item, position);
        convert((ViewHolderHelper) h, item, position);
        convert(h, item, position);
    }

    protected void convert(BaseAdapterHelper helper, T item) {
    }

    protected void convert(AdapterHelper helper, T item, int position) {
    }

    protected void convert(AdapterViewHolder helper, T item, int position) {
    }

    protected void convert(ItemViewHolder helper, T item, int position) {
    }

    protected void convert(ListItemHolder helper, T item, int position) {
    }

    protected void convert(ViewHolderHelper helper, T item, int position) {
    }

    protected void convert(ViewHolder helper, T item, int position) {
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing, so convert may be handed a null
        // item.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuickViewHolder holder = ViewHolder.get(context, convertView, parent, layoutResId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * Returns the live list; edits through it do not show until notifyDataSetChanged is called.
     */
    public List<T> getData() {
        return data;
    }

    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void add(int position, T item) {
        data.add(position, item);
        notifyDataSetChanged();
    }

    public void insert(int position, T item) {
        add(position, item);
    }

    public void addAll(List<T> items) {
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    public void addAll(int position, List<T> items) {
        if (items != null) data.addAll(position, items);
        notifyDataSetChanged();
    }

    /**
     * indexOf gives -1 for an item not in the list, which set(int, T) rejects, so nothing changes
     * and no refresh happens.
     */
    public void set(T oldItem, T newItem) {
        set(data.indexOf(oldItem), newItem);
    }

    public void set(int index, T item) {
        // Bad indices are ignored silently, without a refresh.
        if (index < 0 || index >= data.size()) return;
        data.set(index, item);
        notifyDataSetChanged();
    }

    /**
     * Notifies even when the item was not in the list.
     */
    public void remove(T item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        if (index < 0 || index >= data.size()) return;
        data.remove(index);
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> items) {
        data.clear();
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    public void setData(List<T> items) {
        replaceAll(items);
    }

    public boolean contains(T item) {
        return data.contains(item);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
