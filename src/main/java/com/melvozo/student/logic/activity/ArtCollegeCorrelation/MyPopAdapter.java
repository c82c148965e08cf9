/*
 * Feeds an array of strings to a list adapter, one plain TextView row per string, reusing a
 * recycled TextView when one is handed in.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The rows of the category popup of the art college results: one line of text per headline.
 */
public class MyPopAdapter extends BaseAdapter {

    private final String[] items;
    private final Context context;

    public MyPopAdapter(String[] items, Context context) {
        // A null array becomes an empty one, so getCount returns 0 instead of throwing.
        this.items = items == null ? new String[0] : items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Converts 12 dp into pixels for this screen, then truncates; at density 2.0 that gives 24
        // px on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        // Colour and padding are set on reused views too, so every row looks the same whether new
        // or recycled.
        textView.setTextColor(0xFF333333);
        textView.setBackgroundColor(0xFFFFFFFF);
        textView.setText(items[position]);
        return textView;
    }
}
