/*
 * Fills a grid of customer-service contacts from a list of CustomServiceInfo, writing each entry's
 * name and school name into a cell inflated from one layout. A null list counts as empty, and item
 * ids are just the positions.
 */
package com.melvozo.student.common.ui.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.CustomServiceInfo;

import java.util.List;

/**
 * The cells of the customer-service grid (DialogWithGrid): each contact's name over its school.
 */
public class CustomServiceAdapter extends BaseAdapter {
    private final Context context;
    private final List<CustomServiceInfo> list;

    public CustomServiceAdapter(Context context, List<CustomServiceInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports 0 items, so the grid never calls getItem or getView on it.
        return list == null ? 0 : list.size();
    }

    @Override
    public CustomServiceInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; only a new cell is inflated. Both text views are
        // always rewritten, so no stale text from an earlier contact remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_service_item, parent, false);
        }
        CustomServiceInfo info = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(info.getName());
        ((TextView) convertView.findViewById(R.id.tv_school)).setText(info.getSchool_name());
        return convertView;
    }
}
