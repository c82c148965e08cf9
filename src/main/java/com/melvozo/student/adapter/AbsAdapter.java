/*
 * Backs a list or grid view with a caller-owned list. getView takes the recycled row when the view
 * passes one in and inflates the layout only otherwise, then hands the row, its position and
 * getItem's item to the subclass's bindView.
 */
package com.melvozo.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter for list and grid views with one row layout: rows are inflated once and reused,
 * and the subclass fills each one in bindView.
 */
public abstract class AbsAdapter<T> extends BaseAdapter {
    protected final Context context;
    private final int layoutRes;
    protected final List<T> data;

    public AbsAdapter(Context context, int layoutRes, List<T> data) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.data = data;
    }

    protected abstract void bindView(View v, int position, T obj);

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with attachToRoot false applies the parent's layout params without adding the
        // row, since the list view adds it itself.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutRes, parent, false);
        bindView(view, position, getItem(position));
        return view;
    }
}
