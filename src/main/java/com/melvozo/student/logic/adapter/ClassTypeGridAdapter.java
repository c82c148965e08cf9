/*
 * Grid adapter over integer category codes that builds each cell as a bare TextView in code, with
 * no layout file. getView turns a code into text through ClassType.getType and colours the cell by
 * comparing its position with the one stored by changeState.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvozo.student.logic.activity.XAskSpecialist.ClassType;

import java.util.List;

/**
 * The question categories of the ask page as a grid: each item is a category number (ClassType),
 * shown by its title; changeState marks one position as chosen (-1 marks none).
 */
public class ClassTypeGridAdapter extends BaseAdapter {
    private Context context;
    private List<Integer> list;
    private int selected = -1;

    public ClassTypeGridAdapter(Context context, List<Integer> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Any position outside the list, such as -1, leaves every cell unchosen.
     */
    public void changeState(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Integer getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only TextViews are ever returned from here, so a recycled convertView can be cast
        // directly. Styling that never changes is set only when a new cell is made.
        TextView text = (TextView) convertView;
        if (text == null) {
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setPadding(8, 16, 8, 16);
            text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ClassType type = ClassType.getType(list.get(position));
        // When getType finds no ClassType for the code, the raw number is shown instead; for
        // example, an unknown 7 appears as "7".
        text.setText(type != null ? type.getKey() : String.valueOf(list.get(position)));
        boolean chosen = position == selected;
        text.setTextColor(chosen ? Color.WHITE : Color.parseColor("#333333"));
        text.setBackgroundColor(chosen ? Color.parseColor("#00BD9F") : Color.parseColor("#EEEEEE"));
        return text;
    }
}
