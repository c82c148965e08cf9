/*
 * Shows a list of OccupationChooseChild items in a RecyclerView, one row per item, with the item's
 * name as the only bound text. A null list is replaced by an empty one, so getItemCount returns 0
 * instead of failing. Every position reports view type 0, so onCreateViewHolder always builds the
 * same holder, and onBindViewHolder can safely cast to it.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.OccupationChooseChild;

import java.util.ArrayList;
import java.util.List;

public class OccupationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<OccupationChooseChild> list;

    public OccupationAdapter(Context context, List<OccupationChooseChild> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<OccupationChooseChild>() : list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the layout params of the row's root element are
        // not applied.
        View view = View.inflate(context, R.layout.occupation_drag_item, null);
        return new OccupationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OccupationViewHolder) holder).tv_desc.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Finds tv_desc and body_root once, when the row is created; rebinding only sets the text.
     */
    class OccupationViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout body_root;
        private TextView tv_desc;

        public OccupationViewHolder(View itemView) {
            super(itemView);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            body_root = (RelativeLayout) itemView.findViewById(R.id.body_root);
        }
    }
}
