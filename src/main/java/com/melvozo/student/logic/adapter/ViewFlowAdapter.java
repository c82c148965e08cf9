/*
 * Supplies image rows to a list-style view from a list of items, and can repeat them endlessly. In
 * loop mode getCount reports Integer.MAX_VALUE, and getView folds each position back onto the list
 * before asking subclasses to fill the ImageView in convert. Each row is inflated once, and its
 * ViewHolder is kept in the view's tag for reuse.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewFlowAdapter<T> extends BaseAdapter {
    private final List<T> datas;

    public ViewFlowAdapter(Context context) {
        this(context, null);
    }

    public ViewFlowAdapter(Context context, List<T> data) {
        this.context = context;
        // Keeps the caller's list itself, so later changes to it or to addAll show up here. A null
        // list becomes a new empty list.
        this.datas = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public int getCount() {
        return isInfiniteLoop ? Integer.MAX_VALUE : datas.size();
    }

    private int getPosition(int position) {
        // An empty list maps to 0, which getItem turns into null. In loop mode, 3 items at
        // position 7 give 7 % 3 = 1.
        return datas.size() == 0 ? 0 : (isInfiniteLoop) ? position % datas.size() : position;
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        this.isInfiniteLoop = infiniteLoop;
    }

    public void addAll(List<T> datas) {
        this.datas.addAll(datas);
    }

    public abstract void convert(ImageView imageView, T data);

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.item_viewflow, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Outside loop mode the raw position is used, and getItem guards the range.
        final T data = getItem(getPosition(i));
        if (data != null) {
            convert(holder.imageView, data);
        }
        return view;
    }

    @Override
    public T getItem(int i) {
        // Out-of-range indexes give null, and getView then skips convert.
        return i >= datas.size() ? null : datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public class ViewHolder {
        @Bind(R.id.imageView)
        ImageView imageView;

        public ViewHolder(View view) {
            ButterKnife.bind(ViewHolder.this, view);
        }
    }

    private Context context;
    private boolean isInfiniteLoop;
}
