/*
 * RecyclerView adapter for a popup list that shows one text row for each string passed in. The
 * constructor wraps each string in a Picture whose title fills the row. onBindViewHolder stores
 * the row's position as the view tag. The adapter itself is the click listener for every row and
 * reads that tag to report the position to the registered OnItemClickListener.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.Picture;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹窗adapter
 */
public class PopAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Filled once in the constructor, in the same order as the input array.
     */
    private List<Picture> pictures = new ArrayList<>();

    public PopAdapter(String[] list,Context context) {
        inflater = LayoutInflater.from(context);
        for (int i = 0; i<list.length; i++){
            pictures.add(new Picture(list[i]));
        }
    }


    @Override
    public void onClick(View view) {
        // Wraps the clicked row view only to reach its text view.
        ViewHolder holder = new ViewHolder(view);
        if (mOnItemClickListener != null) {
            // The cast to int depends on onBindViewHolder having stored the position as the tag.
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
        if(view.getId()<4){ //将点击过的选项置灰
            holder.mTextView.setBackgroundColor(Color.parseColor("#b3b3b3"));
        }

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;


        public ViewHolder(View view) {
            super(view);
            mTextView = (TextView) view.findViewById(R.id.text_content);

        }
    }


    LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        // Every row shares this one listener, so rows are told apart only by their tags.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTextView.setText(pictures.get(position).getTitle());
        // The tag is reset on every bind, so a recycled row reports its current position.
        holder.itemView.setTag(position);//设置TAG
    }

    @Override
    public int getItemCount() {
        return null != pictures ? pictures.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
