/*
 * Supplies a RecyclerView with one fixed header view at position 0, followed by one row per
 * ApiModel. Every position past 0 is shifted by one into the data list. So getItemCount is the
 * list size plus one, and onBindViewHolder reads mData at position - 1.
 */
package com.melvozo.student.logic.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.ApiModel;

import java.util.List;

public class SearchAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_ITEM = 1;

    private final View header;
    private final List<ApiModel> mData;

    /**
     * The header is required because position 0 always maps to it, and its view is handed to the
     * header's holder as is.
     */
    public SearchAreaAdapter(View header, List<ApiModel> data) {
        if (header == null) {
            throw new IllegalArgumentException("header may not be null");
        }

        this.header = header;
        this.mData = data;
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;

        if (viewType == ITEM_VIEW_TYPE_HEADER) {
            // The same header view instance serves as the header holder's item view; it is not
            // inflated.
            holder = new ViewHolder(header);
        } else {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.view_search_school_item, parent, false);
            holder = new ViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isHeader(position)) {
            ApiModel bean = mData.get(position - 1);

        }
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mData.size() + 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
