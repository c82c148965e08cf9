/*
 * Generic RecyclerView adapter that keeps a mutable item list and inflates one fixed layout for
 * every row, leaving subclasses to fill each row in convert. Every mutating method changes the
 * list first and then sends the matching notice, so getItemCount agrees with what the RecyclerView
 * was told.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class QuickAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

	private static final String TAG = "QuickAdapter";

	private final java.util.List<T> data;
	private int layoutResId;
	private Context context;
	private LayoutInflater layoutInflater;

	public QuickAdapter(int layoutResId) {
		this(layoutResId, null);
	}

	public QuickAdapter(int layoutResId, List<T> data) {
		if (layoutResId == 0)
			throw new IllegalArgumentException("layoutResId Can not be 0");
		this.layoutResId = layoutResId;
		this.data = data == null ? new ArrayList<T>() : data;
	}

	public void addData(T item) {
		data.add(item);
		notifyItemInserted(data.size() - 1);
	}

	public void addData(int position, T item) {
		data.add(position, item);
		notifyItemInserted(position);
	}

	public void addAll(List<T> items) {
		data.addAll(items);
		// The new block starts at the old size: 3 items plus 2 added gives size 5, so the start is
		// 5 - 2 = 3 and the count is 2.
		notifyItemRangeInserted(data.size() - items.size(), items.size());
	}

	public void update(List<T> items) {
		data.clear();
		data.addAll(items);
		notifyDataSetChanged();
	}

	public void remove(int position) {
		data.remove(position);
		notifyItemRemoved(position);
	}

	public void remove(T item) {
		int index = data.indexOf(item);
		// An absent item gives -1, so nothing is removed or notified.
		if (index >= 0) {
			data.remove(index);
			notifyItemRemoved(index);
		}
	}

	public void clear() {
		data.clear();
		notifyDataSetChanged();
	}

	public java.util.List<T> getData() {
		return data;
	}

	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// The context and inflater are cached from the parent here; getItemView uses the inflater,
		// so it only works after this has run.
		context = viewGroup.getContext();
		layoutInflater = LayoutInflater.from(context);
		return createHolder(getItemView(layoutResId, viewGroup));
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int i) {
		convert(viewHolder, i);
	}

	protected abstract void convert(ViewHolder holder, int i);

	private ViewHolder createHolder(View itemView) {
		return new ViewHolder(itemView);
	}

	private View getItemView(int layoutResId, ViewGroup parent) {
		return layoutInflater.inflate(layoutResId, parent, false);
	}

}
