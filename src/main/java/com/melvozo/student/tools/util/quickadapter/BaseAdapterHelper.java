package com.melvozo.student.tools.util.quickadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvozo.student.tools.helper.ImageLoader;

/** The row holder QuickAdapter makes; adds loading an image address into a view. */
public class BaseAdapterHelper extends QuickViewHolder {

    protected BaseAdapterHelper(Context context, ViewGroup parent, int layoutId, int position) {
        super(context, parent, layoutId, position);
    }


    public BaseAdapterHelper setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        ImageLoader.display(url, view);
        return this;
    }
}
