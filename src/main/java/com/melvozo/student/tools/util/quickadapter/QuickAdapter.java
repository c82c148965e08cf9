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
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    /** Fills one row; the default hands it to the two-argument form. */
    protected void convert(QuickViewHolder holder, T item, int position) {
        convert((BaseAdapterHelper) holder, item);
    }

    protected void convert(BaseAdapterHelper helper, T item) {
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuickViewHolder holder = BaseAdapterHelper.get(context, convertView, parent, layoutResId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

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

    public void set(T oldItem, T newItem) {
        set(data.indexOf(oldItem), newItem);
    }

    public void set(int index, T item) {
        if (index < 0 || index >= data.size()) return;
        data.set(index, item);
        notifyDataSetChanged();
    }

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
