/*
 * Wraps one row inflated from a layout, stores itself as the row's tag, and caches sub-views by id
 * so each findViewById runs once per row. The setters look up a view through getView, cast it to
 * the type they need and return this, so calls chain on one line. The position field is updated
 * whenever a recycled row is taken up for another item.
 */
package com.melvozo.student.tools.util.quickadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

/** The row of a QuickAdapter: finds its views once and keeps them by id. */
public class QuickViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private final Context context;
    private int position;

    /**
     * Inflates without attaching to parent, because the list attaches the returned row itself;
     * setting the tag is what lets get find this holder on reuse.
     */
    protected QuickViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.position = position;
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /**
     * Reuses the holder on a recycled view when its tag is a QuickViewHolder, updating only its
     * position; the views it cached stay valid because the row view is the same.
     */
    public static QuickViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null || !(convertView.getTag() instanceof QuickViewHolder)) {
            return new QuickViewHolder(context, parent, layoutId, position);
        }
        QuickViewHolder holder = (QuickViewHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }

    public Context getContext() {
        return context;
    }

    void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // A missing id stores null, so it is looked up again on every call and null comes back.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    /**
     * findView and findViewById are other names for getView; getView(), getItemView and
     * getConvertView all return the row itself.
     */
    public <V extends View> V findView(int viewId) {
        return getView(viewId);
    }

    public <V extends View> V findViewById(int viewId) {
        return getView(viewId);
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView() {
        return convertView;
    }

    public View getItemView() {
        return convertView;
    }

    public QuickViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public QuickViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public QuickViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView iv = getView(viewId);
        iv.setImageBitmap(bitmap);
        return this;
    }

    public QuickViewHolder setImageUrl(int viewId, String url) {
        ImageView iv = getView(viewId);
        com.melvozo.student.tools.helper.ImageLoader.display(url, iv);
        return this;
    }

    /**
     * The view must implement Checkable, or the cast throws ClassCastException.
     */
    public QuickViewHolder setChecked(int viewId, boolean checked) {
        ((android.widget.Checkable) getView(viewId)).setChecked(checked);
        return this;
    }

    public QuickViewHolder setVisible(int viewId, boolean visible) {
        // Hidden means GONE, so the view also gives up its space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public QuickViewHolder setEnabled(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    public QuickViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * Without an id, the listener goes on the whole row.
     */
    public QuickViewHolder setOnClickListener(View.OnClickListener listener) {
        convertView.setOnClickListener(listener);
        return this;
    }

    public QuickViewHolder setOnItemClickListener(int viewId, View.OnClickListener listener) {
        return setOnClickListener(viewId, listener);
    }

    public QuickViewHolder setOnItemClickListener(View.OnClickListener listener) {
        return setOnClickListener(listener);
    }

    /**
     * The view must be an AdapterView; raw types let any Adapter be set on it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public QuickViewHolder setAdapter(int viewId, Adapter adapter) {
        ((AdapterView) getView(viewId)).setAdapter(adapter);
        return this;
    }
}
