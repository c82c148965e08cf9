/*
 * BaseAdapter over strings, each shown in a grid_select_item cell. A single selected index, set by
 * changeState, decides which cell is drawn as on.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvozo.student.R;

import java.util.List;

/**
 * Cells of texts of which one may be chosen (the grade and degree grids of the abroad
 * application dialog): changeState marks the tapped cell, the others go back to plain.
 */
public class GridViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;
    /**
     * -1 means no cell is chosen. Only one index is held, so choosing a cell unmarks the previous
     * one.
     */
    private int selected = -1;

    public GridViewAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void changeState(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives no cells.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_select_item, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_name);
        name.setText(list.get(position));
        boolean on = position == selected;
        // Besides setSelected, the background and text colour are set by hand: white text on the
        // on drawable, and dark grey 0xFF333333 on the off one.
        name.setSelected(on);
        name.setBackgroundResource(on ? R.drawable.grid_select_item_on : R.drawable.grid_select_item_off);
        name.setTextColor(on ? 0xFFFFFFFF : 0xFF333333);
        return convertView;
    }
}
