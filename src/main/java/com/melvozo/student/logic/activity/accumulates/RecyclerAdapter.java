/*
 * RecyclerView adapter that shows the name of each MenuItem in its own list in a row inflated from
 * integral_item_view. Callers pass lists to addIntegralRule, which either replaces or extends the
 * held list and then redraws every row.
 */
package com.melvozo.student.logic.activity.accumulates;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {
    private List<MenuItem> mList = new ArrayList<>();
    private Context mContext;

    public RecyclerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * When isAdd is true the held list is cleared before the new items are added, so it replaces
     * the contents; when false the items are appended; both paths refresh all rows.
     */
    public void addIntegralRule(List<MenuItem> data, boolean isAdd) {
        if (isAdd) {
            mList.clear();
            mList.addAll(data);
        } else {
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.integral_item_view, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes directly into mList, whose size getItemCount reports, so it always
        // refers to an existing item.
        MenuItem menuItem = mList.get(position);
        holder.mTextView.setText(menuItem.getName());

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Looks up the tv_name view once per created row so that each rebind only sets its text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
