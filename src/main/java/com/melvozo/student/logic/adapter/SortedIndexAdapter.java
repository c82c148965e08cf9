/*
 * Base list adapter for items grouped by first letter: subclasses supply each item's display name
 * and sort letter, and each row is built in code as a vertical pair of a letter band and a name.
 * The list is shown in the order given and not sorted here. A letter band shows only on the row
 * that getPositionForSection finds first for that letter. getHeaderView and getHeaderId give the
 * same grouping to a sticky-header list, and in that case the band inside the row stays hidden.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list sorted by first letter (the items' sort letter): each row shows the item's name, and the
 * first row of a letter shows the letter above it. getPositionForSection finds a letter's first
 * row for the side letter strip.
 */
public abstract class SortedIndexAdapter<T> extends BaseAdapter {
    /**
     * Never null, because both the constructor and updateList turn null into an empty list.
     */
    private List<T> list;

    protected SortedIndexAdapter(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
    }

    protected abstract String nameOf(T item);

    protected abstract String letterOf(T item);

    /**
     * Takes the caller's list by reference, then redraws.
     */
    public void updateList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The first row whose sort letter starts with the given letter, or -1. */
    public int getPositionForSection(char section) {
        // A linear scan that upper-cases both sides, so 'b' matches 'B', and it skips items with a
        // null or empty letter. With letters A, A, B, looking up 'B' returns 2.
        for (int i = 0; i < list.size(); i++) {
            String l = letterOf(list.get(i));
            if (l != null && !l.isEmpty() && Character.toUpperCase(l.charAt(0)) == Character.toUpperCase(section)) return i;
        }
        return -1;
    }

    /**
     * Ids are assigned in code to the two TextViews, and getView uses NAME to recognise a row it
     * built.
     */
    private static final int LETTER = 1;
    private static final int NAME = 2;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        Context c = parent.getContext();
        // A recycled view is reused only if it is one of these rows. Any other view is replaced by
        // a new row.
        if (convertView instanceof LinearLayout && convertView.findViewById(NAME) != null) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(c);
            row.setOrientation(LinearLayout.VERTICAL);
            // 12dp in pixels: at density 2 this is 24 px, and the letter band's vertical padding
            // is 8 px.
            int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
            TextView letter = new TextView(c);
            letter.setId(LETTER);
            letter.setBackgroundColor(Color.parseColor("#F2F2F2"));
            letter.setTextColor(Color.GRAY);
            letter.setPadding(pad, pad / 3, pad, pad / 3);
            TextView name = new TextView(c);
            name.setId(NAME);
            name.setTextColor(Color.parseColor("#333333"));
            name.setPadding(pad, pad, pad, pad);
            row.addView(letter);
            row.addView(name);
        }
        T item = list.get(position);
        String l = letterOf(item);
        TextView letter = (TextView) row.findViewById(LETTER);
        // With letters A, B, b, row 2 looks up 'b', finds 1 and hides its band. An item with no
        // letter looks up '#', and the scan skips that item, so its band stays hidden.
        boolean first = position == getPositionForSection(l == null || l.isEmpty() ? '#' : l.charAt(0));
        // A sticky-header list (StickyListHeadersAdapter subclasses) shows the letter in its header.
        letter.setVisibility(first && !(this instanceof se.emilsjolander.stickylistheaders.StickyListHeadersAdapter) ? View.VISIBLE : View.GONE);
        // Shows the letter as stored, without upper-casing, unlike the header.
        letter.setText(l);
        ((TextView) row.findViewById(NAME)).setText(nameOf(item));
        return row;
    }

    /** The letter header of a sticky-header list: one per first letter. */
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused, and its text and style are set on every call.
        TextView header = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int pad = (int) (12 * parent.getContext().getResources().getDisplayMetrics().density);
        header.setBackgroundColor(Color.parseColor("#F2F2F2"));
        header.setTextColor(Color.GRAY);
        header.setPadding(pad, pad / 3, pad, pad / 3);
        String l = letterOf(list.get(position));
        // Shows only the first character, upper-cased, or "#" when the letter is null or empty.
        header.setText(l == null || l.isEmpty() ? "#" : l.substring(0, 1).toUpperCase());
        return header;
    }

    public long getHeaderId(int position) {
        String l = letterOf(list.get(position));
        // The id is the upper-cased first character's code, so 'a' and 'A' both give 65 and a null
        // letter gives 35. Rows that share an id share one header.
        return l == null || l.isEmpty() ? '#' : Character.toUpperCase(l.charAt(0));
    }
}
