/*
 * Shows a fixed list of titles in a RecyclerView, wrapping each input string in a Picture, and
 * tracks which rows have been highlighted. The adapter is itself the click listener of every row
 * view. onClick reads the position that onBindViewHolder stored as the view's tag, reports it to
 * the optional OnItemClickListener and may highlight the row. Every bind reapplies either the
 * highlight or the saved default background.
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

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConditionAdapter extends RecyclerView.Adapter implements
        View.OnClickListener {

    LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener = null;
    private List<Picture> pictures = new ArrayList<Picture>();
    /**
     * Positions that keep the highlight color across rebinds; as a Set, repeated clicks on one row
     * store it only once.
     */
    private Set<Integer> highlighted = new HashSet<Integer>();
    /**
     * One Picture per string, in array order, so adapter position i shows strings[i].
     */
    public ConditionAdapter(String[] strings, Context context){
        inflater = LayoutInflater.from(context);
        for(int i = 0;i < strings.length;i++){
            pictures.add(new Picture(strings[i]));
        }
    }
    @Override
    public void onClick(View view) {
        // A fresh holder over the clicked view, used only to reach its TextView.
        ViewHolder viewHolder = new ViewHolder(view);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view,(int)view.getTag());
        }
        // Only positions 0 to 3 are highlighted; the listener is still told about clicks on every
        // row.
        if((int)view.getTag()<4){
            highlighted.add((int)view.getTag());
            viewHolder.mTextView.setBackgroundColor(Color.parseColor("#b3b3b3"));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view , int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
         this.mOnItemClickListener = listener;}


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        // One shared listener for all rows, which depends on the tag set in onBindViewHolder to
        // know the row.
        view.setOnClickListener(this);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTextView.setText(pictures.get(position).getTitle());
        if(highlighted.contains(position)){
            viewHolder.mTextView.setBackgroundColor(Color.parseColor("#b3b3b3"));
        }else{
            // Restores the background captured when the holder was built, undoing a highlight left
            // from the row's previous position.
            viewHolder.mTextView.setBackgroundDrawable(viewHolder.mDefaultBackground);
        }
        // Set on each bind because recycled views move between positions; onClick casts this tag
        // to int.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return pictures == null ? 0 : pictures.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;
        public Drawable mDefaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.text_content);
            // Captured once per holder, before any highlight, as the background to restore.
            mDefaultBackground = mTextView.getBackground();



        }
    }
}
